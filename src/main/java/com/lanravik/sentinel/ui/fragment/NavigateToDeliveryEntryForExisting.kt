/*
 * Builds the Bundle for the navigation to a known visitor's delivery entry each time arguments is
 * read, choosing how to store the visitor from the interfaces that Visitor's class implements.
 * equals and hashCode compare only visitorData, so two actions with equal visitors are
 * interchangeable.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

/**
 * Navigation action from the visitor search to the delivery entry of a known visitor, carrying
 * the visitor under the key visitorData.
 */
class NavigateToDeliveryEntryForExisting(val visitorData: Visitor? = null) : NavDirections {
    override val actionId: Int = R.id.navigate_to_deliveryEntryForExistingFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made against the class, not the value, so a null visitorData still
            // takes this branch and is stored as null; if Visitor implements neither interface,
            // the bundle stays empty.
            if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
                result.putParcelable("visitorData", this.visitorData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
                result.putSerializable("visitorData", this.visitorData as Serializable?)
            }
            return result
        }

    override fun toString(): String =
        "NavigateToDeliveryEntryForExistingFragment(visitorData=$visitorData)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToDeliveryEntryForExisting) return false
        return visitorData == other.visitorData
    }

    /**
     * A null visitor hashes to 0, consistent with equals treating two null visitors as equal.
     */
    override fun hashCode(): Int = visitorData?.hashCode() ?: 0
}
