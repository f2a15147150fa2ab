/*
 * Rebuilds the required regular visitor row for the edit screen from a navigation argument bundle,
 * rejecting any bundle that cannot supply one, and compares args by that row.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.RegularVisitorRow
import java.io.Serializable

class RegularVisitorEditFragmentArgs
constructor(
    val regularVisitorData: RegularVisitorRow
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegularVisitorEditFragmentArgs {
            // The class loader is set first so the bundle can recreate the stored
            // RegularVisitorRow.
            bundle.setClassLoader(RegularVisitorEditFragmentArgs::class.java.classLoader)

            val __regularVisitorData: RegularVisitorRow?
            if (bundle.containsKey("regularVisitorData")) {
                if (Parcelable::class.java.isAssignableFrom(RegularVisitorRow::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegularVisitorRow::class.java)) {
                    // Three failures are possible: a missing key or a stored null throws
                    // IllegalArgumentException, and a row type that is neither Parcelable nor
                    // Serializable throws UnsupportedOperationException. A returned object
                    // therefore always holds a non-null row.
                    __regularVisitorData = bundle.get("regularVisitorData") as RegularVisitorRow?
                    if (__regularVisitorData == null) {
                        throw IllegalArgumentException("Argument \"regularVisitorData\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(RegularVisitorRow::class.java.toString() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"regularVisitorData\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return RegularVisitorEditFragmentArgs(__regularVisitorData)
        }
    }

    // Output has the form RegularVisitorEditFragmentArgs(regularVisitorData=...), using the row's
    // own toString.
    override fun toString(): String {
        return buildString {
            append("RegularVisitorEditFragmentArgs(")
            append("regularVisitorData=$regularVisitorData")
            append(")")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as RegularVisitorEditFragmentArgs

        if (regularVisitorData != other.regularVisitorData) return false

        return true
    }

    override fun hashCode(): Int {
        // No null check is needed because fromBundle and the constructor never yield a null row.
        return regularVisitorData.hashCode()
    }
}
