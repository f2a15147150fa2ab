/*
 * Shows the details of one resident vehicle. The view model is created with the vehicle data from
 * the navigation arguments, and each update of its details is passed to a FragmentBindingObserver
 * together with the multi-list binding.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.viewmodel.ResidentInfoDetailsViewModel
import app.databinding.MultiListBindingBase
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResidentVehicleDetailsFragment : BaseFragment() {
    
    /**
     * The parameters lambda runs only when the view model is first created, and navArgs is itself
     * lazy, so the args are read at that moment.
     */
    private val viewModel: ResidentInfoDetailsViewModel by viewModel(
        parameters = { parametersOf(navArgs.vehicleData) }
    )

    private val navArgs by navArgs<ResidentVehicleDetailsFragmentArgs>()

    override fun onBindingCreated(binding: ViewDataBinding) {
        binding as MultiListBindingBase
        fragmentVisibility = View.GONE
        setViewModelGroups(viewModel)
        viewModel.details.observe(viewLifecycleOwner) {
            // A new observer object is built for every emitted value.
            FragmentBindingObserver(5, this@ResidentVehicleDetailsFragment, binding).onChanged(it)
        }
    }

    override val layoutId: Int
        get() = R.layout.layout_resident_vehicle_details
    
}
