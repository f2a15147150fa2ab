/*
 * Rebuilds the check-out screen's three optional arguments from a navigation bundle. Each key is
 * read only when present and otherwise becomes null, so a bundle missing any key still yields a
 * valid instance.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.network.model.VisitorLog
import java.io.Serializable

data class RegularVisitorCheckOutFragmentArgs(
    val visitorData: RegularVisitorRow? = null,
    val fromWhere: String? = null,
    val visitorLogData: VisitorLog? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegularVisitorCheckOutFragmentArgs {
            // The class loader is set before any read so that parcelled values resolve with this
            // app's classes.
            bundle.classLoader = RegularVisitorCheckOutFragmentArgs::class.java.classLoader
            val __visitorData : RegularVisitorRow?
            if (bundle.containsKey("visitorData")) {
                // This type check depends only on the class. If RegularVisitorRow were neither
                // Parcelable nor Serializable, any bundle holding the key would throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(RegularVisitorRow::class.java) || Serializable::class.java.isAssignableFrom(RegularVisitorRow::class.java)) {
                    // A value of another class stored under the key makes this cast throw
                    // ClassCastException.
                    __visitorData = bundle.get("visitorData") as RegularVisitorRow?
                } else {
                    throw UnsupportedOperationException(RegularVisitorRow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __visitorData = null
            }
            val __fromWhere : String?
            if (bundle.containsKey("fromWhere")) {
                // getString returns null when the key holds a value that is not a String.
                __fromWhere = bundle.getString("fromWhere")
            } else {
                __fromWhere = null
            }
            val __visitorLogData : VisitorLog?
            if (bundle.containsKey("visitorLogData")) {
                if (Parcelable::class.java.isAssignableFrom(VisitorLog::class.java) || Serializable::class.java.isAssignableFrom(VisitorLog::class.java)) {
                    __visitorLogData = bundle.get("visitorLogData") as VisitorLog?
                } else {
                    throw UnsupportedOperationException(VisitorLog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __visitorLogData = null
            }
            return RegularVisitorCheckOutFragmentArgs(__visitorData, __fromWhere, __visitorLogData)
        }
    }
}
