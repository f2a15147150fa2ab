/*
 * Handles clicks for several screens, choosing one of six actions from the switch code given at
 * construction. The switch code also fixes what owner and target must be: an alerts fragment and
 * an alert, a report fragment and a report tile, a visitor form and its binding, and so on. Each
 * cast throws ClassCastException if the caller pairs a code with the wrong objects. The listener
 * keeps no state of its own. Every action goes through fragment members, view-model calls or
 * navigation.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.core.content.ContextCompat
import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.network.model.GuardPatrollingRoutesRows
import com.lanravik.sentinel.R
import com.lanravik.sentinel.db.model.AlertsEntity
import com.lanravik.sentinel.state.EntryList
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.util.showFragmentToast
import app.databinding.FragmentAddRegularVisitorBinding
import app.databinding.SearchBinding
import androidx.navigation.ActionOnlyNavDirections
import android.widget.Toast

public class MultiTypeClickListener(
    private val switch: Int,
    private val owner: Any,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {

        // Codes 0 to 4 have their own branches, and any other value falls into the filter-reset
        // branch at the end.
        when (switch) {

            0 -> {
                // Clearing one alert asks for confirmation first.
                (owner as AlertsFragment).showPopUp((target as AlertsEntity).visitorId)
            }

            1 -> {

                // Approving a row opens the fragment's popup with the fixed status "AUTHORIZED"
                // and the row id widened to Long.
                val fragment = owner as GuardApprovalFragment
                // The item id is forced non-null, so a row with a null id throws.
                fragment.showAlertPopup("AUTHORIZED", (target as GuardApprovalModel.GuardApprovalVisitor).id!!.toLong())
            }

            2 -> {

                val entry = owner as EntryList
                val fragment = target as ReportsFragment
                // Vehicle report tiles: visitor vehicles (0) and commercial vehicles (1).
                when (entry.id) {
                    0 -> fragment.safeNavigate(ActionOnlyNavDirections(R.id.toVisitorVehicleHistoryFragment))
                    1 -> fragment.safeNavigate(ActionOnlyNavDirections(R.id.toCommercialVehicleHistory))
                }
            }

            3 -> {

                val fragment = owner as AddRegularVisitorFragment
                val binding = target as FragmentAddRegularVisitorBinding

                val visitor = fragment.viewModel.visitor.value

                // With no visitor in the view model, the click is ignored.
                if (visitor != null) {

                    // A vehicle type without a vehicle number blocks the step. For example, type
                    // set and number "" shows the toast and selects nothing. A null type lets the
                    // step go ahead even with no number.
                    if (visitor.vehicleNumber.isNullOrEmpty() && visitor.vehicleType != null) {
                        showFragmentToast(Toast.LENGTH_SHORT, fragment, "Vehicle Number is required")
                    } else {

                        // The clicked tile gets the selected icon and tick2 is shown. The cook and
                        // maid tiles are blanked and their ticks hidden, so only the driver tile
                        // stays marked.
                        view.background = ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.add_circle_icon
                        )

                        binding.tick2.show()

                        binding.cookImg.background = ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.blank_drawable
                        )

                        binding.tick3.hide()
                        binding.maidImg.background = ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.blank_drawable
                        )

                        binding.tick1.hide()
                        // Category id 2, an icon URL and the name "Driver" are fixed here rather
                        // than read from a category list.
                        fragment.viewModel.selectCategory(
                            AddRegularVisitorModel.ServiceProviderCategory(
                                2,
                                "https://media.example/category_icons/driver.png",
                                "Driver"
                            )
                        )

                        binding.selectedCategory.show()
                        binding.selectedCategory.text = "Driver"
                        // The visitor is read again after selectCategory rather than reused from
                        // the earlier local, and passed as the navigation argument.
                        fragment.safeNavigate(
                            ToAddRegularVisitorDirections(fragment.viewModel.visitor.value)
                        )
                    }
                }
            }

            4 -> {

                val item = owner as GuardPatrollingRoutesRows
                val fragment = target as GuardPatrollingRoutesFragment
                val routeId = item.id!!
                val routeName = item.routeName!!

                // The bottom sheet gets the route's id and name, forced non-null above, so a row
                // missing either throws before the sheet is built.
                val bottomSheetFragment = CheckpointsBottomSheetFragment(routeId,routeName)
                bottomSheetFragment.show(fragment.childFragmentManager,"CheckpointsBottomSheetFragment")
            }

            else -> {
                val binding = owner as SearchBinding
                val fragment = target as RegularVisitorHistoryFragment

                // The clicked view and the filter label are both hidden, so the cleared filter no
                // longer shows.
                view.hide()
                binding.selectedFilter.hide()

                // The shared request object is changed in place. The dates go back to the
                // fragment's empty values and unit and block are cleared, so the next query is
                // unfiltered.
                fragment.visitorLogRequest.apply {

                    fromDate = fragment.emptyFromDate
                    toDate = fragment.emptyToDate
                    unitId = null
                    blockId = null
                }

                // The reset request is run again with null as the second argument.
                fragment.viewModel.filteredQuery(fragment.visitorLogRequest, null)
            }
        }
    }
}
