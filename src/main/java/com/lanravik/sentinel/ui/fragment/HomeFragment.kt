/*
 * Dashboard screen: binds DashboardViewModel to its layout, asks it to load dashboard data, and
 * maps each tile or button tap to a navigation destination. Every tap goes through a debounced
 * listener and safeNavigate. Two tiles share one visitor-list destination and differ only in the
 * integer argument they pass.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.databinding.ViewDataBinding
import androidx.navigation.ActionOnlyNavDirections
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.setDebouncedClickListener
import com.lanravik.sentinel.viewmodel.DashboardViewModel
import app.databinding.DashboardBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lanravik.sentinel.R

class HomeFragment : BaseFragment() {

    private val viewModel by viewModel<DashboardViewModel>()

    override val layoutId: Int
        get() = R.layout.fragment_home

    override fun onBindingCreated(binding: ViewDataBinding) {
        // A layout whose binding is not DashboardBaseBinding makes this cast throw
        // ClassCastException.
        binding as DashboardBaseBinding

        setViewModelGroups(viewModel)
        binding.viewModel = viewModel
        // Runs on every binding creation, so a rebuilt view reloads the data.
        viewModel.getDashboardData()

        binding.visitorLayout.setDebouncedClickListener {
            // Same destination as the guard tile, with argument 0 here and 1 there.
            safeNavigate(NavigateToVisitorListDirections(0))
        }

        binding.guardLayout.setDebouncedClickListener {
            safeNavigate(NavigateToVisitorListDirections(1))
        }

        binding.statusLayout.setDebouncedClickListener {
            safeNavigate(ActionOnlyNavDirections(R.id.navigate_to_regularVisitorInsideFragment))
        }

        binding.actionButton.setDebouncedClickListener {
            // Both arguments are passed as null.
            safeNavigate(NavigateToVerifyRegularVisitorDirections(null, null))
        }

        binding.alertLayout.setDebouncedClickListener {
            safeNavigate(ActionOnlyNavDirections(R.id.navigate_to_guestListFragment))
        }

        binding.vehicleLayout.setDebouncedClickListener {
            safeNavigate(ActionOnlyNavDirections(R.id.navigate_to_commercialVehicleListFragment))
        }
    }

}
