/*
 * Rebuilds the add-new-visitor screen's single optional argument from a navigation Bundle.
 * fromBundle reads the "visitorData" key and casts it to Visitor after checking that Visitor can
 * be stored as Parcelable or Serializable. A missing key gives null, which matches the constructor
 * default.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.Visitor
import java.io.Serializable

data class AddNewVisitorFragmentArgs(
  val visitorData: Visitor? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddNewVisitorFragmentArgs {
      // The Bundle needs this class loader to unparcel a Visitor when get is called.
      bundle.setClassLoader(AddNewVisitorFragmentArgs::class.java.classLoader)
      val __visitorData : Visitor?
      if (bundle.containsKey("visitorData")) {
        if (Parcelable::class.java.isAssignableFrom(Visitor::class.java) ||
            Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
          __visitorData = bundle.get("visitorData") as Visitor?
        } else {
          // Reached only when the key is present and Visitor implements neither interface.
          throw UnsupportedOperationException(Visitor::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __visitorData = null
      }
      return AddNewVisitorFragmentArgs(__visitorData)
    }
  }
}
