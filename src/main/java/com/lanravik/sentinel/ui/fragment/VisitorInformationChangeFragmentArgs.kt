/*
 * Carries an optional Visitor into the visitor information change screen, rebuilt from a
 * navigation Bundle by fromBundle under the same key that
 * NavigateToVisitorInformationChangeFragment writes.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.Visitor
import java.io.Serializable

class VisitorInformationChangeFragmentArgs(
    public val visitorData: Visitor? = null
) : NavArgs {
    public override fun toString(): String =
        "VisitorInformationChangeFragmentArgs(visitorData=$visitorData)"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass never equals this one.
        if (other == null || this::class != other::class) return false

        other as VisitorInformationChangeFragmentArgs

        if (visitorData != other.visitorData) return false

        return true
    }

    /**
     * A null visitor hashes to 0, matching equals for two null-visitor instances.
     */
    public override fun hashCode(): Int = visitorData.hashCode()

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): VisitorInformationChangeFragmentArgs {
            // Set before reading so the Bundle can unmarshal the app's own model classes.
            bundle.setClassLoader(VisitorInformationChangeFragmentArgs::class.java.classLoader)
            val __visitorData : Visitor?
            if (bundle.containsKey("visitorData")) {
                // A present key is read only when Visitor is Parcelable or Serializable; otherwise
                // this throws even though a value is stored. A value of another type under the key
                // fails the cast.
                if (Parcelable::class.java.isAssignableFrom(Visitor::class.java) ||
                        Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
                    __visitorData = bundle.get("visitorData") as Visitor?
                } else {
                    throw UnsupportedOperationException(Visitor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key, as when the sender's Bundle was left empty, yields null.
                __visitorData = null
            }
            return VisitorInformationChangeFragmentArgs(__visitorData)
        }
    }
}
