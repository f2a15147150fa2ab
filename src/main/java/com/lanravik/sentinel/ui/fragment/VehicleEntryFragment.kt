/*
 * Drives a vehicle entry screen where the user types a plate number and can attach a photo, with a
 * VehicleEntryViewModel built from the navigation argument entryFlag. onBindingCreated sets up the
 * progress dialog, the input and click listeners, the fragment-result listener and the tab radio
 * group, then registers the LiveData observers last. Typing updates isNumberIncomplete, which
 * decides whether the photo control calls navigateToCamera. The photo path comes back through the
 * "requestKey" fragment result and is handed to the view model. The view cache is emptied whenever
 * the view is destroyed.
 */
package com.lanravik.sentinel.ui.fragment

import android.net.Uri
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lanravik.network.model.CompanyList
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.activity.ClickDispatcher
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.util.showKeyboard
import com.lanravik.sentinel.util.TextChangedWatcher
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.viewmodel.VehicleEntryViewModel
import app.databinding.FragmentVehicleEntryBinding
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.lanravik.sentinel.util.hideKeyboard
import com.lanravik.sentinel.util.navigateToCamera

class VehicleEntryFragment: BaseFragment() {

    // üîπ Navigation args & ViewModel
    private val navArgs: VehicleEntryFragmentArgs by navArgs()
    /**
     * navArgs.entryFlag is read when the view model is first created, so the fragment's arguments
     * must already be set by then.
     */
    val viewModel: VehicleEntryViewModel by viewModel { parametersOf(navArgs.entryFlag) }

    // üîπ State flags
    internal var isNumberIncomplete = true

    // üîπ Cache & adapters
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Assigned only inside setupVehicleServiceProviderSection, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dropdownAdapter: ArrayAdapter<String>
    /**
     * Stays null if no activity is attached at binding time, and showProgressDialog then does
     * nothing.
     */
    @JvmField var progressDialog: AlertDialog? = null

    // üîπ Layout
    override val layoutId get() = R.layout.fragment_vehicle_entry

