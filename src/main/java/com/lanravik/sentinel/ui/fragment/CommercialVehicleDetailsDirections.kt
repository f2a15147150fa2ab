/*
 * Describes one navigation action to the commercial vehicle details screen, carrying an optional
 * vehicle under the key "vehicleData". The navigation controller reads actionId and arguments.
 * Equality and hashing depend only on that vehicle, so two directions holding equal vehicles
 * compare equal, and a null vehicle hashes to 0.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.CommercialVehicle
import com.lanravik.sentinel.R
import java.io.Serializable

class CommercialVehicleDetailsDirections constructor(
  public val vehicleData: CommercialVehicle? = null
) : NavDirections {
  override val actionId: Int get() = R.id.navigate_to_commercial_vehicle_details_fragment

  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is checked before Serializable. If the vehicle type implements neither, the
    // returned bundle is empty.
    if (Parcelable::class.java.isAssignableFrom(CommercialVehicle::class.java)) {
      result.putParcelable("vehicleData", this.vehicleData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CommercialVehicle::class.java)) {
      result.putSerializable("vehicleData", this.vehicleData as Serializable?)
    }
    return result
  }

  override fun toString(): String =
      "NavigateToCommercialVehicleDetailsFragment(vehicleData=$vehicleData)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommercialVehicleDetailsDirections) return false
    if (vehicleData != other.vehicleData) return false
    return true
  }

  override fun hashCode(): Int = vehicleData?.hashCode() ?: 0 
}
