/*
 * Rebuilds the company-selection screen's navigation arguments from a Bundle by reading one
 * optional VehicleEntry under the key "vehicleData". An absent key gives null. A present key is
 * cast to VehicleEntry once the class is confirmed storable in a Bundle.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.VehicleEntry
import java.io.Serializable

data class SelectCompanyFragmentArgs(val vehicleData: VehicleEntry? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCompanyFragmentArgs {
            // Setting the class loader lets a Parcelable VehicleEntry be read back with this app's
            // classes.
            bundle.setClassLoader(SelectCompanyFragmentArgs::class.java.classLoader)
            val __vehicleData : VehicleEntry?
            if (bundle.containsKey("vehicleData")) {
                // This check looks at the VehicleEntry class itself, so an unsupported class
                // throws even when the bundle holds null under the key.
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
            return SelectCompanyFragmentArgs(__vehicleData)
        }
    }
}
