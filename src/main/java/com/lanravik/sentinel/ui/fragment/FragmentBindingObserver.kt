/*
 * Routes LiveData emissions to one of several screen updates chosen by caseIndex, casting owner
 * and extra to the binding and fragment that case expects. Each case reads one state type and
 * redraws images, list models, progress, dialogs or colors from it. Case 2 attaches a second
 * pager-state observer once, and the default case swaps its loading observer on every emission. A
 * caseIndex paired with the wrong owner, extra or value type fails with a ClassCastException.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.lanravik.network.model.CommercialVehicle
import com.lanravik.paging.PageData
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.NewVisitorEntryState
import com.lanravik.sentinel.state.ResidentInfoDetailsState
import com.lanravik.sentinel.state.SearchState
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.BindingAdapters.loadImageUri
import com.lanravik.sentinel.util.BindingAdapters.loadImageUrl
import com.lanravik.sentinel.util.show
import app.databinding.AddNewVisitorBinding
import app.databinding.BaseActionBinding
import app.databinding.LayoutCommercialVehicleListBinding
import app.databinding.GuardApprovalListBinding
import app.databinding.MultiListBindingBase
import app.databinding.RegularVisitorCheckOutBinding
import app.databinding.FragmentVisitorVehicleHistoryBinding

/**
 * caseIndex fixes the branch for the instance's lifetime; owner and extra swap roles between
 * cases, binding then fragment in case 0 but fragment then binding in case 1.
 */
class FragmentBindingObserver(private val caseIndex: Int, private val owner: Any, private val extra: Any) : Observer<Any?> {
    /**
     * Set once case 2 has registered its pager-state observer, so later non-loading states do not
     * add another.
     */
    private var dataObserverAttached = false
    /**
     * Last loading observer registered by the default case, kept so it can be removed before the
     * next one is added.
     */
    private var loadingObserver: MultiHistoryLoadingObserver? = null

    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                val binding = owner as AddNewVisitorBinding
                val fragment = extra as AddNewVisitorFragment
                (value as NewVisitorEntryState).let { state ->
                    if (state.imageUriLocal == null) {
                        // A local URI, when present, wins over the server URL; the server image
                        // loads only while no local image is set.
                        loadImageUrl(binding.avatarImage, state.imageUrlFromServer)
                    } else {
                        loadImageUri(binding.avatarImage, state.imageUriLocal)
                    }

                    val updateWithOtpHandling = state.otpVerificationStatus
                    fragment.updateDrawable(binding, updateWithOtpHandling)
                }
            }
            1 -> {
                val fragment = owner as CommercialVehicleListFragment
                val binding = extra as LayoutCommercialVehicleListBinding
                // The card list is drawn from this emission only while the fragment has no
                // vehiclePager; once one exists the emission is ignored.
                if (fragment.vehiclePager == null) {
                    val pageData = value as PageData<*>
                    with(fragment) { binding.setupCommercialVehicleCard(pageData.items as List<CommercialVehicle>) }
                    // An empty page shows the no-data view; any item hides it.
                    binding.noDataFound.visibility = if (pageData.items.isEmpty()) View.VISIBLE else View.GONE
                }
            }
            2 -> {
                val binding = owner as GuardApprovalListBinding
                val fragment = extra as GuardApprovalFragment
                (value as PagingState?).let { pagingState ->
                    if (pagingState is PagingState.Loading) {
                        // Progress shows only for a Loading state; any other state, null included,
                        // hides it.
                        binding.progressBar.show()
                    } else {
                        binding.progressBar.hide()
                        if (!dataObserverAttached) {
                            dataObserverAttached = true
                            // The pager-state observer uses the fragment as lifecycle owner and is
                            // added only on the first state that is not Loading.
                            fragment.viewModel.pager.state.observe(fragment, ViewStateObserver(binding, 4))
                        }
                    }

                }
            }
            3 -> {
                val fragment = owner as PatrolRouteFragment
                val binding = extra as BaseActionBinding
                (value as SearchState).let { state ->

                    with(state) {
                        // While a search runs, the fetching dialog shows and the card takes
                        // panel_action; otherwise the dialog is dismissed and the card turns
                        // panel_action_grey. A null dialog is skipped but the color still changes.
                        if (isSearchOnProgress) {
                            fragment.fetchingDialog?.show()
                            binding.cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.panel_action
                                )
                            )
                        } else {
                            fragment.fetchingDialog?.dismiss()
                            binding.cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(), R.color.panel_action_grey
                                )
                            )
                        }
                    }
                }
            }
            4 -> {
                val binding = owner as RegularVisitorCheckOutBinding
                val fragment = extra as RegularVisitorCheckOutFragment
                (value as PageData<*>?).let {
                    // Every emission, null included, builds a new controller from the page data
                    // and rebuilds the list's models.
                    binding.visitList.withModels(RegularVisitorCheckOutController(it,binding,fragment))

                }
            }
            5 -> {
                val fragment = owner as ResidentVehicleDetailsFragment
                val binding = extra as MultiListBindingBase
                (value as ResidentInfoDetailsState).let { state ->

                    with(binding)
                    {
                        with(fragment) {
                            // The three lists are rebuilt together from one state, each from its
                            // own field: units, parking spaces and vehicles.
                            firstList.withModels(
                                UnitModelsBuilder(
                                    fragment,
                                    state.unitList,
                                )
                            )
                            secondList.withModels(
                                ParkingSpaceModelsBuilder(
                                    fragment,
                                    state.parkingSpaces,
                                )
                            )
                            thirdList.withModels(
                                VehicleModelsBuilder(
                                    fragment,
                                    state.vehicleList,
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                // This branch serves every caseIndex other than 0 to 5.
                val fragment = owner as VisitorVehicleHistoryFragment
                val binding = extra as FragmentVisitorVehicleHistoryBinding
                (value as PagingState).let { pagingState ->
                    loadingObserver?.let { fragment.viewModel.loading.removeObserver(it) }
                    // Removing the previous observer first keeps one MultiHistoryLoadingObserver
                    // on loading at a time, built around the latest paging state; without it each
                    // emission would add another.
                    val newObserver = MultiHistoryLoadingObserver(pagingState, binding, 2, fragment)
                    loadingObserver = newObserver
                    fragment.viewModel.loading.observe(
                        fragment,
                        newObserver
                    )
                }
            }
        }
    }
}
