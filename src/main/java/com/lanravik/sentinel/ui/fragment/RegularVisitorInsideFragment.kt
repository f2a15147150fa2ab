package com.lanravik.sentinel.ui.fragment

import androidx.core.text.isDigitsOnly
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.lanravik.paging.PagingState
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.addScrollListener
import com.lanravik.sentinel.util.attachPager
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.viewmodel.RegularVisitorViewModel
import app.databinding.FragmentRegularVisitorInsideBinding
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Lists the regular visitors currently inside, with pull-to-refresh and two searches, by unit code
 * and by vehicle number, over the view model's single pager. Each search refreshes that pager with
 * one filter field. It then disables its own input and shows a clear icon, and re-enables the
 * other input, so only one filter is ever applied at a time. Every page emission rebuilds all
 * cards through addRegularVisitorCards. primaryPager and secondaryPager are only ever set to null
 * here.
 */
class RegularVisitorInsideFragment : BaseFragment() {

    override val layoutId = R.layout.regular_visitor_inside_list_fragment

    val viewModel: RegularVisitorViewModel by viewModel()
    var primaryPager: PagingController<RegularVisitorRow>? = null
    var secondaryPager: PagingController<RegularVisitorRow>? = null

    override fun onBindingCreated(binding: ViewDataBinding) {
        val insideBinding = binding as FragmentRegularVisitorInsideBinding
        with(viewModel) {
            setViewModelGroups(this)
            insideBinding.rvWithVehicleList.attachPager(pager)
            // Each page ends any pull-to-refresh spinner and replaces all cards with page.items.
            pager.state.observe(viewLifecycleOwner) { page ->
                insideBinding.swipeRefreshLayout.isRefreshing = false
                setupRegularVisitorCard(insideBinding, page.items)
            }
            val loadStateData = pager.source.state
            // If the binding has no lifecycleOwner, load states are never observed, and errors
            // neither hide the loader nor stop the spinner.
            val lifecycleOwner = insideBinding.lifecycleOwner
            if (lifecycleOwner != null) {
                loadStateData.observe(lifecycleOwner) { loadStates ->
                    // Hide the loader when a refresh fails outside of a pull-to-refresh
                    if (!insideBinding.swipeRefreshLayout.isRefreshing && loadStates is PagingState.Error) {
                        insideBinding.progressBar.isVisible = false
                    }
                    // This runs after the check above. On an error during pull-to-refresh, the
                    // progress bar is left as it is and only the spinner stops.
                    if (loadStates is PagingState.Error) {
                        insideBinding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            }
        }

        // Pull-to-refresh drops both search filters and re-enables both inputs, but the typed text
        // stays in the fields.
        insideBinding.swipeRefreshLayout.setOnRefreshListener {
            primaryPager = null
            secondaryPager = null
            insideBinding.primarySearch.isEnabled = true
            insideBinding.primaryIcon.setImageResource(R.drawable.ic_search)
            insideBinding.rvWithVehicleList.attachPager(viewModel.pager)
            viewModel.pager.refresh(null, null)
            insideBinding.secondarySearch.isEnabled = true
            insideBinding.secondaryIcon.setImageResource(R.drawable.ic_search)
        }

        // Unit-code search. Blank text or an all-digit value equal to zero, such as "0" or "000",
        // resets to the unfiltered list. Text with any non-digit, such as "12A", is ignored and
        // leaves the list unchanged. Text like "0412" filters by UNIT_CODE.
        subscriptionBag.add(
            insideBinding.primarySearch.textChanges()
                .debounce(930L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { filter -> filter.toString() }.subscribe { query ->

                    if (query.isNotBlank()) {
                        // toBigInteger parses all-digit input of any length without overflow, so a
                        // long run of zeros still counts as zero.
                        if (query.isDigitsOnly() && query.toBigInteger().signum() == 0) {
                            resetPrimaryList(insideBinding)
                            return@subscribe
                        } else {
                            if (query.isDigitsOnly().not()) {
                                return@subscribe
                            }
                        }
                        primaryPager = null
                        insideBinding.rvWithVehicleList.attachPager(viewModel.pager)
                        viewModel.pager.refresh(
                            filterText = query,
                            filterField = Regular.UNIT_CODE.value
                        )
                        insideBinding.secondarySearch.isEnabled = true
                        insideBinding.secondaryIcon.setImageResource(R.drawable.ic_search)
                        // The primary input stays disabled until its reset, a pull-to-refresh or a
                        // vehicle search re-enables it.
                        insideBinding.primarySearch.isEnabled = false
                        insideBinding.primaryIcon.setImageResource(R.drawable.ic_clear)
                    } else {
                        resetPrimaryList(insideBinding)
                    }
                })

        subscriptionBag.add(
            insideBinding.secondarySearch.textChanges()
                .debounce(930L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { filter -> filter.toString() }.subscribe { query ->
                    if (query.isNotBlank()) {
                        // Vehicle-number search accepts any non-blank text, with no digit check.
                        secondaryPager = null
                        insideBinding.rvWithVehicleList.attachPager(viewModel.pager)
                        viewModel.pager.refresh(
                            filterText = query,
                            filterField = Regular.VEHICLE_NO.value
                        )
                        insideBinding.primarySearch.isEnabled = true
                        insideBinding.primaryIcon.setImageResource(R.drawable.ic_search)
                        insideBinding.secondarySearch.isEnabled = false
                        insideBinding.secondaryIcon.setImageResource(R.drawable.ic_clear)
                    } else {
                        resetSecondaryList(insideBinding)
                    }
                })

        insideBinding.rvWithVehicleList.addScrollListener {
            // Scrolling the list hides the soft keyboard.
            this.requireActivity().hideKeyboardFromFocus()
        }
    }

    fun setupRegularVisitorCard(
        insideBinding: FragmentRegularVisitorInsideBinding,
        list: List<RegularVisitorRow>
    ) {
        // withModels rebuilds every model on each call. The details callback opens the dialog for
        // the row's id, and the check-out callback navigates with the row and a flow tag string.
        insideBinding.rvWithVehicleList.withModels {
            addRegularVisitorCards(
                list,
                { visitor ->
                    AllDetailsDialogFragment(visitor.id).show(
                        childFragmentManager,
                        "AllDetailsDialogFragment"
                    )
                },
                {
                    AppLogger.d(it.toString())
                    this@RegularVisitorInsideFragment.safeNavigate(
                        NavigateToRegularVisitorCheckOutDirections(
                            it,
                            "FROM_REGULAR_VISITOR_LIST_FLOW",
                            null
                        )
                    )
                }
            )
        }
    }

    /**
     * Re-enables only the primary input. A disabled secondary input stays disabled even though the
     * refresh drops its filter.
     */
    fun resetPrimaryList(insideBinding: FragmentRegularVisitorInsideBinding) {
        primaryPager = null
        insideBinding.rvWithVehicleList.attachPager(viewModel.pager)
        viewModel.pager.refresh(null, null)
        insideBinding.primarySearch.isEnabled = true
        insideBinding.primaryIcon.setImageResource(R.drawable.ic_search)
    }


    /**
     * Re-enables only the secondary input. A disabled primary input stays disabled even though the
     * refresh drops its filter.
     */
    fun resetSecondaryList(insideBinding: FragmentRegularVisitorInsideBinding) {
        secondaryPager = null
        insideBinding.rvWithVehicleList.attachPager(viewModel.pager)
        viewModel.pager.refresh(null, null)
        insideBinding.secondarySearch.isEnabled = true
        insideBinding.secondaryIcon.setImageResource(R.drawable.ic_search)
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
