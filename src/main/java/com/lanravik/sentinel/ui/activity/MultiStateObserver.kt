/*
 * Routes LiveData emissions to screen-specific handlers chosen by an integer kind. Each branch
 * casts the target and the emitted value to fixed types. Kinds 1 and 2 apply the same five error
 * toasts to two different entry fragments. Kind 5 is the only branch that keeps state: it uses
 * lastLoadingObserver so that each new page of history data re-wires a single loading observer.
 * The fallback kind copies paged visitor items into VisitorHistoryViewModel.visitorLogs. A kind
 * that does not match its target's type fails with ClassCastException when the first value
 * arrives.
 */
package com.lanravik.sentinel.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import com.lanravik.network.model.CheckPointDetailsModel
import com.lanravik.network.model.PatrolData
import com.lanravik.network.model.VisitorResponse
import com.lanravik.paging.PageData
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.state.OtpVerificationOnProgressState
import com.lanravik.sentinel.state.VisitorEntryNewErrorState
import com.lanravik.sentinel.ui.fragment.AddNewVisitorFragment
import com.lanravik.sentinel.ui.fragment.DeliveryEntryForNewFragment
import com.lanravik.sentinel.ui.fragment.GuardPatrollingRoutesFragment
import com.lanravik.sentinel.ui.fragment.PatrolRouteFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorHistoryFragment
import com.lanravik.sentinel.ui.fragment.SendWarningDialogFragment
import com.lanravik.sentinel.ui.fragment.SwitchingStateObserver2
import com.lanravik.sentinel.ui.fragment.VisitorInformationChangeFragment
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.util.showFragmentToast
import com.lanravik.sentinel.util.showFragmentToastResource
import com.lanravik.sentinel.viewmodel.VisitorHistoryViewModel
import com.lanravik.sentinel.viewmodel.WrongParkingViewModel
import app.databinding.FragmentRegularVisitorInsideBinding
import app.databinding.RegularVisitorsBinding
import com.lanravik.sentinel.R
import android.widget.Toast

/**
 * Observer shared by several screens; [kind] selects which handler runs for [target].
 */
class MultiStateObserver(val target: Any, val kind: Int) : Observer<Any?> {

    /**
     * Only kind 5 uses this field. It holds the loading observer registered on the previous
     * emission, so that observer can be detached before a new one is added; it is null until the
     * first emission.
     */
    private var lastLoadingObserver: SwitchingStateObserver2? = null

