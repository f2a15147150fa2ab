/*
 * Reads the optional guest for the guest entry screen out of a navigation argument bundle, and
 * compares args by that guest.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.Guest
import java.io.Serializable

/**
 * This allows transmitting of information from one fragment to another.
 */
class GuestEntryFragmentArgs(val guestData: Guest?) : NavArgs {
    /**
     * Builds args with no guest, matching what a bundle without the guestData key yields.
     */
    constructor() : this(null)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GuestEntryFragmentArgs {
            // The bundle's class loader is set to this app's loader before reading, so the stored
            // Guest can be rebuilt.
            bundle.setClassLoader(GuestEntryFragmentArgs::class.java.classLoader)
            val __guestData: Guest?
            if (bundle.containsKey("guestData")) {
                // The stored value is read only if Guest is Parcelable or Serializable; otherwise
                // an UnsupportedOperationException is thrown even though the key exists.
                if (Parcelable::class.java.isAssignableFrom(Guest::class.java) ||
                                Serializable::class.java.isAssignableFrom(Guest::class.java)) {
                    __guestData = bundle.get("guestData") as Guest?
                } else {
                    throw UnsupportedOperationException(Guest::class.java.toString() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __guestData = null
            }
            return GuestEntryFragmentArgs(__guestData)
        }
    }

    override fun toString(): String {
        return "GuestEntryFragmentArgs(guestData=$guestData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as GuestEntryFragmentArgs

        if (guestData != other.guestData) return false

        return true
    }

    override fun hashCode(): Int {
        return guestData?.hashCode() ?: 0
    }
}
