package com.lanravik.sentinel.ui.fragment

import androidx.databinding.ViewDataBinding
import androidx.navigation.ActionOnlyNavDirections
import com.lanravik.sentinel.util.navigateTo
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

        binding.llInsideList.setDebouncedClickListener {
            // The inside list and the guard approval list open the same destination type. Only the
            // 0 or 1 argument tells them apart.
            navigateTo(VisitorListDirections(0))
        }

        binding.llGuardApprovalList.setDebouncedClickListener {
            navigateTo(VisitorListDirections(1))
        }

        binding.llRegularVisitorInsideList.setDebouncedClickListener {
            navigateTo(ActionOnlyNavDirections(2131362420))
        }

        binding.btnRegularVisitorCode.setDebouncedClickListener {
            navigateTo(RegularVisitorCodeDirections(null, null))
        }

        binding.llGuestList.setDebouncedClickListener {
            navigateTo(ActionOnlyNavDirections(2131362414))
        }

        binding.llCommercialList.setDebouncedClickListener {
            navigateTo(ActionOnlyNavDirections(2131362407))
        }
    }

}
