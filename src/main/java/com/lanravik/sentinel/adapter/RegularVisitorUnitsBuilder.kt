/*
 * Acts as a builder function: invoking it with an EpoxyController adds models keyed by each
 * association's id and carrying its unit, and a null association list adds nothing.
 */
package com.lanravik.sentinel.adapter

import com.airbnb.epoxy.EpoxyController
import com.lanravik.network.model.Rows
import com.lanravik.sentinel.UnitListingModel

// Adds one unit model per regular visitor unit association.
class RegularVisitorUnitsBuilder(private val item: Rows) : (EpoxyController) -> Unit {
    override fun invoke(units: EpoxyController) {
        item.regularVisitorUnitAssociations?.forEach { assoc ->
            UnitListingModel()
                .id(assoc.id)
                .unit(assoc.unit)
                .addTo(units)
        }
    }

}
