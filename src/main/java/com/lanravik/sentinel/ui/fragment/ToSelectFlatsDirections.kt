/*
 * Navigation directions to the flat selection destination with an optional Visitor; equals and
 * hashCode compare only that visitor, and a null visitor hashes to 0.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class ToSelectFlatsDirections(val visitor: Visitor? = null) : NavDirections {
    override val actionId: Int get() = R.id.to_select_flats

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // Parcelable is checked before Serializable, so a Visitor that implements both goes
        // through putParcelable, and one that implements neither leaves visitorData out of the
        // returned bundle.
        if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
            bundle.putParcelable("visitorData", this.visitor as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
            bundle.putSerializable("visitorData", this.visitor as Serializable?)
        }
        return bundle
    }

    override fun toString() = "ToSelectFlatsFragment(visitorData=${visitor})"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToSelectFlatsDirections) return false
        if (visitor != other.visitor) return false
        return true
    }

    override fun hashCode(): Int = visitor?.hashCode() ?: 0
}
