/*
 * Rebuilds the delivery-entry screen's navigation arguments from a Bundle by reading one optional
 * Visitor under the key "visitorData". A missing key gives null. A present key is cast to Visitor
 * once the class is confirmed storable in a Bundle.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.Visitor
import java.io.Serializable

data class DeliveryEntryForExistingFragmentArgs(val visitorData: Visitor? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryEntryForExistingFragmentArgs {
            // The bundle's class loader is set first so that a Parcelable Visitor can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(DeliveryEntryForExistingFragmentArgs::class.java.classLoader)
            val __visitor : Visitor?
            if (bundle.containsKey("visitorData")) {
                // The check is on the Visitor class, not on the stored value, so an unsupported
                // class throws even when the stored value is null.
                if (Parcelable::class.java.isAssignableFrom(Visitor::class.java) ||
                        Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
                    __visitor = bundle.get("visitorData") as Visitor?
                } else {
                    throw UnsupportedOperationException(Visitor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __visitor = null
            }
            return DeliveryEntryForExistingFragmentArgs(__visitor)
        }
    }
}
