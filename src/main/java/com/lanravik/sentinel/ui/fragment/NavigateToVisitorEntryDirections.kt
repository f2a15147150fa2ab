/*
 * Describes the navigation action to the visitor entry screen, carrying an optional visitor in the
 * action's argument bundle.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class NavigateToVisitorEntryDirections(val visitorData: Visitor?) : NavDirections {
    override
    val actionId = R.id.navigate_to_visitor_entry_fragment

    constructor() : this(null)

    /**
     * Each read builds a fresh bundle, putting Visitor in as a Parcelable when it implements
     * Parcelable, else as a Serializable; a null visitor is stored as null, and a type that is
     * neither leaves the bundle empty.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
            result.putParcelable("visitorData", this.visitorData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
            result.putSerializable("visitorData", this.visitorData as Serializable?)
        }
        return result
    }

    override fun toString(): String {
        return "NavigateToVisitorEntryFragment(visitorData=$visitorData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as NavigateToVisitorEntryDirections

        if (visitorData != other.visitorData) return false

        return true
    }

    override fun hashCode(): Int {
        return visitorData?.hashCode() ?: 0
    }
}
