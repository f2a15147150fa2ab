/*
 * Turns a list of parking spaces into Epoxy card models for the resident vehicle details screen.
 * When invoked with an EpoxyController, it adds one light-blue parking card for each space that
 * has an id and skips the rest.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import com.lanravik.network.model.FindParkingModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ResidentVehicleDetailsCardBindingModel_
import com.lanravik.sentinel.state.ResidentDetailsInfoCardState

internal class ParkingSpaceModelsBuilder(
    private val fragment: ResidentVehicleDetailsFragment,
    private val parkingSpaces: List<FindParkingModel.ParkingSpaces>
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        val context = fragment.requireActivity()
        parkingSpaces.forEachIndexed { i, space ->
            if (space.id != null) {
                val state = ResidentDetailsInfoCardState(
                    cardBackGroundColor = ContextCompat.getColor(context, R.color.light_blue),
                    icon = R.drawable.ic_parking_lot,
                    cardInfo = "${space.parkingLabel}".trim()
                )
                // Model ids come from the list position, so the third space gets "2EPOXY_FLAG",
                // and a skipped space leaves a gap instead of shifting later ids.
                ResidentVehicleDetailsCardBindingModel_()
                    .id("${i}EPOXY_FLAG")
                    .residentInfo(state)
                    .addTo(controller)
            }
        }
    }
}
