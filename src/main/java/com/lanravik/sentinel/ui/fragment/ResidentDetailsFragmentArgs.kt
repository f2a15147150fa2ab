/*
 * Holds the optional Visitor argument for resident details and rebuilds it from a Bundle.
 * fromBundle sets the class loader before reading "residentDetails" and falls back to null when
 * the key is absent. It throws UnsupportedOperationException when Visitor implements neither
 * Parcelable nor Serializable.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.Visitor
import java.io.Serializable

data class ResidentDetailsFragmentArgs(
    val residentDetails: Visitor? = null
) : NavArgs {

    override fun toString(): String = "ResidentDetailsFragmentArgs(residentDetails=$residentDetails)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ResidentDetailsFragmentArgs {
            // Without this loader, unmarshalling a parcelled Visitor could fail to find its class.
            bundle.setClassLoader(ResidentDetailsFragmentArgs::class.java.classLoader)
            val __residentDetails : Visitor?
            if (bundle.containsKey("residentDetails")) {
                if (Parcelable::class.java.isAssignableFrom(Visitor::class.java) ||
                        Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
                    // A present key that holds null gives a null residentDetails, just as an
                    // absent key does.
                    __residentDetails = bundle.get("residentDetails") as Visitor?
                } else {
                    throw UnsupportedOperationException(Visitor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __residentDetails = null
            }
            return ResidentDetailsFragmentArgs(__residentDetails)
        }
    }
}
