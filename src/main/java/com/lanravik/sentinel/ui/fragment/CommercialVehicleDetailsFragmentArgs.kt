/*
 * Carries the optional commercial vehicle handed to a details screen, rebuilding it from a
 * navigation Bundle through fromBundle and comparing instances by that single value.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.CommercialVehicle
import java.io.Serializable

class CommercialVehicleDetailsFragmentArgs(
    public val vehicleData: CommercialVehicle? = null
) : NavArgs {
    public override fun toString(): String =
        "CommercialVehicleDetailsFragmentArgs(vehicleData=$vehicleData)"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals this one even
        // when it holds the same vehicle.
        if (other == null || this::class != other::class) return false

        other as CommercialVehicleDetailsFragmentArgs

        if (vehicleData != other.vehicleData) return false

        return true
    }

    /**
     * Kotlin's nullable hashCode gives 0 for a null vehicle, which keeps it consistent with
     * equals, where two null-vehicle instances are equal.
     */
    public override fun hashCode(): Int = vehicleData.hashCode()

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CommercialVehicleDetailsFragmentArgs {
            // Set before any read so the Bundle can unmarshal the app's own Parcelable or
            // Serializable model classes.
            bundle.setClassLoader(CommercialVehicleDetailsFragmentArgs::class.java.classLoader)
            val __vehicleData : CommercialVehicle?
            if (bundle.containsKey("vehicleData")) {
                // A present key is read only when the model type can travel in a Bundle; otherwise
                // this throws even though a value is stored. A value of another type under the key
                // fails the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(CommercialVehicle::class.java) ||
                        Serializable::class.java.isAssignableFrom(CommercialVehicle::class.java)) {
                    __vehicleData = bundle.get("vehicleData") as CommercialVehicle?
                } else {
                    throw UnsupportedOperationException(CommercialVehicle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key yields null, the same as the constructor default.
                __vehicleData = null
            }
            return CommercialVehicleDetailsFragmentArgs(__vehicleData)
        }
    }
}
