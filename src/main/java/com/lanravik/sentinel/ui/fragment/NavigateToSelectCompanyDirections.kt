/*
 * Navigation action to the select-company screen that passes an optional VehicleEntry under
 * "vehicleData". Each time arguments is read, a new Bundle is built using the Parcelable or
 * Serializable put, whichever VehicleEntry supports. Two instances are equal exactly when their
 * vehicleData are equal.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.VehicleEntry
import com.lanravik.sentinel.R
import java.io.Serializable

class NavigateToSelectCompanyDirections(val vehicleData: VehicleEntry? = null) : NavDirections {
  override val actionId: Int = R.id.navigate_to_select_company_screen

  override val arguments: Bundle
    get() {
        val result = Bundle()
        // If VehicleEntry is neither Parcelable nor Serializable, no key is written and the
        // receiver sees the argument as absent.
        if (Parcelable::class.java.isAssignableFrom(VehicleEntry::class.java)) {
            result.putParcelable("vehicleData", this.vehicleData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VehicleEntry::class.java)) {
            result.putSerializable("vehicleData", this.vehicleData as Serializable?)
        }
        return result
    }

  override fun toString(): String =
      "NavigateToSelectCompanyScreen(vehicleData=$vehicleData)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToSelectCompanyDirections) return false

    return vehicleData == other.vehicleData
  }

  /**
   * A null vehicleData gives hash 0.
   */
  override fun hashCode(): Int = vehicleData.hashCode()
}
