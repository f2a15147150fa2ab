/*
 * Rebuilds the delivery entry screen's navigation arguments from a Bundle through fromBundle,
 * reading an optional visitor under "visitorData". Equality and hashing rest only on that visitor.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.Visitor
import java.io.Serializable

class DeliveryEntryForNewArgs(
  val visitorData: Visitor? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliveryEntryForNewArgs {
      // Setting the class loader first lets the bundle unmarshal the app's visitor class when the
      // value is read.
      bundle.setClassLoader(DeliveryEntryForNewArgs::class.java.classLoader)
      val __visitorData : Visitor?
      if (bundle.containsKey("visitorData")) {
        if (Parcelable::class.java.isAssignableFrom(Visitor::class.java) ||
            Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
          __visitorData = bundle.get("visitorData") as Visitor?
        } else {
          throw UnsupportedOperationException(Visitor::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __visitorData = null
      }
      return DeliveryEntryForNewArgs(__visitorData)
    }
  }

  override fun toString(): String = "DeliveryEntryForNewFragmentArgs(visitorData=$visitorData)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeliveryEntryForNewArgs) return false
    if (visitorData != other.visitorData) return false
    return true
  }

  override fun hashCode(): Int = visitorData?.hashCode() ?: 0 
}
