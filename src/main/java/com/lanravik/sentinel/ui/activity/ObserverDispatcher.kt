/*
 * One LiveData Observer serves several screens, with kind choosing the branch and the cast of both
 * target and value. Kind 0 redraws the call screen from a GsmCall and, while active, restarts the
 * duration timer through ElapsedTimeMapper and CallTimerUpdater. Kinds 1 and 2 show error toasts,
 * 3 fills the regular visitor list, 4 routes the splash screen and 5 toggles a progress bar. Any
 * other kind forwards paged visitor logs into a view model.
 */
package com.lanravik.sentinel.ui.activity

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import com.lanravik.network.model.Rows
import com.lanravik.network.model.Visitor
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.paging.PageData
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.data.GsmCall
import com.lanravik.sentinel.state.EntryWithFlatSectionErrorState
import com.lanravik.sentinel.state.GuestVerificationErrorState
import com.lanravik.sentinel.ui.fragment.EntryWithFlatSelectionFragment
import com.lanravik.sentinel.ui.fragment.GuestVerificationFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorsFragment
import com.lanravik.sentinel.ui.fragment.SplashFragment
import com.lanravik.sentinel.util.finishFragmentActivity
import com.lanravik.sentinel.util.formatDuration
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.util.showFragmentToastResource
import com.lanravik.sentinel.viewmodel.VisitorVehicleHistoryViewModel
import app.databinding.SearchRefreshListBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLogger
import com.lanravik.sentinel.R
import android.widget.Toast

class ObserverDispatcher(
    val target: Any,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val activity = target as CallActivity
                val call = t as GsmCall
                // Example: RINGING hides the duration, keeps the avatar and shows the accept
                // button; ACTIVE shows the duration and hides accept.
                activity.binding.callDuration.visibility = when (call.status) {
                    GsmCall.Status.ACTIVE -> View.VISIBLE
                    else -> View.GONE
                }
                activity.binding.avatarImage.visibility = when (call.status) {
                    GsmCall.Status.DISCONNECTED -> View.GONE
                    else -> View.VISIBLE
                }
                // Once disconnected, closing the call screen is posted on the hang-up button to run
                // 1500 ms later.
                if (call.status == GsmCall.Status.DISCONNECTED) {
                    // Each DISCONNECTED emission queues its own delayed finish.
                    activity.binding.avatarImage.postDelayed({ activity.finish() }, 1500L)
                }
                when (call.status) {
                    GsmCall.Status.ACTIVE -> {
                        AppLogger.log(
                            "Call Activity System Time: " + System.currentTimeMillis() +
                                " Call connect time: " + call.callConnectTime
                        )
                        // Seconds already elapsed since the call connected; the timer continues from here
                        val elapsed = (System.currentTimeMillis() - call.callConnectTime) / 1000
                        // Integer division drops the remainder: 65,400 ms since connect gives 65,
                        // shown at once before the first tick.
                        activity.binding.callDuration.text = formatDuration(elapsed)
                        // Disposing the old subscription first keeps a repeated ACTIVE emission
                        // from running two timers on the same TextView.
                        activity.disposable.dispose()
                        // Each tick t becomes t + elapsed in ElapsedTimeMapper, which logs on
                        // pollTimer's thread, before observeOn moves it to the main thread for
                        // CallTimerUpdater.accept.
                        activity.disposable = activity.viewModel.pollTimer
                            .map(ElapsedTimeMapper(activity, elapsed))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CallTimerUpdater(activity))
                    }
                    // Stops the ticks; the last duration shown stays on screen.
                    GsmCall.Status.DISCONNECTED -> activity.disposable.dispose()
                    else -> {}
                }
                if (call.displayName.isNullOrEmpty()) {
                    activity.binding.callerName.hide()
                } else {
                    activity.binding.callerName.text = call.displayName
                    activity.binding.callerName.show()
                }
                // A null displayNumber shows "Unknown".
                activity.binding.callerNumber.text = call.displayNumber ?: "Unknown"
                activity.binding.acceptCall.visibility = when (call.status) {
                    GsmCall.Status.RINGING -> View.VISIBLE
                    else -> View.GONE
                }
            }
            1 -> {
                val fragment = target as EntryWithFlatSelectionFragment
                val state = t as EntryWithFlatSectionErrorState?
                fragment.showFragmentToastResource(state?.noUnitSelected, Toast.LENGTH_SHORT)
            }
            2 -> {
                val fragment = target as GuestVerificationFragment
                // A null emission makes this cast throw; only a non-null emptyVerificationError
                // shows a long toast.
                val state = t as GuestVerificationErrorState
                state.emptyVerificationError?.let {
                    fragment.showFragmentToastResource(it, Toast.LENGTH_LONG)
                }
            }
            3 -> {
                val fragment = target as RegularVisitorsFragment
                @Suppress("UNCHECKED_CAST")
                val list = t as List<Rows>
                // toList gives ListAdapter a new instance, since submitting the same list object
                // again is ignored.
                fragment.regularVisitorsAdapter.submitList(list.toList())
            }
            4 -> {
                val fragment = target as SplashFragment
                val isAuthenticated = t as Boolean?
                AppLogger.log("isAuthenticated " + isAuthenticated)
                // The !! throws NullPointerException on a null value; false goes to login, true to
                // the main activity.
                if (!isAuthenticated!!) {
                    fragment.safeNavigate(ActionOnlyNavDirections(R.id.navigate_to_loginScreen))
                } else {
                    fragment.safeNavigate(ActionOnlyNavDirections(R.id.navigate_to_mainActivity))
                    // The hosting activity is finished after navigation is requested.
                    fragment.finishFragmentActivity()
                }
            }
            5 -> {
                val binding = target as SearchRefreshListBinding
                // Only Loading shows the bar; every other state, including null, hides it.
                if (t is PagingState.Loading) {
                    binding.progressBar.show()
                } else {
                    binding.progressBar.hide()
                }
            }
            else -> {
                // In this branch the target is a view model rather than a UI object.
                val viewModel = target as VisitorVehicleHistoryViewModel
                @Suppress("UNCHECKED_CAST")
                val pageData = t as PageData<VisitorLogModel.VisitorLogResult>
                // visitorLogsView is the same MutableLiveData as the view model's private visitorLogs.
                (viewModel.visitorLogsView as MutableLiveData<List<VisitorLogModel.VisitorLogResult>>).postValue(pageData.items)
            }
        }
    }
}
