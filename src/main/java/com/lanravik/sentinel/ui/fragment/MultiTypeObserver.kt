/*
 * Routes each LiveData emission to one of fourteen UI updates, picked by the switch code given at
 * construction. Code 12 and below each have a branch, and every other code takes the vehicle-entry
 * branch. What owner, source and the emitted value must be depends on the code. In some branches
 * owner is a binding, in others a fragment, and in code 9 a Boolean. A mismatched cast throws
 * ClassCastException. Only code 8 uses the instance's own state, which records the loading state
 * it has already registered on.
 */
package com.lanravik.sentinel.ui.fragment

import com.lanravik.sentinel.ui.adapter.CompanyListAdapter
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.network.model.Visitor
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.network.model.CommercialVehicle
import com.lanravik.network.model.VehicleModel
import com.lanravik.paging.PageData
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.CabServiceProviderState
import com.lanravik.sentinel.state.DropDownVisibilityState
import com.lanravik.sentinel.state.EntryWithFlatSectionState
import com.lanravik.sentinel.state.ReportState
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.AddRegularVisitorBinding
import app.databinding.FragmentRegularVisitorDetailsEditBinding
import app.databinding.DeliveryEntryBinding
import app.databinding.DeliveryEntryFlatSelectionBinding
import app.databinding.LayoutCommercialVehicleListBinding
import app.databinding.EpoxyListsBinding
import app.databinding.FragmentRegularVisitorInsideBinding
import app.databinding.GuardApprovalListBinding
import app.databinding.SearchBinding
import app.databinding.FragmentVehicleEntryBinding
import app.databinding.VehicleSearchBinding
import com.lanravik.network.model.RegularVisitorRow

