/*
 * Holds the optional resident vehicle data passed to the resident vehicle details screen.
 * fromBundle rebuilds it from a navigation Bundle, and equality and hashing depend only on that
 * one value.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.sentinel.state.ResidentInfoState
import java.io.Serializable

class ResidentVehicleDetailsFragmentArgs(
  public val vehicleData: ResidentInfoState? = null,
) : NavArgs {
  public override fun toString(): String =
      "ResidentVehicleDetailsFragmentArgs(vehicleData=$vehicleData)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResidentVehicleDetailsFragmentArgs) return false
    if (vehicleData != other.vehicleData) return false
    return true
  }

  public override fun hashCode(): Int {
    // Null data hashes to 0, which matches equals treating two null values as equal.
    var result = vehicleData?.hashCode() ?: 0
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ResidentVehicleDetailsFragmentArgs {
      // The class loader is set before reading, so the stored value can be unmarshalled into the
      // app's class.
      bundle.classLoader = ResidentVehicleDetailsFragmentArgs::class.java.classLoader
      val __vehicleData : ResidentInfoState?
      if (bundle.containsKey("vehicleData")) {
        // The value is read only if its type can be stored in a Bundle; otherwise fromBundle fails
        // with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ResidentInfoState::class.java) ||
            Serializable::class.java.isAssignableFrom(ResidentInfoState::class.java)) {
          __vehicleData = bundle.get("vehicleData") as ResidentInfoState?
        } else {
          throw UnsupportedOperationException(ResidentInfoState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives null, the same as the constructor default, so the screen can open
        // with no data.
        __vehicleData = null
      }
      return ResidentVehicleDetailsFragmentArgs(__vehicleData)
    }
  }
}
