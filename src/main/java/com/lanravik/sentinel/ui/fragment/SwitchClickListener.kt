/*
 * Dispatches clicks for four screens by kind, casting target and payload to that screen's types. A
 * guard approval item opens a details dialog, and a patrol route row opens the front camera. The
 * vehicle entry screen opens its camera, and any other kind clears the visitor history filter and
 * reloads. Each branch changes only state on the fragment it is handed.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.network.model.GuardPatrollingRoutesRows
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.navigateToCamera
import app.databinding.FragmentVisitorHistoryBinding
import app.databinding.FragmentVehicleEntryBinding
import com.lanravik.sentinel.util.hideKeyboard
import com.lanravik.sentinel.util.callNumber
import com.lanravik.sentinel.R

class SwitchClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val item = target as GuardApprovalModel.GuardApprovalVisitor
                val fragment = payload as GuardApprovalFragment
                // The details dialog can call the resident, masked through Knowlarity.
                ViewDetailsDialogFragment(item) {
                    // A null number from the dialog becomes an empty string. The lookup goes to
                    // the view model with the two numbers that callNumber supplies.
                    fragment.callNumber(it.orEmpty()) { toNumber, phoneNumber ->
                        fragment.viewModel.getKnowlarityNumber(toNumber, phoneNumber)
                    }
                }.show(fragment.childFragmentManager, "ViewDetailsDialogFragment")
            }

            1 -> {
                val fragment = target as GuardPatrollingRoutesFragment
                val item = payload as GuardPatrollingRoutesRows
                val initialPosition = GuardPatrollingRoutesFragment.DEFAULT_POSITION
                // A route row with a null id throws NullPointerException here, before the camera
                // opens.
                fragment.viewModel.selectedPosition = item.id!!
                fragment.navigateToCamera(bundleOf("isFrontCamera" to true))
            }

            2 -> {
                val fragment = target as VehicleEntryFragment
                val binding = payload as FragmentVehicleEntryBinding
                val initialFlag = VehicleEntryFragment.VISIBLE_FLAG
                // The keyboard is closed only while the fragment has an activity; navigation runs
                // either way.
                fragment.activity?.let { hideKeyboard(it, binding.plateInput) }
                fragment.safeNavigate(ActionOnlyNavDirections(R.id.navigate_to_camera))
            }

            else -> {
                val binding = target as FragmentVisitorHistoryBinding
                val fragment = payload as VisitorHistoryFragment
                val initialFlag = VisitorHistoryFragment.INITIAL_FLAG
                // Hides the button and filter chip. It then restores the default date range with
                // no unit or block on the fragment's shared filterRequest and reloads.
                view.hide()
                binding.selectedFilter.hide()
                val request = fragment.filterRequest
                request.fromDate = fragment.defaultFromDate
                request.toDate = fragment.defaultToDate
                request.unitId = null
                request.blockId = null
                fragment.viewModel.reload()
            }
        }
    }
}
