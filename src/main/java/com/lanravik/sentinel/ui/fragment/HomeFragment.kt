package com.lanravik.sentinel.ui.fragment

import androidx.databinding.ViewDataBinding
import androidx.navigation.ActionOnlyNavDirections
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.setDebouncedClickListener
import com.lanravik.sentinel.viewmodel.DashboardViewModel
import app.databinding.DashboardBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment() {

    private val viewModel by viewModel<DashboardViewModel>()

    override val layoutId: Int
        get() = 2131558496

    override fun onBindingCreated(binding: ViewDataBinding) {
        // Throws ClassCastException if layoutId ever inflates a layout other than
        // DashboardBaseBinding.
        binding as DashboardBaseBinding

        setViewModelGroups(viewModel)
        binding.viewModel = viewModel
        // Dashboard data is requested each time the binding is created, not only once per
        // fragment.
        viewModel.getDashboardData()

        binding.visitorLayout.setDebouncedClickListener {
            // The inside list and the guard approval list open the same destination type. Only the
            // 0 or 1 argument tells them apart.
            safeNavigate(NavigateToVisitorListDirections(0))
        }

        binding.guardLayout.setDebouncedClickListener {
            safeNavigate(NavigateToVisitorListDirections(1))
        }

        binding.statusLayout.setDebouncedClickListener {
            safeNavigate(ActionOnlyNavDirections(2131362420))
        }

        binding.actionButton.setDebouncedClickListener {
            safeNavigate(NavigateToVerifyRegularVisitorDirections(null, null))
        }

        binding.alertLayout.setDebouncedClickListener {
            safeNavigate(ActionOnlyNavDirections(2131362414))
        }

        binding.vehicleLayout.setDebouncedClickListener {
            safeNavigate(ActionOnlyNavDirections(2131362407))
        }
    }

}
