/*
 * Shows one commercial vehicle from the navigation arguments, binding both the vehicle and a
 * Koin-built view model created with that same vehicle. Within BaseFragment's onBindingCreated
 * hook, it hides the bottom navigation and registers the view model for repository observers. It
 * also hands loading and checkedOut changes to their observers.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.viewmodel.CommercialVehicleDetailsViewModel
import app.databinding.CommercialVehicleDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CommercialVehicleDetailsFragment : BaseFragment() {

    companion object {
        const val NO_ID2 = 0
    }

    private val navArgs by navArgs<CommercialVehicleDetailsFragmentArgs>()

    private val viewModel: CommercialVehicleDetailsViewModel by viewModel {
        parametersOf(navArgs.vehicleData)
    }
    var loadingDialog: AlertDialog? = null

    override fun onBindingCreated(viewBinding: ViewDataBinding) {
        val binding = viewBinding as CommercialVehicleDetailsBinding
        // Takes effect because BaseFragment calls setContentVisibility only after this method
        // returns.
        fragmentVisibility = View.GONE
        binding.viewModel = viewModel
        binding.setVehicle(navArgs.vehicleData)
        // Must happen here, since BaseFragment attaches repository observers immediately after
        // onBindingCreated.
        setViewModelGroups(viewModel)
        
        // Built on each view creation but not shown here; it is kept in a field where the
        // observers can reach it.
        loadingDialog = BindingAdapters.createMessageDialog(requireContext(), "Loading...")
        
        viewModel.loading.observe(viewLifecycleOwner, CommercialVehicleLoadingObserver<Any>(this))
        viewModel.checkedOut.observe(viewLifecycleOwner, CommercialDetailsNavObserver(this))
    }

    override val layoutId get(): Int = R.layout.layout_vehicle_details_commercial

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
