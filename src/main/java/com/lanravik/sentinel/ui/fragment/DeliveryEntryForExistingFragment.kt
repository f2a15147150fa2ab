/*
 * Builds the delivery entry screen for an existing visitor: the view model is created from the
 * navigation argument's visitor data and bound to the layout, then each widget and live stream is
 * wired to a helper listener or observer that is given this fragment or the binding. User actions
 * such as the more button update the view model's entry state and call isValidDataAndNavigate, and
 * results come back through the observed events for navigation, errors, the visitor list,
 * e-commerce state and loading.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.ArrayAdapter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import app.databinding.DeliveryEntryBinding
import com.lanravik.sentinel.ui.helper.CheckBoxBinder
import com.lanravik.sentinel.util.HoldStepper
import com.lanravik.sentinel.util.setGroupClickListeners
import com.lanravik.sentinel.viewmodel.DeliveryEntryForExistingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Suppress("DEPRECATION")
class DeliveryEntryForExistingFragment : BaseFragment() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var companyAdapter: ArrayAdapter<String>
    private val navArgs: DeliveryEntryForExistingFragmentArgs by navArgs()
    /**
     * Public so helpers such as CompanyListCallback can change its state; Koin creates it lazily
     * on first access and passes the visitor data from the navigation arguments as its parameter.
     */
    val viewModel: DeliveryEntryForExistingViewModel by viewModel {
        parametersOf(navArgs.visitorData)
    }

    companion object {
        const val defaultInt = 0
    }

    override val layoutId get() = R.layout.layout_delivery_entry_for_existing
    override fun onBindingCreated(binding: ViewDataBinding) {
        // Shadows the parameter with the concrete type; the cast throws if the layout inflates a
        // different binding class.
        val binding = binding as DeliveryEntryBinding
        fragmentVisibility = View.GONE

        binding.viewModel = viewModel
        setViewModelGroups(viewModel)

        // Press-and-hold stepper between the two buttons, counting 0..20 in steps of 1 every 200 ms
        HoldStepper(HoldStepper.Builder().apply {
            primaryView = binding.ibPlus
            secondaryView = binding.ibMinus
            minValue = 0
            maxValue = 20
            wrapAround = false
            intervalMillis = 200
            step = 1
            listener = TimerTextListener(binding)
        })

        // Sets onClickMoreBtn on a copy of the current entry state before validating, so the same
        // check that a company pick triggers now runs with the more-button flag set.
        binding.groupMoreBtn.setGroupClickListeners {
            defaultInt
            (viewModel.entryState as MutableLiveData).value = viewModel.entryState.value?.copy(onClickMoreBtn = true)
            viewModel.isValidDataAndNavigate()
        }

        CheckBoxBinder.bindVehicleCheckBox(binding.confirmCheck, binding.noteInput)

        binding.noteInput.addTextChangedListener(DeliveryEntryTextWatcher(this@DeliveryEntryForExistingFragment))

        binding.radioGroup.setOnCheckedChangeListener(CheckedChangeListener(binding, 0))

        binding.radioGroupVehicleType.setOnCheckedChangeListener(ChoiceCheckListener(this, 1))


        // These observers use the view's lifecycle owner, so they stay registered
        // until the view is destroyed.
        viewModel.stateList.observe(viewLifecycleOwner, MultiTypeObserver(3, this@DeliveryEntryForExistingFragment, binding))

        // Registering on the view's lifecycle means a recreated view drops the old observers, so
        // each event is handled once per view rather than stacking duplicates.
        viewModel.getMoreNavigateEvent().observe(
            viewLifecycleOwner,
            DeliveryVisitorNavObserver(this@DeliveryEntryForExistingFragment)
        )
        viewModel.getErrorEvent().observe(
            viewLifecycleOwner,
            DeliveryVisitorErrorObserver(this@DeliveryEntryForExistingFragment)
        )
        // The edit button's visitor opens the information change screen; a picked provider's
        // visitor goes on to the flat selection.
        viewModel.getVisitorList().observe(
            viewLifecycleOwner,
            DeliveryVisitorEditObserver(this@DeliveryEntryForExistingFragment)
        )
        viewModel.ecommerceState.observe(viewLifecycleOwner, BindingChangeObserver(1, this@DeliveryEntryForExistingFragment,binding))
        viewModel.getNavigateEvent().observe(
            viewLifecycleOwner,
            DeliveryVisitorDetailObserver(this@DeliveryEntryForExistingFragment)
        )
        viewModel.getLoadingEvent().observe(
            viewLifecycleOwner,
            ResidentVisibilityObserver<Any>(binding)
        )
    }
}
