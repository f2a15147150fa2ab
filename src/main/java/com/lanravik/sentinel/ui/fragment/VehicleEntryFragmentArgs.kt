/*
 * Reads the vehicle entry screen's optional string argument "entryFlag" from a navigation Bundle
 * via fromBundle. Equality and hashing depend only on that string.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

class VehicleEntryFragmentArgs constructor(
  val entryFlag: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VehicleEntryFragmentArgs {
      bundle.setClassLoader(VehicleEntryFragmentArgs::class.java.classLoader)
      val __entryFlag : String?
      if (bundle.containsKey("entryFlag")) {
        __entryFlag = bundle.getString("entryFlag")
      } else {
        __entryFlag = null
      }
      return VehicleEntryFragmentArgs(__entryFlag)
    }
  }

  override fun toString(): String = "VehicleEntryFragmentArgs(entryFlag=$entryFlag)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VehicleEntryFragmentArgs) return false
    if (entryFlag != other.entryFlag) return false
    return true
  }

  override fun hashCode(): Int = entryFlag?.hashCode() ?: 0 
}
