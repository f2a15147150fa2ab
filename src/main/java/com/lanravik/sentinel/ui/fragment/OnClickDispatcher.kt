/*
 * Routes clicks for several screens through one listener whose kind selects the action: calling a
 * unit's phone, opening a report tile, choosing the Maid category for a new regular visitor,
 * showing a patrol route's checkpoints, or passing a unit's phone to a dialog callback. Each kind
 * must be built with the matching model and fragment or binding, or a cast throws
 * ClassCastException at click time. Kind 2 reverses the roles, with target as the fragment and
 * owner as the binding.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.core.content.ContextCompat
import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.network.model.GuardPatrollingRoutesRows
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.EntryList
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.util.showFragmentToast
import app.databinding.FragmentAddRegularVisitorBinding
import androidx.navigation.ActionOnlyNavDirections
import com.lanravik.sentinel.util.callNumber
import android.widget.Toast

class OnClickDispatcher(
    private val kind: Int,
    private val target: Any?,
    private val owner: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val unit = target as com.lanravik.network.model.Unit
                val fragment = owner as AddRegularVisitor2Fragment
                // A unit without a phone number makes the click do nothing; otherwise callNumber
                // gets a callback that forwards both numbers it supplies to the view model.
                unit.phoneNumber?.let { phone ->
                    fragment.callNumber(phone) { toNumber, phoneNumber ->
                        fragment.viewModel.getKnowlarityNumber(toNumber, phoneNumber)
                    }
                }
            }
            1 -> {
                val entry = target as EntryList
                val fragment = owner as ReportsFragment
                // Other report tiles: only id 0 (daily stats) has an action.
                when (entry.id) {
                    // Any other id falls through the when without effect.
                    0 -> fragment.safeNavigate(ActionOnlyNavDirections(R.id.toDailyStatsFragment))
                }
            }
            2 -> {
                val fragment = target as AddRegularVisitorFragment
                val binding = owner as FragmentAddRegularVisitorBinding

                val visitor = fragment.viewModel.visitor.value
                // A null visitor makes the click do nothing.
                if (visitor != null) {
                    // Vehicle number is required once a vehicle type is selected
                    val vehicleNumber = visitor.vehicleNumber
                    // Example: a set vehicleType with vehicleNumber "" shows the toast and stops,
                    // while a null vehicleType lets an empty number through to selection.
                    if (vehicleNumber.isNullOrEmpty() && visitor.vehicleType != null) {
                        showFragmentToast(Toast.LENGTH_SHORT, fragment, "Vehicle Number is required")
                    } else {

                        // The clicked view gets the outlined style and tick1, while the cook and
                        // driver options are reset to grey with their ticks hidden, so only this
                        // option appears selected.
                        view.background = ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.bg_outlined_category_button
                        );
                        binding.tick1.show()
                        binding.cookImg.background = ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.bg_round_grey
                        )
                        binding.tick3.hide()
                        binding.driverImg.background = ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.bg_round_grey
                        )
                        binding.tick2.hide()

                            // The category id, icon and name are fixed here for the Maid option.
                            fragment.viewModel.selectCategory(AddRegularVisitorModel.ServiceProviderCategory(1,
                                "https://cdn.example/category_icons/maid.png",
                                "Maid"
                            ))
                            binding.selectedCategory.show()
                            binding.selectedCategory.text = "Maid"

                            // Read again after selectCategory instead of reusing the earlier
                            // value, so navigation carries the visitor as it stands after the
                            // selection.
                            val visitor = fragment.viewModel.visitor.value
                            fragment.safeNavigate(ToAddRegularVisitorDirections(visitor))

                    }
                }
            }
            3 -> {
                val route = target as GuardPatrollingRoutesRows
                val fragment = owner as GuardPatrollingRoutesFragment

                // Show bottom sheet with route and respective checkpoints
                val bottomSheet = CheckpointsBottomSheetFragment(
                    scopeId = route.id!!,
                    title = route.routeName!!
                )
                // Shown through the child fragment manager, so it belongs to this fragment, under
                // a fixed tag.
                bottomSheet.show(
                    fragment.childFragmentManager,
                    "CheckpointsBottomSheetFragment"
                )
            }
            else -> {
                val item = target as GuardApprovalModel.VisitorAuthUnitAssociations
                val fragment = owner as ViewDetailsDialogFragment

                val selectedPhone = item.unit?.phoneNumber
                // The callback runs only when the association has a unit with a phone number.
                selectedPhone?.let{fragment.onSelectedCallback(it)}
            }
        }
    }
}
