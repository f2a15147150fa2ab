/*
 * Fills the unit selection list from unitList and gives it two callbacks. The first, for a unit
 * with a phone number, passes the number to callNumber, whose callback asks the view model via
 * getKnowlarityNumber. The second removes a unit.
 */
package com.lanravik.sentinel.ui.fragment

import com.airbnb.epoxy.EpoxyController
import com.lanravik.sentinel.unitSelectionList
import com.lanravik.network.model.Unit
import com.lanravik.sentinel.util.callNumber

class UnitListLambda(
    private val unitList: List<Unit>,
    private val fragment: EntryWithFlatSelectionFragment
) : (EpoxyController) -> kotlin.Unit {

    override fun invoke(withModels: EpoxyController) {
        withModels.unitSelectionList(
            unitList,
            { unit: Unit? ->
                unit?.phoneNumber?.let { number ->
                    fragment.callNumber(number) { toNumber, phoneNumber ->
                        fragment.viewModel.getKnowlarityNumber(toNumber, phoneNumber)
                    }
                }
            },
            { _: Unit?, index: Int ->
                // Removes the unit from the current state and re-posts the same state
                val entryState = fragment.viewModel.entryState
                // The list is edited in place and the same state object is set back, so entryState
                // observers run again; e.g. removing index 2 of five units leaves four. A null
                // value is set again as null.
                entryState.value = entryState.value?.also {
                    (it.unitList as MutableList<Unit>?)?.removeAt(index)
                }
            }
        )
    }

}
