/*
 * Describes the navigation action to vehicle entry with flat selection, carrying an optional
 * VehicleEntry as the vehicleData argument. The arguments Bundle is built fresh on every read, so
 * changes made to a returned Bundle are not kept.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.VehicleEntry
import com.lanravik.sentinel.R
import java.io.Serializable

public class NavigateToVehicleEntryWithFlatSelectionDirections(
  public val vehicleData: VehicleEntry?,
) : NavDirections {
  public constructor() : this(null)

  public override val arguments: Bundle get() {
    val result = Bundle()
    // The VehicleEntry class, not the value, decides the type: Parcelable is chosen before
    // Serializable, and if the class implements neither, vehicleData is never written.
    if (Parcelable::class.java.isAssignableFrom(VehicleEntry::class.java)) {
      result.putParcelable("vehicleData", this.vehicleData)
    } else if (Serializable::class.java.isAssignableFrom(VehicleEntry::class.java)) {
      result.putSerializable("vehicleData", this.vehicleData as Serializable?)
    }
    return result
  }

  public override val actionId: Int get() = R.id.navigateToVehicleEntryWithFlatSelection

  public override fun toString(): String =
      "NavigateToVehicleEntryWithFlatSelection(vehicleData=$vehicleData)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Equality compares only vehicleData.
    if (other !is NavigateToVehicleEntryWithFlatSelectionDirections) return false
    if (this.vehicleData != other.vehicleData) return false
    return true
  }

  public override fun hashCode(): Int {
    // A null vehicleData hashes to 0.
    var result = vehicleData?.hashCode() ?: 0
    return result
  }
}
