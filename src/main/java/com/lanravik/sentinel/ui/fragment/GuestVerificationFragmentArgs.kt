/*
 * Holds the optional Guest argument for guest verification and rebuilds it from a Bundle.
 * fromBundle sets the class loader, reads "guestData" when the key exists, and otherwise uses
 * null. It throws UnsupportedOperationException when Guest implements neither Parcelable nor
 * Serializable.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.Guest
import java.io.Serializable

data class GuestVerificationFragmentArgs(
    val guestData: Guest? = null
) : NavArgs {

    override fun toString(): String = "GuestVerificationFragmentArgs(guestData=$guestData)"
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GuestVerificationFragmentArgs {
            // The class loader is set before any read so that a parcelled Guest can be resolved
            // when it is unmarshalled.
            bundle.setClassLoader(GuestVerificationFragmentArgs::class.java.classLoader)
            val __guestData : Guest?
            if (bundle.containsKey("guestData")) {
                // The check looks at the Guest class, not at the stored value, so it gives the
                // same result on every call.
                if (Parcelable::class.java.isAssignableFrom(Guest::class.java) || Serializable::class.java.isAssignableFrom(Guest::class.java)) {
                    // A key that is present but holds null also yields null.
                    __guestData = bundle.get("guestData") as Guest?
                } else {
                    throw UnsupportedOperationException(Guest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __guestData = null
            }
            return GuestVerificationFragmentArgs(__guestData)
        }
    }
}
