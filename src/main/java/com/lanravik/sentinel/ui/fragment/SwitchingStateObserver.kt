/*
 * Sends each LiveData value to one of seven screen updates, chosen by the viewState set at
 * construction. Each branch casts both owner and the value to the types it expects, so a
 * mismatched pair throws ClassCastException. Branches 0 and 2 toggle a progress bar from
 * SearchState, 3 toggles a loading dialog, 4 shows an error toast, 5 loads a profile image, 1
 * rebuilds a stats list, and any other value posts paging items to a view model.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.Toast
import androidx.lifecycle.Observer
import com.lanravik.network.model.OtherReportsModel
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.paging.PageData
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.DailyStats
import com.lanravik.sentinel.state.RegularVisitorCheckOutState
import com.lanravik.sentinel.state.SearchState
import com.lanravik.sentinel.state.VerifyRegularVisitorErrorState
import com.lanravik.sentinel.state.VisitorInformationChangeState
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.BindingAdapters.loadImageUri
import com.lanravik.sentinel.util.BindingAdapters.loadImageUrl
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.util.showFragmentToastResource
import com.lanravik.sentinel.viewmodel.RegularVisitorHistoryViewModel
import app.databinding.BaseActionBinding
import app.databinding.VisitorInformationChangeBinding

// The owner is a fragment, a binding or a view model, depending on viewState.
class SwitchingStateObserver(val owner: Any, val viewState: Int) :
    Observer<Any?> {

    override fun onChanged(it: Any?) {
        when(viewState){
            0 -> (owner as AllDetailsDialogFragment).apply {
                it as SearchState
                if (it.isSearchOnProgress) binding.progressBar.show() else binding.progressBar.hide()
            }
            1 -> (owner as DailyStatsFragment).apply {
                it as OtherReportsModel.DailyReportsResponse?
                val statsList = listOf(*arrayOf(DailyStats(R.drawable.ic_deigner_visitor, "Normal Visitor", it?.normalVisitorCount),DailyStats(R.drawable.paper_plan, "Regular Visitor", it?.regularVisitorCount),DailyStats(R.drawable.ic_cube, "Delivery", it?.deliveriesCount),DailyStats(R.drawable.ic_deigner_car, "Only Vehicles", it?.commercialVehicleCount),DailyStats(R.drawable.ic_report_resident_vehicle2, "Visitor Vehicles", it?.visitorVehicleCount),DailyStats(R.drawable.ic_report_guest2, "Guest", it?.guestCount)))
                adapter.submitList(statsList)
            }
            2 -> (owner as BaseActionBinding).apply {
                it as SearchState
                if (it.isSearchOnProgress) progressBar.show() else progressBar.hide()
            }
            3 -> (owner as RegularVisitorCheckOutFragment).apply {
                it as RegularVisitorCheckOutState
                if (it.checkOutOnProgress) loadingDialog.show() else loadingDialog.dismiss()
            }
            4 -> (owner as VerifyRegularVisitorFragment).apply {
                it as VerifyRegularVisitorErrorState
                // A toast appears only when emptyVerificationError is non-null.
                it.emptyVerificationError?.let { error ->
                    showFragmentToastResource(error, Toast.LENGTH_LONG)
                }
            }
            5 -> (owner as VisitorInformationChangeBinding).apply {
                it as VisitorInformationChangeState
                // The local Uri takes precedence, and the server URL is loaded only when no local
                // Uri is set.
                if (it.imageUriLocal == null)  loadImageUrl(ivProfile, it.imageUrlFromServer) else loadImageUri(ivProfile, it.imageUriLocal)
            }
            else -> (owner as RegularVisitorHistoryViewModel).apply {
                it as PageData<VisitorLogModel.VisitorLogResult>
                mutableVisitorLogs.postValue(it.items)
            }
        }
    }
}
