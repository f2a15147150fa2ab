/*
 * Navigation action to the vehicle-entry-with-flat-selection screen that carries an optional
 * VehicleEntry under "vehicleData". Every read of arguments builds its own Bundle and selects
 * putParcelable or putSerializable by VehicleEntry's interfaces. Equality and hashing use
 * vehicleData alone, so a null and a null compare equal.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.VehicleEntry
import com.lanravik.sentinel.R
import java.io.Serializable

class NavigateToVehicleEntryFlatSelectionDirections(val vehicleData: VehicleEntry? = null) :
    NavDirections {
        override val actionId: Int = R.id.navigate_to_vehicle_entry_with_flat_selection

        override val arguments: Bundle
            get() {
            val result = Bundle()
            // Parcelable is checked first. If VehicleEntry has neither interface, the Bundle is
            // returned without the key and the argument is lost without any error.
            if (Parcelable::class.java.isAssignableFrom(VehicleEntry::class.java)) {
                result.putParcelable("vehicleData", this.vehicleData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(VehicleEntry::class.java)) {
                    result.putSerializable("vehicleData", this.vehicleData as Serializable?)
            }
            return result
        }

        override fun toString(): String =
      "NavigateToVehicleEntryWithFlatSelection(vehicleData=$vehicleData)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToVehicleEntryFlatSelectionDirections) return false

            return vehicleData == other.vehicleData
        }

        /**
         * Yields 0 when vehicleData is null.
         */
        override fun hashCode(): Int = vehicleData.hashCode()
}
