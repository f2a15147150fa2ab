/*
 * Sets up the guest entry screen. It binds a view model, built from the guest data in the
 * navigation arguments, to the layout, and wires a hold-to-step counter, two radio group listeners
 * and a loading dialog. The view model's error, loading, success and state streams are then
 * observed against the view lifecycle, each through its own observer object that receives this
 * fragment. loadingDialog is lateinit and is only assigned once the binding has been created.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.HoldStepper
import com.lanravik.sentinel.util.BindingAdapters.createMessageDialog
import com.lanravik.sentinel.viewmodel.GuestEntryViewModel
import app.databinding.GuestEntryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GuestEntryFragment : BaseFragment() {

    private val navArgs: GuestEntryFragmentArgs by navArgs()

    /**
     * Koin creates the view model with the navigation argument's guest data as its parameter, so
     * the arguments must be present when this is first read.
     */
    val viewModel : GuestEntryViewModel by viewModel { parametersOf(navArgs.guestData) }

    lateinit var loadingDialog : AlertDialog

    override val layoutId get()            = R.layout.layout_guest_entry_fragment

    override fun onBindingCreated(binding: ViewDataBinding) = (binding as GuestEntryBinding).run {

        fragmentVisibility = View.GONE

        setViewModel(this@GuestEntryFragment.viewModel)

        setViewModelGroups(this@GuestEntryFragment.viewModel)

        // ibPlus is the primary view and ibMinus the secondary. Values move by 1 every 200 ms
        // between 0 and 20 and stop at the limits instead of wrapping. ProgressTextUpdater is the
        // listener for these changes.
        HoldStepper(HoldStepper.Builder().apply {
            primaryView     = ibPlus
            secondaryView   = ibMinus
            minValue        = 0
            maxValue        = 20
            wrapAround      = false
            intervalMillis  = 200
            step            = 1
            listener        = ProgressTextUpdater(this@run)
        })

        loadingDialog = createMessageDialog(requireContext(), "Loading...")

        radioGroup.setOnCheckedChangeListener(RadioVisibilityListener(this))

        typeGroup.setOnCheckedChangeListener(RadioCheckListener(this@GuestEntryFragment, 0))

        this@GuestEntryFragment.viewModel.errorEvents.observe(viewLifecycleOwner,      GuestEntryErrorObserver(this@GuestEntryFragment))

        this@GuestEntryFragment.viewModel.loadingEvents.observe(viewLifecycleOwner,    GuestEntryDialogObserver(this@GuestEntryFragment))

        this@GuestEntryFragment.viewModel.successEvents.observe(viewLifecycleOwner,    GuestEntryNavigationObserver(this@GuestEntryFragment))

        this@GuestEntryFragment.viewModel.stateList.observe(viewLifecycleOwner,        FragmentStateObserver(5, this, this@GuestEntryFragment))

        // Unit makes the run block, and so this expression-bodied override, return Unit rather
        // than the last statement's value.
        Unit
    }


    companion object {
        const val REQUEST_CODE = 0
    }
}
