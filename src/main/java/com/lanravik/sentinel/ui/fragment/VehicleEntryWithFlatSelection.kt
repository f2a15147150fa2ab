/*
 * Hosts the vehicle-entry screen with flat selection by binding a FlatSelectionBinding to a
 * Koin-supplied view model built from the vehicleData navigation argument. Each view-model stream
 * then gets its own observer tied to the view lifecycle. User actions flow back into the view
 * model: the button calls submit, and any click in endGroup pushes a Visitor event built from the
 * current vehicle entry. viewModel is public so that UnitListBuilder can reach its flat selection
 * state and number lookup.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.DebouncedClickListener
import com.lanravik.sentinel.util.BindingAdapters.createMessageDialog
import com.lanravik.sentinel.util.setGroupClickListeners
import com.lanravik.sentinel.viewmodel.VehicleEntryWithFlatSelectionViewModel
import app.databinding.FlatSelectionBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VehicleEntryWithFlatSelection : BaseFragment() {

    private val navArgs: VehicleEntryWithFlatSelectionArgs by navArgs()
    /**
     * Koin passes vehicleData as the constructor parameter, so the navigation arguments must be
     * readable when viewModel is first accessed.
     */
    val viewModel: VehicleEntryWithFlatSelectionViewModel by viewModel {
        parametersOf(
            navArgs.vehicleData,
        )
    }

    /**
     * Assigned only in onBindingCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: AlertDialog

    override fun onBindingCreated(viewBinding: ViewDataBinding) {
        val binding = viewBinding as FlatSelectionBinding
        setViewModelGroups(viewModel)

        // Binding to viewLifecycleOwner rather than the fragment stops these observers when the
        // view is destroyed, so a recreated view does not receive duplicate callbacks.
        viewModel.visitorEvent.observe(viewLifecycleOwner, VehicleEntryFlatNavObserver(this))
        viewModel.flatSelectionState.observe(viewLifecycleOwner, ActionObserver(8, binding, this))
        viewModel.errorState.observe(viewLifecycleOwner, FragmentSwitchObserver(this, 3))
        viewModel.statusEvent.observe(viewLifecycleOwner, VehicleEntryStatusObserver(this))
        viewModel.loadingEvent.observe(viewLifecycleOwner, AlertDialogVisibilityObserver(this))
        viewModel.errorMessageEvent.observe(viewLifecycleOwner, VehicleFlatSelectionToastObserver(this))
        viewModel.imageUrlEvent.observe(viewLifecycleOwner, OpenUriEventObserver())
        viewModel.uploadingEvent.observe(viewLifecycleOwner, VehicleFlatSelectionDialogObserver(this))
        viewModel.knowlarityNumber.observe(viewLifecycleOwner, VehicleFlatSelectionCallObserver(this))

        binding.setViewModel(viewModel)
        fragmentVisibility = 8
        loadingDialog = createMessageDialog(requireContext(), "Loading...").apply {
            setMessage("Please wait...")
        }

        binding.button.setOnClickListener(DebouncedClickListener(750L) {
            viewModel.submit()
        })

        // Every view in endGroup shares this handler, which routes the click through visitorEvent
        // so the observer registered above handles it.
        binding.endGroup.setGroupClickListeners {
            val model = viewModel
            // A null vehicleEntry still posts an event, with every vehicle field of the Visitor
            // set to null.
            model.visitorEvent.value = Event(
                Visitor(
                    vehicleLocalImage = model.vehicleEntry?.vehicleImage,
                    vehicleImageForServer = model.vehicleEntry?.imageUrlServer,
                    vehicleNumber = model.vehicleEntry?.vehicleNumber,
                    vehicleType = model.vehicleEntry?.vehicleType,
                    selectedCabProvider = model.vehicleEntry?.selectedCabProvider,
                    navigationFlag = model.vehicleEntry?.navigationFlag,
                )
            )
        }
    }

    override val layoutId: Int
        get() = R.layout.layout_vehicle_entry_with_flat_selection
}
