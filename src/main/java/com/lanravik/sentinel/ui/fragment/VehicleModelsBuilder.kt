/*
 * Turns a list of vehicles into Epoxy cards for the resident vehicle details screen. When invoked
 * with a controller, it adds one orange card for each vehicle with an id, showing its number, an
 * icon and a wheeler label.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import com.lanravik.network.model.VehicleSetup
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ResidentVehicleDetailsCardBindingModel_
import com.lanravik.sentinel.state.ResidentDetailsInfoCardState

internal class VehicleModelsBuilder(
    private val fragment: ResidentVehicleDetailsFragment,
    private val vehicleList: List<VehicleSetup>
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        val context = fragment.requireActivity()
        vehicleList.forEachIndexed { i, vehicle ->
            if (vehicle.id != null) {
                // Type 4 gets the four-wheeler icon and every other type the two-wheeler icon. The
                // label is the type number plus " Wheeler" in both branches, so type 2 gives "2
                // Wheeler".
                val state = ResidentDetailsInfoCardState(
                    cardBackGroundColor = ContextCompat.getColor(context, R.color.orange),
                    icon = if (vehicle.type == 4) R.drawable.ic_four_wheeler else R.drawable.ic_two_wheeler,
                    cardInfo = "${vehicle.number}".trim(),
                    vehicleType = if (vehicle.type == 4) "${vehicle.type} Wheeler" else "${vehicle.type} Wheeler"
                )
                // The id comes from the list index, so "0EPOXY_FLAG" is the first vehicle, and
                // skipped vehicles never shift later ids.
                ResidentVehicleDetailsCardBindingModel_()
                    .id("${i}EPOXY_FLAG")
                    .residentInfo(state)
                    .addTo(controller)
            }
        }
    }
}
