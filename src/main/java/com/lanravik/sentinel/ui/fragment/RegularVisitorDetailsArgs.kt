/*
 * Holds the required Rows argument for the regular visitor details screen and reads it back from a
 * navigation Bundle. A missing key or a stored null throws IllegalArgumentException.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.Rows
import java.io.Serializable

data class RegularVisitorDetailsArgs(val data: Rows) : NavArgs {
    override fun toString(): String = "RegularVisitorDetailsFragmentArgs(data=$data)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegularVisitorDetailsArgs {
            // Setting the class loader lets the bundle unmarshal the app's own Parcelable or
            // Serializable classes.
            bundle.setClassLoader(RegularVisitorDetailsArgs::class.java.classLoader)
            val __data : Rows?
            if (bundle.containsKey("data")) {
                // Rows must be Parcelable or Serializable; otherwise UnsupportedOperationException
                // is thrown before the value is read.
                if (Parcelable::class.java.isAssignableFrom(Rows::class.java) ||
                    Serializable::class.java.isAssignableFrom(Rows::class.java)) {
                    __data = bundle.get("data") as Rows?
                } else {
                    throw UnsupportedOperationException(Rows::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return RegularVisitorDetailsArgs(__data)
        }
    }
}
