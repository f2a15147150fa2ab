/*
 * Holds two optional strings, the origin destination and a regular visitor id, and reads them back
 * from a Bundle through fromBundle, where each missing key becomes null. Equality compares both
 * fields, and the hash combines them in order.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

class VerifyRegularVisitorFragmentArgs(
    val fromDestination: String? = null,
    val regularVisitorId: String? = null,
) : NavArgs {

  override fun toString(): String {
    return "VerifyRegularVisitorFragmentArgs(fromDestination=$fromDestination, regularVisitorId=$regularVisitorId)"
  }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      
      other as VerifyRegularVisitorFragmentArgs

      if (this.fromDestination != other.fromDestination) return false
      if (this.regularVisitorId != other.regularVisitorId) return false

      return true
    }


    override fun hashCode(): Int {
      var result = fromDestination?.hashCode() ?: 0
      // Fields are combined in order; for example, null for both gives 0, and a fromDestination
      // hash of a with a null id gives 31 * a.
      result = 31 * result + (regularVisitorId?.hashCode() ?: 0)
      return result
    }



  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyRegularVisitorFragmentArgs {
      // The class loader is set before any reads, the same order the other args classes use.
      bundle.setClassLoader(VerifyRegularVisitorFragmentArgs::class.java.classLoader)
      val __fromDestination : String?
      if (bundle.containsKey("fromDestination")) {
        // getString returns null when the stored value is null or is not a String.
        __fromDestination = bundle.getString("fromDestination")
      } else {
        __fromDestination = null
      }
      val __regularVisitorId : String?
      if (bundle.containsKey("regularVisitorId")) {
        // The id is read as a String, so a value stored under this key as a number comes back
        // null.
        __regularVisitorId = bundle.getString("regularVisitorId")
      } else {
        __regularVisitorId = null
      }
      return VerifyRegularVisitorFragmentArgs(__fromDestination, __regularVisitorId)
    }
  }
}
