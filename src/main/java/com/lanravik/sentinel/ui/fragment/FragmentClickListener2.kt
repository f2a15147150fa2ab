/*
 * Handles taps for several guard-app screens from one View.OnClickListener, and the integer action
 * given at construction selects the behaviour. The owner and payload slots hold different types
 * for each action and are cast inside each branch, so a listener built with a mismatched pair only
 * fails with a ClassCastException when the view is tapped. Actions 0 to 3 deny an approval, open a
 * report history, pick the Cook category, or open the front camera for a patrol route. Any other
 * value refreshes the visitor-information screen.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.core.os.bundleOf
import app.databinding.FragmentAddRegularVisitorBinding
import app.databinding.VisitorInformationChangeBinding
import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.network.model.GuardPatrollingRoutesRows
import com.lanravik.sentinel.state.EntryList
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.navigateToCamera
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.util.showFragmentToast
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import com.lanravik.sentinel.R
import android.widget.Toast

class FragmentClickListener2(
    private val action: Int,
    private val owner: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val fragment = owner as GuardApprovalFragment
                val item = payload as GuardApprovalModel.GuardApprovalVisitor
                // The visitor id is forced non-null and widened to Long, so a null id throws here
                // before any popup is shown.
                fragment.showAlertPopup("DENIED", item.id!!.toLong())
            }
            1 -> {
                val adapter = owner as EntryList
                val fragment = payload as ReportsFragment
                // Visitor report tiles are routed by entry id; other ids are ignored.
                when (adapter.id) {
                    0 -> fragment.safeNavigate(ActionOnlyNavDirections(R.id.toVisitorHistoryFragment))
                    1 -> fragment.safeNavigate(ActionOnlyNavDirections(R.id.toRegularVisitorHistoryFragment))
                    2 -> fragment.safeNavigate(ActionOnlyNavDirections(R.id.toDeliveryHistoryFragment))
                }
            }
            2 -> {
                val fragment = owner as AddRegularVisitorFragment
                val binding2 = payload as FragmentAddRegularVisitorBinding
                val visitor = fragment.viewModel.visitorData.value
                if (visitor != null) {
                    // A visitor with a vehicle type but no vehicle number is blocked, while a
                    // visitor with neither or with both goes ahead.
                    if (visitor.vehicleNumber.isNullOrEmpty() && visitor.vehicleType != null) {
                        showFragmentToast(Toast.LENGTH_SHORT, fragment, "Vehicle Number is required")
                    } else {
                        // Highlight the tapped card and reset the other two
                        view.background =
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.blue_colored_background2)
                        binding2.tick3.show()
                        binding2.maidImg.background =
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.grey_colored_background)
                        binding2.tick1.hide()
                        binding2.driverImg.background =
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.grey_colored_background)
                        binding2.tick2.hide()
                        // Selects the category with id 3 and label Cook in the view model, and the
                        // same label is written to selectedCategory just below.
                        fragment.viewModel.selectCategory(AddRegularVisitorModel.ServiceProviderCategory(3, "https://assets.example/category_icons/cook.png", "Cook"))
                        binding2.selectedCategory.show()
                        binding2.selectedCategory.text = "Cook"
                        // visitorData is read again instead of reusing visitor, so the directions
                        // carry the value held after selectCategory has run.
                        fragment.safeNavigate(ToAddRegularVisitorDirections(fragment.viewModel.visitorData.value))
                    }
                }
            }
            3 -> {
                val fragment = owner as GuardPatrollingRoutesFragment
                val model = payload as GuardPatrollingRoutesRows
                // The tapped route's id is stored on the view model before navigating to the
                // camera, and a null id throws here.
                fragment.viewModel.selectedPosition = model.id!!
                fragment.navigateToCamera(bundleOf("isFrontCamera" to true))
            }
            else -> {
                val binding = owner as VisitorInformationChangeBinding
                val fragment = payload as VisitorInformationChangeFragment
                // The countdown text is made visible first, then the data is refreshed and the
                // countdown restarted on the same binding.
                binding.tvCountDown.visibility = View.VISIBLE
                fragment.viewModel.refresh()
                fragment.restartCountdown(binding)
            }
        }
    }
}
