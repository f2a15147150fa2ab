/*
 * Describes navigation to the add-visitor destination, carrying an optional Visitor under the
 * visitorData key; equality and hash depend only on that visitor.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class NavigateToAddVisitorDirections(val visitor: Visitor? = null) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_add_visitor

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The bundle is rebuilt on each read: Visitor goes through putParcelable if it implements
        // Parcelable, else putSerializable if Serializable, and a null visitor is stored as null;
        // if it implements neither, the bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
            bundle.putParcelable("visitorData", this.visitor as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
            bundle.putSerializable("visitorData", this.visitor as Serializable?)
        }
        return bundle
    }

    override fun toString() = "NavigateToAddVisitorFragment(visitorData=${visitor})"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToAddVisitorDirections) return false
        if (visitor != other.visitor) return false

        return true
    }

    override fun hashCode(): Int = visitor?.hashCode() ?: 0
}