    override fun onBindingCreated(binding: ViewDataBinding) {
        binding as FragmentVehicleEntryBinding
        fragmentVisibility = View.GONE
        setViewModelGroups(viewModel)
        binding.viewModel = viewModel

        // Initialize dialogs
        activity?.let {
            progressDialog = BindingAdapters.createMessageDialog(it, "Loading...").apply {
                setMessage("Please wait...")
            }
        }

        // Setup UI listeners
        setupCheckboxUi(binding)
        setupPlateInput(binding)
        setupTextWatcher(binding)
        setupImageUpload(binding)
        setupFragmentResult(binding)

        // Tab selection
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // The plate tab sends 0 and the state tab sends 8, the same values the plate text
                // watcher sends for complete and incomplete input.
                R.id.radio_plate_tab -> {
                    viewModel.onTabSelected(0)
                }

                R.id.radio_state_tab -> {
                    viewModel.onTabSelected(8)
                }

                else -> RadioCheckListener(this, 1).onCheckedChanged(binding.radioGroup, checkedId)
            }
        }

        setupObservers(binding)
    }

    //User Interface
    private fun setupCheckboxUi(binding: FragmentVehicleEntryBinding) {
        binding.checkBox.apply {
            // Checked shows the free-text plate field and hides the numeric one, and unchecked
            // does the reverse, so exactly one of the two is visible.
            setOnCheckedChangeListener { _, isChecked ->
                binding.plateInput.visibility = if (isChecked) View.VISIBLE else View.GONE
                binding.plateInputNumeric.visibility = if (isChecked) View.GONE else View.VISIBLE
            }
            // A click also fires the checked-change listener above, so the visibility swap and the
            // uppercasing both happen on each tap.
            setOnClickListener {
                listener(binding)
            }
        }
    }

    /**
     * setText fires the plate text watcher again, so the tab and isNumberIncomplete are recomputed
     * from the uppercased text, whose length is unchanged.
     */
    private fun listener(binding: FragmentVehicleEntryBinding) {
        val currentText = binding.plateInput.text.toString()
        binding.plateInput.setText(currentText.uppercase(Locale.getDefault()))
    }

    private fun setupPlateInput(binding: FragmentVehicleEntryBinding) {
        // Posting waits until the view is attached and laid out, so the focus and keyboard request
        // apply to a live window.
        binding.plateInput.post {
            binding.plateInput.requestFocus()
            showKeyboard(requireActivity(), binding.plateInput)
        }
    }

    private fun setupTextWatcher(binding: FragmentVehicleEntryBinding) {
        binding.plateInput.addTextChangedListener(TextChangedWatcher {
            val text = it.toString()
            // For example, "AB1" has length 3 and selects tab 8, while "AB12" has length 4 and
            // selects tab 0.
            if(text.length < 4) {
                isNumberIncomplete = true
                viewModel.onTabSelected(8)
            } else {
                // Once four characters have been typed the flag is cleared; dropping below four
                // sets it back to true.
                isNumberIncomplete = false
                viewModel.onTabSelected(0)
            }
        })
    }

    private fun setupImageUpload(binding: FragmentVehicleEntryBinding) {
        binding.dividerView.setOnClickListener {
                    // While the plate is too short, the warning view is shown and nothing else
                    // happens; otherwise the warning is hidden and navigateToCamera runs with an
                    // empty bundle.
                    if (isNumberIncomplete)
                    { binding.failedToastExample.visibility=View.VISIBLE
                        return@setOnClickListener }
                    binding.failedToastExample.visibility=View.GONE
                    navigateToCamera(bundleOf()) }
        // Restores the upload controls, undoing the visibility swap made when a photo result
        // arrives.
        binding.iconView.setOnClickListener {
            binding.dividerView.show()
            binding.icon.show()
            binding.footerText.show()
            binding.iconView.hide()
        }
        binding.flagIcon.setOnClickListener { viewModel.isValidDataAndNavigate() }
    }

    private fun setupFragmentResult(binding: FragmentVehicleEntryBinding) {
        // If "photoFile" is missing, the stored photo path is left unchanged, but the controls are
        // still swapped and the keyboard is still hidden.
        setFragmentResultListener("requestKey") { _, bundle ->
            bundle.getString("photoFile")?.let {
                viewModel.setStatePhotoPath(Uri.parse(it))
            }
            binding.dividerView.hide()
            binding.icon.hide()
            binding.footerText.hide()
            binding.iconView.show()
            activity?.let { act ->
                hideKeyboard(act, binding.plateInput)
            }
        }
    }

    private fun setupObservers(binding: FragmentVehicleEntryBinding) {
        viewModel.stateList.observe(viewLifecycleOwner) { }

        viewModel.cabProviderState.observe(viewLifecycleOwner, MultiTypeObserver(13, this, binding))

        viewModel.errorState.observe(viewLifecycleOwner, ViewStateObserver(this, 5))
        viewModel.loadingEvent.observe(viewLifecycleOwner, VehicleEntryDialogObserver(this))
        // A checked entry with its provider goes on to the flat selection; the "more" button
        // opens the company list first.
        viewModel.entryEvent.observe(viewLifecycleOwner, VehicleEntryDetailObserver(this))
        viewModel.moreEntryEvent.observe(viewLifecycleOwner, VehicleEntryNavObserver(this))
    }

    /**
     * The pick callback copies the current entryState with the chosen company; if entryState holds
     * null, it stays null. isValidDataAndNavigate is called either way.
     */
    private fun setupVehicleServiceProviderSection(binding: FragmentVehicleEntryBinding, companies: List<CompanyList>) {
        dropdownAdapter =
            binding.root.context.let { it1 ->
                BindingAdapters.createDropdownAdapter(
                    it1, companies
                ) {
                    // Store the picked provider and mark the selection as made
                    viewModel.entryState.value = viewModel.entryState.value?.copy(
                        selectedCabProviderText = it.companyName,
                        selectedCabProviderTextVisibility = true,
                        selectedCabProvider = it
                    )
                    viewModel.isValidDataAndNavigate()
                }
            }

        binding.vehicleTypeSpinner.setAdapter(dropdownAdapter)
    }

    /**
     * Acts only when the requested state differs from the dialog's current one, so repeated calls
     * with the same value do nothing.
     */
    private fun showProgressDialog(show: Boolean) {
        progressDialog?.apply {
            if (show && !isShowing) show()
            else if (!show && isShowing) dismiss()
        }
    }

    override fun clearViewCache() = viewCache.clear()
    /**
     * The cache is cleared after the superclass teardown, so the cached Views are not kept past
     * the view's lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        const val VISIBLE_FLAG = 0
    }
}
