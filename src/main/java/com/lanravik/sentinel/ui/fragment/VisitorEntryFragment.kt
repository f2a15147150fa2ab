package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.activity.MultiObserver
import com.lanravik.sentinel.ui.helper.CheckBoxBinder
import com.lanravik.sentinel.util.HoldStepper
import com.lanravik.sentinel.util.TextChangedWatcher
import com.lanravik.sentinel.util.showFragmentToast
import com.lanravik.sentinel.viewmodel.VisitorEntryViewModel
import app.databinding.FormFieldsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VisitorEntryFragment : BaseFragment() {
    private val cache: LinkedHashMap<Any, Any> = LinkedHashMap()
    private val args: VisitorEntryFragmentArgs by navArgs()

    private val viewModel by viewModel<VisitorEntryViewModel> { parametersOf(args.visitorData) }
    override val layoutId get(): Int = R.layout.form_fields
    override fun onBindingCreated(binding: ViewDataBinding) {
        (binding as FormFieldsBinding).run {
            this@VisitorEntryFragment.viewModel.entryState.observe(this@VisitorEntryFragment, MultiObserver(binding, 4))
            this@VisitorEntryFragment.viewModel.errorEvent.observe(this@VisitorEntryFragment, Observer {
                it?.let { (idRes, message) ->
                    showFragmentToast(idRes, message)
                }
            })
            // Three more observers are attached before the view model is set on the binding, so
            // they are in place before any bound view reacts.
            this@VisitorEntryFragment.viewModel.stateList.observe(
                this@VisitorEntryFragment,
                SwitchingStateAdapter(3, this@VisitorEntryFragment, binding))
            this@VisitorEntryFragment.viewModel.submitEvent.observe(this@VisitorEntryFragment, Observer {
                // A non-null id marks a duplicate. The message is formatted with that id, and the
                // QR screen gets a VisitorData carrying the returned id and the original visitor
                // type. Without an id, the original arguments pass through unchanged.
                it?.let { (id, nameRes) ->
                    val message = if (id != null) {
                        getString(nameRes, id)
                    } else {
                        getString(nameRes)
                    }
                    val data = if (id != null) {
                        VisitorData(it.id, args.visitorData.visitorTypeId, null, null)
                    } else {
                        args.visitorData
                    }
                    // Both dialog callbacks lead to the QR code screen with the same data. Only
                    // the message and the duplicate flag differ between the two cases.
                    createVisitorConfirmDialog(
                        requireContext(),
                        message,
                        {
                            fragmentVisibility = View.GONE
                            activity.navigateTo(R.id.qrCodeFragment, data)
                        },
                        {
                            fragmentVisibility = View.GONE
                            activity.navigateTo(R.id.qrCodeFragment, data)
                        }, isDuplicate = id != null
                    ).show()
                }
            })
            this@VisitorEntryFragment.viewModel.visitorNavigationEvent.observe(this@VisitorEntryFragment, Observer {
                // Null or empty events are ignored, so only a real value opens the details screen.
                if(!it.isNullOrEmpty()) {
                    fragmentVisibility = View.GONE
                    activity.navigateTo(
                        R.id.visitorDetailsFragment,
                        args.visitorData
                    )
                }
            })
            fragmentVisibility = View.GONE
            // Set the view model to the binding.
            this.viewModel = this@VisitorEntryFragment.viewModel
            setViewModelGroups(this@VisitorEntryFragment.viewModel)
            // The counter stays within 0..20, moving by 1 per 200 ms while held. It stops at
            // either bound instead of wrapping.
            HoldStepper(HoldStepper.Builder().apply {
                primaryView = mCounter
                secondaryView = mRemove
                minValue = 0
                maxValue = 20
                wrapAround = false
                intervalMillis = 200
                step = 1
                listener = CounterTextListener(binding)
            })

            mTwoButton.setOnCheckedChangeListener(VehicleCheckedChangeListener(this@VisitorEntryFragment, binding))
            mYesButton.setOnCheckedChangeListener(VehicleCheckedChangeListener2(this@VisitorEntryFragment))
            CheckBoxBinder.bindVehicleCheckBox(mCheckBox, etVehicleNumber)

            // This watcher acts only when the vehicle option is set to Yes. The expected length is
            // 4 characters when lastFourDigit is set and 8 otherwise. Input is stored and
            // validated only at exactly that length and only when vehicleType is non-zero. Any
            // other length at or above it shows the vehicle type message. Shorter input is
            // ignored.
            val vehicleTypeTextWatcher = TextChangedWatcher { s ->
                this@VisitorEntryFragment.viewModel.entryState.value?.let {
                    if (it.vehicleCheckedStatusYes) {
                        if (it.lastFourDigit) {
                            when {
                                (s.length == 4 && (this@VisitorEntryFragment.viewModel.entryState.value?.vehicleType != 0)) -> {
                                    this@VisitorEntryFragment.viewModel.setVehicleNumber(s)
                                    this@VisitorEntryFragment.viewModel.validate()
                                }
                                (s.length >= 4) -> {
                                    showFragmentToast(
                                        0,
                                        "Please enter vehicle type either Two Wheeler or Four Wheeler"
                                    )
                                }
                            }
                        } else {
                            when {
                                (s.length == 8 && (this@VisitorEntryFragment.viewModel.entryState.value?.vehicleType != 0)) -> {
                                    this@VisitorEntryFragment.viewModel.setVehicleNumber(s)
                                    this@VisitorEntryFragment.viewModel.validate()
                                }
                                (s.length >= 8) -> {
                                    showFragmentToast(
                                        0,
                                        "Please enter vehicle type either Two Wheeler or Four Wheeler"
                                    )
                                }
                            }
                        }
                    }
                }
            }
            etVehicleNumber.addTextChangedListener(vehicleTypeTextWatcher)
        }
    }

    override fun clearViewCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
