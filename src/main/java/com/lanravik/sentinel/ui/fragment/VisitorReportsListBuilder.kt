/*
 * Builds the visitor section of the reports screen as clickable Epoxy rows from the report state's
 * visitor entries and routes a tapped row to a history screen chosen by entry id.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import com.airbnb.epoxy.EpoxyController
import com.lanravik.sentinel.ReportsListingBindingModel_
import com.lanravik.sentinel.state.EntryList
import com.lanravik.sentinel.state.ReportState
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.R

class VisitorReportsListBuilder(
    private val reportState: ReportState,
    private val fragment: ReportsFragment
) : Function1<EpoxyController, Unit> {
    override fun invoke(controller: EpoxyController) {
        reportState.visitorsList.forEach { entry ->
            ReportsListingBindingModel_()
                .id(entry.id.toLong())
                .data(entry)
                .onClickReport { onItemClick(entry) }
                .addTo(controller)
        }
    }

    private fun onItemClick(entry: EntryList) {
        // Ids 0, 1 and 2 open visitor, regular visitor and delivery history in that order; taps on
        // any other id are ignored.
        when (entry.id) {
            0 -> fragment.safeNavigate(ActionOnlyNavDirections(R.id.toVisitorHistoryFragment))
            1 -> fragment.safeNavigate(ActionOnlyNavDirections(R.id.toRegularVisitorHistoryFragment))
            2 -> fragment.safeNavigate(ActionOnlyNavDirections(R.id.toDeliveryHistoryFragment))
        }
    }
}
