/*
 * Drives the visitor entry form. The view model, built from the visitor data argument, is bound to
 * the layout, and its entry state, errors, state list, submit and visitor-edit events are each
 * observed for the life of the view. A stepper on two image buttons feeds a counter, and radio
 * groups pick the vehicle type. A text watcher on the vehicle number field passes the number to
 * the view model and validates only once it reaches the required length and a vehicle type is set.
 * The view cache is cleared when the view is destroyed.
 */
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
import android.widget.Toast

class VisitorEntryFragment : BaseFragment() {
    private val cache: LinkedHashMap<Any, Any> = LinkedHashMap()
    private val args: VisitorEntryFragmentArgs by navArgs()

    val viewModel by viewModel<VisitorEntryViewModel> { parametersOf(args.visitorData) }
    override val layoutId get(): Int = R.layout.visitor_entry_fragment
    override fun onBindingCreated(binding: ViewDataBinding) {
        (binding as FormFieldsBinding).run {
            // Registered on viewLifecycleOwner, so these observers stop with the view and are
            // added again for each new view without stacking up.
            this@VisitorEntryFragment.viewModel.entryState.observe(viewLifecycleOwner, MultiObserver(binding, 4))
            this@VisitorEntryFragment.viewModel.errorEvent.observe(viewLifecycleOwner, VisitorEntryErrorObserver(this@VisitorEntryFragment))
            this@VisitorEntryFragment.viewModel.stateList.observe(
                viewLifecycleOwner,
                SwitchingStateObserver2(3, this@VisitorEntryFragment, binding))
            // A submitted entry goes on to the flat selection with the updated visitor.
            this@VisitorEntryFragment.viewModel.submitEvent.observe(viewLifecycleOwner, VisitorEntryNavObserver(this@VisitorEntryFragment))
            // Editing the visitor opens the information change screen.
            this@VisitorEntryFragment.viewModel.visitorNavigationEvent.observe(viewLifecycleOwner, VisitorDetailObserver(this@VisitorEntryFragment))
            fragmentVisibility = View.GONE
            // Set the view model to the binding.
            this.viewModel = this@VisitorEntryFragment.viewModel
            setViewModelGroups(this@VisitorEntryFragment.viewModel)
            // The stepper's bounds are 0 and 20, with a step of 1, no wraparound and a 200 ms
            // interval; each change goes to CounterTextListener.
            HoldStepper(HoldStepper.Builder().apply {
                primaryView = firstImageButton
                secondaryView = secondImageButton
                minValue = 0
                maxValue = 20
                wrapAround = false
                intervalMillis = 200
                step = 1
                listener = CounterTextListener(binding)
            })

            radioGroupVehicleType.setOnCheckedChangeListener(VehicleCheckedChangeListener(this@VisitorEntryFragment, binding))
            radioGroupVehicleTypeOther.setOnCheckedChangeListener(VehicleTypeCheckedChangeListener(this@VisitorEntryFragment))
            // Links the last-four-digit checkbox to the vehicle number field; the watcher below
            // reads lastFourDigit from entryState, not from the checkbox itself.
            CheckBoxBinder.bindVehicleCheckBox(lastFourDigitCheckBox, vehicleNumberField)

            // Does nothing unless entryState has a value and the vehicle answer is yes. The
            // required length is 4 in last-four-digit mode, otherwise 8. Example in
            // last-four-digit mode: with a type chosen, typing "1234" stores the number and
            // validates; "123" does nothing; with vehicleType 0, "1234" shows the toast.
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
                                        Toast.LENGTH_SHORT,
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
                                        Toast.LENGTH_SHORT,
                                        "Please enter vehicle type either Two Wheeler or Four Wheeler"
                                    )
                                }
                            }
                        }
                    }
                }
            }
            vehicleNumberField.addTextChangedListener(vehicleTypeTextWatcher)
        }
    }

    override fun clearViewCache() {
        cache.clear()
    }

    /**
     * The cache is cleared only after super.onDestroyView() returns.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
