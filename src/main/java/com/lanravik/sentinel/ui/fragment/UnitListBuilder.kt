/*
 * Feeds an Epoxy controller with a unit selection list whose two callbacks act on the owning
 * fragment: one dials the tapped unit's phone number, and the other removes a unit from the view
 * model's flat selection state.
 */
package com.lanravik.sentinel.ui.fragment

import com.airbnb.epoxy.EpoxyController
import com.lanravik.network.model.Unit
import com.lanravik.sentinel.unitSelectionList
import com.lanravik.sentinel.util.callNumber

class UnitListBuilder(
    private val units: List<Unit>,
    private val fragment: VehicleEntryWithFlatSelection,
) : (EpoxyController) -> kotlin.Unit {
    override fun invoke(controller: EpoxyController) {
        controller.unitSelectionList(units, { unit: Unit? ->
            unit?.phoneNumber?.let { number ->
                fragment.callNumber(number) { toNumber, phoneNumber ->
                    fragment.viewModel.getKnowlarityNumber(toNumber, phoneNumber)
                }
            }
        }, { _: Unit, index: Int ->
            val state = fragment.viewModel.flatSelectionState
            // Reassigning value after the in-place removal is what notifies observers of
            // flatSelectionState; a null value stays null.
            state.value = state.value?.apply { (unitList as MutableList<Unit>?)?.removeAt(index) }
        })
    }
}
