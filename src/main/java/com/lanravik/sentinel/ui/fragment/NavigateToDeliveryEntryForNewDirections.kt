/*
 * Describes the navigation action to the delivery entry screen, carrying an optional visitor in
 * the action's argument bundle.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class NavigateToDeliveryEntryForNewDirections(val visitorData: Visitor?) : NavDirections {
    override
    val actionId = R.id.navigate_to_delivery_entry_for_new_fragment

    constructor() : this(null)

    /**
     * A new bundle is built on each read. Visitor goes in as a Parcelable if it implements
     * Parcelable, else as a Serializable; a null visitor is stored under the key as null, and a
     * type that is neither leaves the bundle empty.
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
        return "NavigateToDeliveryEntryForNewFragment(visitorData=$visitorData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as NavigateToDeliveryEntryForNewDirections

        if (visitorData != other.visitorData) return false

        return true
    }

    override fun hashCode(): Int {
        return visitorData?.hashCode() ?: 0
    }
}
