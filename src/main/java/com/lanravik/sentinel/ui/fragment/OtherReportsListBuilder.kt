/*
 * Turns the report state's other-reports entries into clickable Epoxy rows for the reports screen
 * and sends a tapped row to its screen, chosen by entry id. The fragment is kept only as the
 * origin for navigation.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import com.airbnb.epoxy.EpoxyController
import com.lanravik.sentinel.ReportsListingBindingModel_
import com.lanravik.sentinel.state.EntryList
import com.lanravik.sentinel.state.ReportState
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.R

class OtherReportsListBuilder(
    private val reportState: ReportState,
    private val fragment: ReportsFragment
) : Function1<EpoxyController, Unit> {
    override fun invoke(controller: EpoxyController) {
        // Each entry's id serves as both its Epoxy model id and the key that onItemClick switches
        // on, so ids need to be distinct within this list.
        reportState.otherReportsList.forEach { entry ->
            ReportsListingBindingModel_()
                .id(entry.id.toLong())
                .data(entry)
                .onClickReport { onItemClick(entry) }
                .addTo(controller)
        }
    }

    private fun onItemClick(entry: EntryList) {
        // Only id 0 leads anywhere; a tap on any other id has no effect.
        when (entry.id) {
            0 -> fragment.safeNavigate(ActionOnlyNavDirections(R.id.toDailyStatsFragment))
        }
    }
}
