/*
 * Builds the vehicle section of the reports screen as clickable Epoxy rows from the report state's
 * vehicle entries and sends a tapped row to a history screen chosen by entry id.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import com.airbnb.epoxy.EpoxyController
import com.lanravik.sentinel.ReportsListingBindingModel_
import com.lanravik.sentinel.state.EntryList
import com.lanravik.sentinel.state.ReportState
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.R

class VehicleReportsListBuilder(
    private val reportState: ReportState,
    private val fragment: ReportsFragment
) : Function1<EpoxyController, Unit> {
    override fun invoke(controller: EpoxyController) {
        reportState.vehiclesList.forEach { entry ->
            ReportsListingBindingModel_()
                .id(entry.id.toLong())
                .data(entry)
                .onClickReport { onItemClick(entry) }
                .addTo(controller)
        }
    }

    private fun onItemClick(entry: EntryList) {
        // Id 0 opens visitor vehicle history and id 1 opens commercial vehicle history; taps on
        // other ids are ignored.
        when (entry.id) {
            0 -> fragment.safeNavigate(ActionOnlyNavDirections(R.id.toVisitorVehicleHistoryFragment))
            1 -> fragment.safeNavigate(ActionOnlyNavDirections(R.id.toCommercialVehicleHistory))
        }
    }
}
