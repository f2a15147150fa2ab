/*
 * Reads the visitor entry screen's optional Visitor argument from a Bundle and wraps it. Equality
 * and hashing rest on that single value.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.Visitor
import java.io.Serializable

class VisitorEntryFragmentArgs(
    val visitorData: Visitor? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VisitorEntryFragmentArgs {
            // The class loader is set before reading so that the Visitor value can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(VisitorEntryFragmentArgs::class.java.classLoader)
            val visitorArg: Visitor?
            if (bundle.containsKey("visitorData")) {
                // A present key whose type is neither Parcelable nor Serializable throws
                // UnsupportedOperationException. A missing key gives a null visitor, and so does a
                // key stored with a null value.
                if (Parcelable::class.java.isAssignableFrom(Visitor::class.java) ||
                    Serializable::class.java.isAssignableFrom(Visitor::class.java)
                ) {
                    visitorArg = bundle.get("visitorData") as Visitor?
                } else {
                    throw UnsupportedOperationException(
                        Visitor::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                visitorArg = null
            }
            return VisitorEntryFragmentArgs(visitorArg)
        }
    }

    override fun toString(): String {
        return "VisitorEntryFragmentArgs(visitorData=$visitorData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as VisitorEntryFragmentArgs
        if (visitorData != other.visitorData) return false
        return true
    }

    override fun hashCode(): Int {
        return visitorData?.hashCode() ?: 0
    }
}
