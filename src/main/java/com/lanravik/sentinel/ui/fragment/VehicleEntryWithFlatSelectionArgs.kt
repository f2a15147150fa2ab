/*
 * Rebuilds the arguments for vehicle entry with flat selection from a Bundle by reading one
 * optional VehicleEntry under the key "vehicleData". When the key is missing the result holds
 * null. Otherwise the stored value is cast after checking that VehicleEntry can live in a Bundle.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.VehicleEntry
import java.io.Serializable

data class VehicleEntryWithFlatSelectionArgs(val vehicleData: VehicleEntry? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleEntryWithFlatSelectionArgs {
            // The class loader must be set before the read so that a Parcelable VehicleEntry can
            // be unmarshalled.
            bundle.setClassLoader(VehicleEntryWithFlatSelectionArgs::class.java.classLoader)
            val __vehicleData : VehicleEntry?
            if (bundle.containsKey("vehicleData")) {
                // The type test is on the class, not the value, so a class that is neither
                // Parcelable nor Serializable throws even for a stored null.
                if (Parcelable::class.java.isAssignableFrom(VehicleEntry::class.java) ||
                        Serializable::class.java.isAssignableFrom(VehicleEntry::class.java)) {
                    __vehicleData = bundle.get("vehicleData") as VehicleEntry?
                } else {
                    throw UnsupportedOperationException(VehicleEntry::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __vehicleData = null
            }
            return VehicleEntryWithFlatSelectionArgs(__vehicleData)
        }
    }
}
