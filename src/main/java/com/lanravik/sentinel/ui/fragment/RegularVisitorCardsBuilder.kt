/*
 * Turns regular-visitor rows into Epoxy card models on the receiving controller, one per row with
 * a non-null id. Each card gets a row-click listener built with the check-out callback and a
 * details listener built with the details callback, so the caller decides what both actions do.
 */
package com.lanravik.sentinel.ui.fragment

import com.airbnb.epoxy.EpoxyController
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.sentinel.RegularVisitorInsideListBindingModel
import com.lanravik.sentinel.adapter.RegularVisitorRowClickListener
import app.ui.FragmentClickListener

fun EpoxyController.addRegularVisitorCards(
    regularVisitorList: List<RegularVisitorRow>,
    detailsOnClick: (RegularVisitorRow) -> Unit,
    checkOutOnClick: (RegularVisitorRow) -> Unit,
) {
    regularVisitorList.forEachIndexed { index, visitorRow ->

        // Rows without an id get no card
        visitorRow.id?.let {
            RegularVisitorInsideListBindingModel()
                .id(index.toString() + "EPOXY_FLAG")
                .data(visitorRow)
                .onClickViewItem(
                    RegularVisitorRowClickListener(
                        checkOutOnClick,
                        visitorRow,
                        1
                    )
                )
                .onClickViewDetails(
                    FragmentClickListener(
                        2,
                        detailsOnClick,
                        visitorRow
                    )
                )
                .addTo(this)
        }
    }
}
