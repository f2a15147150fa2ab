/*
 * Rebuilds the check-in screen's two optional arguments from a navigation Bundle: a verification
 * code string and a RegularVisitorRow. Each key is read only if it is present, and otherwise
 * becomes null, matching the constructor defaults. The row is cast only after checking that its
 * class can be stored in a Bundle.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.RegularVisitorRow
import java.io.Serializable

data class RegularVisitorCheckInFragmentArgs(
  val verificationCode: String? = null,
  val visitorData: RegularVisitorRow? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegularVisitorCheckInFragmentArgs {
      // Needed so get can unparcel RegularVisitorRow.
      bundle.setClassLoader(RegularVisitorCheckInFragmentArgs::class.java.classLoader)
      val __verificationCode : String?
      if (bundle.containsKey("verificationCode")) {
        // getString yields null when the stored value is null or is not a String.
        __verificationCode = bundle.getString("verificationCode")
      } else {
        __verificationCode = null
      }
      val __visitorData : RegularVisitorRow?
      if (bundle.containsKey("visitorData")) {
        if (Parcelable::class.java.isAssignableFrom(RegularVisitorRow::class.java) ||
            Serializable::class.java.isAssignableFrom(RegularVisitorRow::class.java)) {
          // Throws ClassCastException if the key holds a value of some other type.
          __visitorData = bundle.get("visitorData") as RegularVisitorRow?
        } else {
          // Raised only when the key exists and RegularVisitorRow implements neither Parcelable
          // nor Serializable.
          throw UnsupportedOperationException(RegularVisitorRow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __visitorData = null
      }
      return RegularVisitorCheckInFragmentArgs(__verificationCode, __visitorData)
    }
  }
}