public class MultiTypeObserver(
    private val switch: Int,
    private val owner: Any?,
    private val source: Any?
) : Observer<Any?> {

    /**
     * Holds the last state object code 8 attached an observer to. It is compared by identity, so
     * repeated true emissions for the same state register only once per instance. A different
     * state object gets its own registration.
     */
    private var observedHistoryState: Any? = null

    override fun onChanged(any: Any?) {

        when (switch) {
            0 -> {

                val binding = owner as AddRegularVisitorBinding
                val fragment = source as AddRegularVisitor2Fragment
                val password = any as Boolean
                println("Observed")
                // True paints the card with the highlight colour, false with the normal colour.
                if (password) {

                    binding.cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.button_highlight_color
                        )
                    )
                } else {

                    binding.cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.button_normal_color
                        )
                    )
                }
            }

            1 -> {

                val fragment = owner as CommercialVehicleHistoryFragment
                val data = source as PageData<VehicleModel.Row>
                val loadingState = any as Boolean

                // Only a false emission submits anything. What it submits is the PageData captured
                // at construction, not the emitted value.
                if (!loadingState) {
                    fragment.adapter.submitList(data.items)
                }
            }

            2 -> {

                val fragment = owner as CommercialVehicleListFragment
                val binding = source as LayoutCommercialVehicleListBinding
                val data = any as PageData<CommercialVehicle>
                // The card setup is an extension scoped to the fragment, so it is called inside
                // with(fragment) on the binding. The no-data view shows only when the emitted page
                // has no items.
                with(fragment) { binding.setupCommercialVehicleCard(data.items) }
                binding.noDataFound.isVisible = data.items.isEmpty()
            }

            3 -> {

                val fragment = owner as DeliveryEntryForExistingFragment
                val binding = source as DeliveryEntryBinding
                val storeList = any as List<String>

                // A new adapter over the emitted store names replaces the fragment's adapter on
                // every emission.
                fragment.companyAdapter = ArrayAdapter(
                    fragment.requireContext(),
                    R.layout.simple_list_item_layout,
                    R.id.spinnerText,
                    storeList
                )


                // Posting defers the dropdown work to the view's message queue on the main thread,
                // so it runs after the adapter above is set.
                binding.destinationDropdown.post(
                    BindingDispatchRunnable(0, binding, fragment)
                )

            }

            4 -> {

                val binding = owner as DeliveryEntryFlatSelectionBinding
                val fragment = source as DeliveryEntryWithFlatSelectionFragment
                val state = any as EntryWithFlatSectionState

                // The group is visible only when unitList is neither null nor empty.
                binding.group.isVisible = !state.unitList.isNullOrEmpty()

                // A null list keeps the previous models, and an empty list rebuilds the list with
                // no units.
                state.unitList?.let { unitList ->
                    binding.recyclerView.withModels(DeliveryEntryWithFlatSelectionFragment.UnitListBuilder(unitList, fragment))
                }

            }

            5 -> {

                val fragment = owner as DeliveryHistoryFragment
                val pageData = source as PageData<VisitorLogModel.VisitorLogResult>
                val value = any as Boolean
                // As in code 1, a false emission submits the captured page's items and a true one
                // does nothing.
                if (!value) {
                    val deliveryList = pageData.items
                    fragment.adapter.submitList(deliveryList)
                }
            }

            6 -> {

                val fragment = owner as GuardApprovalFragment
                val binding = source as GuardApprovalListBinding
                val pageData = any as PageData<GuardApprovalModel.GuardApprovalVisitor>
                fragment.populateList(binding, pageData.items)
            }

            7 -> {

                val binding = owner as FragmentRegularVisitorDetailsEditBinding
                val fragment = source as RegularVisitorDetailsEditFragment
                val visitor = any as Visitor

                // A null or empty category name changes nothing. Any other name shows the label,
                // but only "Maid", "Cook" and "Driver" mark a tile.
                if (!visitor.selectedCategory?.categoryName.isNullOrEmpty()) {

                    binding.label.show()
                    binding.label.text = visitor.selectedCategory?.categoryName

                    // Each name only marks its own tile and icon. Tiles marked by earlier
                    // emissions are not cleared here.
                    when (visitor.selectedCategory?.categoryName) {

                        "Maid" -> {

                            binding.scanImage.background = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.add_circle_icon
                            )

                            binding.iconOne.show()
                        }


                        "Cook" -> {

                            binding.photoImage.background = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.add_circle_icon
                            )

                            binding.iconThree.show()
                        }

                        "Driver" -> {

                            binding.idImage.background = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.add_circle_icon
                            )

                            binding.iconTwo.show()

                        }
                    }
                }
            }

            8 -> {

                val fragment = owner as RegularVisitorHistoryFragment
                val binding = source as SearchBinding
                val isLoading = any as Boolean

                // Only a true emission registers the history observer, once per state, scoped to
                // the fragment's lifecycle. A null anywhere in the chain skips registration.
                if (isLoading) {
                    val state = fragment.viewModel.pagedList
                        ?.source
                        ?.state
                    if (state != null && state !== observedHistoryState) {
                        observedHistoryState = state
                        state.observe(fragment, HistoryLoadingObserver(binding, fragment, isLoading))
                    }
                }

            }

            9 -> {

                // The loading flag is fixed at construction, so this branch updates the no-data
                // view only if it was built with false.
                val isLoading = owner as Boolean
                val binding = source as SearchBinding
                val pageData = any as PageData<VisitorLogModel.VisitorLogResult>

                if (!isLoading) {

                    // Null or empty items show the no-data view, and any items hide it.
                    if (pageData.items.isNullOrEmpty()) {
                        binding.noDataFound.show()
                    } else {
                        binding.noDataFound.hide()
                    }
                }
            }

            10 -> {

                val fragment = owner as RegularVisitorInsideFragment
                val binding = source as FragmentRegularVisitorInsideBinding
                val pageData = any as PageData<RegularVisitorRow>
                // The card setup gets the emitted items, and the empty view shows only when that
                // list is empty.
                fragment.setupRegularVisitorCard(binding, pageData.items)
                binding.emptyView.isVisible = pageData.items.isEmpty()
            }

            11 -> {

                val fragment = owner as ReportsFragment
                val binding = source as EpoxyListsBinding
                val state = any as ReportState

                // Third List
                binding.thirdList.layoutManager = GridLayoutManager(fragment.requireContext(), 3)
                binding.thirdList.withModels(VisitorReportsListBuilder(state, fragment))

                // Second List
                binding.secondList.layoutManager = GridLayoutManager(fragment.requireContext(), 3)
                binding.secondList.withModels(VehicleReportsListBuilder(state, fragment))

                // First List
                binding.firstList.layoutManager = GridLayoutManager(fragment.requireContext(), 3)
                binding.firstList.withModels(OtherReportsListBuilder(state, fragment))
            }

            12 -> {

                val fragment = owner as ResidentVehicleSearchFragment
                val binding = source as VehicleSearchBinding
                val state = any as DropDownVisibilityState

                // Only the parking list in the emitted state is used.
                fragment.setupParkingAdapter(binding, state.parkingList)
            }

            else -> {

                val fragment = owner as VehicleEntryFragment
                val binding = source as FragmentVehicleEntryBinding
                // The state may be null, and then the adapter is built with a null provider list.
                val state = any as CabServiceProviderState?

                binding.recyclerList.adapter =
                    CompanyListAdapter(state?.cabProviderList) { company ->
                        // The picked provider is stored and the entry checked again.
                        fragment.viewModel.entryState.value = fragment.viewModel.entryState.value?.copy(
                            selectedCabProviderText = company.companyName,
                            selectedCabProviderTextVisibility = true,
                            selectedCabProvider = company
                        )
                        fragment.viewModel.isValidDataAndNavigate()
                    }
            }

        }

    }
}
