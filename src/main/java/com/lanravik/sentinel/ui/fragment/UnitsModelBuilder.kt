/*
 * Adds one Epoxy row per unit of the given visitor, showing block name and unit number; a null
 * visitor or null unit list adds no rows.
 */
package com.lanravik.sentinel.ui.fragment

import com.airbnb.epoxy.EpoxyController
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.UnitListing2BindingModel_

class UnitsModelBuilder(private val visitor: Visitor?) : Function1<EpoxyController, Unit> {
    override fun invoke(controller: EpoxyController) {
        visitor?.units?.forEach {
            UnitListing2BindingModel_()
                .id(it.id)
                .blockName(it.blockName)
                .unitNumber(it.unitNumber)
                .addTo(controller)
        }
    }
}
