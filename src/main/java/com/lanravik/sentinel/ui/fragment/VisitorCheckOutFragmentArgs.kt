/*
 * Reads the optional VisitorDetails passed to the visitor check-out screen back out of a Bundle
 * under the visitorData key; equality and hash use only that value.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.VisitorDetails
import java.io.Serializable

class VisitorCheckOutFragmentArgs(
    val visitorData: VisitorDetails? = null
) : NavArgs {
companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VisitorCheckOutFragmentArgs {
            // The class loader is set first so stored values are unparcelled with a loader that
            // knows VisitorDetails.
            bundle.setClassLoader(VisitorCheckOutFragmentArgs::class.java.classLoader)
            val __visitorData : VisitorDetails?
            if (bundle.containsKey("visitorData")) {
                if (Parcelable::class.java.isAssignableFrom(VisitorDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(VisitorDetails::class.java)) {
                    __visitorData = bundle.get("visitorData") as VisitorDetails?
                } else {
                    throw UnsupportedOperationException(VisitorDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __visitorData = null
            }
            return VisitorCheckOutFragmentArgs(__visitorData)
        }
    }

    override fun toString(): String {
        return "VisitorCheckOutFragmentArgs(visitorData=$visitorData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisitorCheckOutFragmentArgs) return false
        if (visitorData != other.visitorData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = visitorData?.hashCode() ?: 0
        return result
    }
}
