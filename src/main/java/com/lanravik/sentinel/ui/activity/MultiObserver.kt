/*
 * Routes LiveData emissions to screen-specific UI or view-model updates chosen by an integer kind.
 * Each kind casts the target to a fixed binding, fragment or view-model type and casts the emitted
 * value to a matching state type. The fallback kind copies paged vehicle log items into the view
 * model's logs LiveData. A target or value of the wrong type throws ClassCastException on the
 * first emission. The observer keeps no state of its own between emissions.
 */
package com.lanravik.sentinel.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import com.lanravik.network.model.VehicleModel
import com.lanravik.network.model.VisitorResponse
import com.lanravik.network.model.WithAndWithoutVehicleVisitorModel
import com.lanravik.paging.PageData
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.state.ImageCaptureState
import com.lanravik.sentinel.state.VisitorEntryState
import com.lanravik.sentinel.state.VisitorInformationErrorState
import com.lanravik.sentinel.ui.fragment.AllDetailsDialogFragment
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.util.showFragmentToastResource
import com.lanravik.sentinel.viewmodel.VehicleLogsByGuardViewModel
import app.databinding.DeliveryEntryForNewBinding
import app.databinding.FormFieldsBinding
import app.databinding.SwipeListBinding
import com.lanravik.sentinel.ui.fragment.VisitorInformationChangeFragment
import com.lanravik.sentinel.R
import android.widget.Toast

/**
 * Observer shared by several screens; [kind] selects which handler runs for [target].
 */
class MultiObserver(val target: Any, val kind: Int) : Observer<Any?> {

    override fun onChanged(_result: Any?) {

        when (kind) {
            0 -> {
                val activity = target as CallActivity
                // A null emission fails this non-null cast, so the source must always carry a
                // Boolean.
                val result = _result as Boolean
                with(activity) {
                    // true selects ic_speker_off and false selects ic_speker_on; the icon is
                    // recomputed on every emission.
                    if (result){
                        binding.speakerOn.setImageResource(R.drawable.ic_speker_off)
                    }else{
                        binding.speakerOn.setImageResource(R.drawable.ic_speker_on)
                    }
                }
            }
            1 -> {
                val dialogFragment = target as AllDetailsDialogFragment
                val result = _result as WithAndWithoutVehicleVisitorModel.GetVisitorUnitAssociationResponse
                with(dialogFragment) {
                    AllDetailsDialogFragment.bindVisitorDetails(this, result)
                }
            }
            2 -> {

                val binding = target as DeliveryEntryForNewBinding
                val imageCaptureState = _result as ImageCaptureState
                // A locally captured URI takes priority: the server URL is loaded only while
                // imageUriLocal is null.
                if (imageCaptureState.imageUriLocal == null) {
                    BindingAdapters.loadImageUrl(binding.ivCapturePhoto, imageCaptureState.imageUrlFromServer)
                } else {
                    BindingAdapters.loadImageUri(binding.ivCapturePhoto, imageCaptureState.imageUriLocal)
                }
            }
            3 -> {
                val binding = target as SwipeListBinding
                val state_ = _result as PagingState
                with(binding) {
                    // Only Loading shows the bar; every other state hides it and also ends any
                    // swipe-refresh spinner, which Loading leaves untouched.
                    if (state_ is PagingState.Loading) {
                        progressBar.visibility = View.VISIBLE
                    } else {
                        progressBar.visibility = View.GONE
                        refreshLayout.isRefreshing=false
                    }
                }
            }
            4 -> {
                val binding = target as FormFieldsBinding
                val state = _result as VisitorEntryState
                with(binding) {
                    // The vehicle section is shown or hidden on every emission, so it always
                    // follows vehicleCheckedStatusYes.
                    if (state.vehicleCheckedStatusYes) {
                        vehicleSection.visibility = View.VISIBLE
                    } else {
                        vehicleSection.visibility = View.GONE
                    }
                    // A vehicleType of 0 clears both radio groups; any other value leaves their
                    // current checks as they are.
                    if (state.vehicleType==0){
                        radioGroupVehicleType.clearCheck()
                        radioGroupVehicleTypeOther.clearCheck()
                    }

                }
            }
            5 -> {
                val fragmentVisitorInformationChangeBinding = target as VisitorInformationChangeFragment
                // The nullable cast accepts a null emission, in which case a null errorText is
                // passed on.
                val visitorInformationErrorState = _result as VisitorInformationErrorState?
                with(fragmentVisitorInformationChangeBinding) {
                    showFragmentToastResource(visitorInformationErrorState?.errorText, Toast.LENGTH_SHORT)
                }
            }
            else -> {
                val viewModel = target as VehicleLogsByGuardViewModel
                @Suppress("UNCHECKED_CAST")
                val state = _result as PageData<VehicleModel.Row>
                // postValue delivers the items asynchronously on the main thread, so this works
                // from any thread, but several quick emissions may collapse into the last one.
                viewModel.logs.postValue(state.items)
            }
        }
    }

}
