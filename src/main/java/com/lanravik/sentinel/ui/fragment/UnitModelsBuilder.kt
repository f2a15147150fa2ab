/*
 * Turns a list of units into Epoxy cards for the resident vehicle details screen. When invoked
 * with a controller, it adds one teal-blue info card, labeled with block and unit number, for each
 * unit that has an id.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import com.lanravik.network.model.Unit
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ResidentVehicleDetailsCardBindingModel_
import com.lanravik.sentinel.state.ResidentDetailsInfoCardState

/**
 * The return type is written as kotlin.Unit because Unit here refers to the imported unit model.
 */
internal class UnitModelsBuilder(
    private val fragment: ResidentVehicleDetailsFragment,
    private val unitList: List<Unit>
) : (EpoxyController) -> kotlin.Unit {

    override fun invoke(controller: EpoxyController) {
        val context = fragment.requireActivity()
        unitList.forEachIndexed { i, unit ->
            if (unit.id != null) {
                val state = ResidentDetailsInfoCardState(
                    cardBackGroundColor = ContextCompat.getColor(context, R.color.teal_blue),
                    icon = R.drawable.ic_outline_info_24,
                    cardInfo = "${unit.blockName} - ${unit.unitNumber}".trim(),
                )
                // The id comes from the list index, so skipped units leave gaps and never shift
                // later ids.
                ResidentVehicleDetailsCardBindingModel_()
                    .id("${i}EPOXY_FLAG")
                    .residentInfo(state)
                    .addTo(controller)
            }
        }
    }
}