    override fun onChanged(_result: Any?) {

        when (kind) {
            0 -> {
                val activity = target as CallActivity
                val result = _result as Boolean
                with(activity) {
                    // true selects the plain microphone icon and false the crossed-out one, and
                    // the icon is updated on every emission.
                    if (result){
                        binding.leftImage.setImageResource(R.drawable.ic_bx_microphone)
                    }else{
                        binding.leftImage.setImageResource(R.drawable.ic_bx_microphone_off)
                    }
                }
            }
            1 -> {
                val fragment = target as AddNewVisitorFragment
                val state = _result as VisitorEntryNewErrorState
                with(fragment) {
                    // All five error fields are passed on each emission, in this fixed order, so
                    // several toasts can be queued from one state.
                    showFragmentToastResource(state.profileImage, Toast.LENGTH_SHORT)
                    showFragmentToastResource(state.smsCodeError, Toast.LENGTH_SHORT)
                    showFragmentToastResource(state.vehicleNumberError, Toast.LENGTH_SHORT)
                    showFragmentToastResource(state.visitorAddressError, Toast.LENGTH_SHORT)
                    showFragmentToastResource(state.visitorNameError, Toast.LENGTH_SHORT)
                }
            }
            2 -> {
                val fragment = target as DeliveryEntryForNewFragment
                val state = _result as VisitorEntryNewErrorState
                with(fragment) {
                    showFragmentToastResource(state.profileImage, Toast.LENGTH_SHORT)
                    showFragmentToastResource(state.smsCodeError, Toast.LENGTH_SHORT)
                    showFragmentToastResource(state.vehicleNumberError, Toast.LENGTH_SHORT)
                    showFragmentToastResource(state.visitorAddressError, Toast.LENGTH_SHORT)
                    showFragmentToastResource(state.visitorNameError, Toast.LENGTH_SHORT)
                }
            }
            3 -> {
                val fragment = target as GuardPatrollingRoutesFragment
                @Suppress("UNCHECKED_CAST")
                val result = _result as List<PatrolData>
                with(fragment) {
                    // toList() gives submitList a fresh list instance instead of the emitted one.
                    adapter.submitList( result.toList())
                }
            }
            4 -> {
                val fragment = target as PatrolRouteFragment
                val result = _result as CheckPointDetailsModel
                with(fragment) {
                    // When results is null, null is submitted to the adapter.
                    adapter.submitList( result.results?.toList())
                }
            }
            5 -> {
                val fragment = target as RegularVisitorHistoryFragment
                @Suppress("UNCHECKED_CAST")
                val state = _result as PageData<VisitorResponse>
                with(fragment) {
                    // Each emission replaces the previous observer on loading with one for this
                    // page data, attached for the fragment's lifecycle.
                    this@MultiStateObserver.lastLoadingObserver?.let { viewModel.loadingState.removeObserver(it) }
                    // The new observer is built with this emission's page data, so the loading
                    // state is always paired with the latest page.
                    val loadingObserver = SwitchingStateObserver2(1, this, state)
                    this@MultiStateObserver.lastLoadingObserver = loadingObserver
                    // The fragment itself is the lifecycle owner here, so the observer is also
                    // removed when the fragment is destroyed.
                    viewModel.loadingState.observe(this, loadingObserver)
                }
            }
            6 -> {
                val myTicketBinding = target as FragmentRegularVisitorInsideBinding
                val state_ = _result as PagingState
                with(myTicketBinding) {
                    // Only Loading shows the bar; every other state hides it and stops the
                    // swipe-refresh spinner.
                    if (state_ is PagingState.Loading) {
                        progressBar.visibility = View.VISIBLE
                    } else {
                        progressBar.visibility = View.GONE
                        swipeRefreshLayout.isRefreshing=false
                    }
                }
            }
            7 -> {
                val regularVisitorsBinding = target as RegularVisitorsBinding
                val state = _result as Boolean
                with(regularVisitorsBinding) {
                    if (state)  progressBar.show() else progressBar.hide()
                }
            }
            8 -> {
                val sendWarningDialogFragment = target as SendWarningDialogFragment
                val state = _result as String
                with(sendWarningDialogFragment) {
                    // An empty string means there is no message. After one is shown, alertMessage
                    // is reset to "". That reset comes back through this observer as a new
                    // emission and is skipped by this check, which stops the toast from repeating.
                    if (state.isNotEmpty()){
                        showFragmentToast(Toast.LENGTH_SHORT, this, state)
                        viewModel.alertMessage.postValue("")
                        dismiss()
                    }
                }
            }
            9 -> {
                val fragmentVisitorInformationChangeBinding = target as VisitorInformationChangeFragment
                val state = _result as OtpVerificationOnProgressState
                with(fragmentVisitorInformationChangeBinding) {
                    // progressDialog must be set before any kind 9 emission arrives; the !! throws
                    // while it is null.
                    with(progressDialog!!) {
                        if (state.isOnProgress) {
                            setMessage(state.message)
                            // A null progress is shown as 0, and the message and progress are
                            // refreshed on every in-progress emission before show().
                            setProgress(state.progress ?: 0)
                            show()
                        } else {
                            // Any emission that is not in progress dismisses the dialog, even if
                            // it was never shown.
                            dismiss()
                        }
                    }
                }
            }
            else -> {
                val viewModel = target as VisitorHistoryViewModel
                @Suppress("UNCHECKED_CAST")
                val state = _result as PageData<VisitorResponse>
                // postValue hands the page items over asynchronously, so rapid emissions may
                // deliver only the latest list.
                viewModel.visitorLogs.postValue(state.items)
            }
        }
    }

}
