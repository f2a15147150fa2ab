/*
 * Describes navigation to the vehicle details screen, carrying optional resident info under the
 * key "vehicleData". The navigation controller reads actionId and arguments. Equality and hashing
 * use only that value, and null hashes to 0.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.ResidentInfoState
import java.io.Serializable

class VehicleDetailsDirections constructor(
  public val vehicleData: ResidentInfoState? = null
) : NavDirections {
  override val actionId: Int get() = R.id.navigate_to_vehicle_details_fragment

  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is tried first, then Serializable. If ResidentInfoState is neither, nothing is
    // put and the bundle stays empty.
    if (Parcelable::class.java.isAssignableFrom(ResidentInfoState::class.java)) {
      result.putParcelable("vehicleData", this.vehicleData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ResidentInfoState::class.java)) {
      result.putSerializable("vehicleData", this.vehicleData as Serializable?)
    }
    return result
  }

  override fun toString(): String = "NavigateToVehicleDetailsFragment(vehicleData=$vehicleData)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VehicleDetailsDirections) return false
    if (vehicleData != other.vehicleData) return false
    return true
  }

  override fun hashCode(): Int = vehicleData?.hashCode() ?: 0 
}
