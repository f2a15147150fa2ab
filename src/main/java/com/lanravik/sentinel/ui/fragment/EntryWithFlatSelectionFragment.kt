/*
 * Drives the flat-selection entry screen for the visitor passed in through the navigation
 * arguments. That visitor is handed to the Koin-built view model. onBindingCreated binds the
 * layout to that view model and attaches one observer per LiveData stream to the view lifecycle,
 * so they detach with the view. Taps on submit reach onClickEntryBtn through a debounced listener.
 * loadingDialog exists only after the binding is created.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.activity.ObserverDispatcher
import com.lanravik.sentinel.util.CharTypeInputFilter
import com.lanravik.sentinel.util.DebouncedClickListener
import com.lanravik.sentinel.util.createMessageDialog
import com.lanravik.sentinel.viewmodel.EntryWithFlatSelectionViewModel
import app.databinding.EntryWithFlatSelectionBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EntryWithFlatSelectionFragment : BaseFragment() {

    override val layoutId get() = R.layout.entry_with_flat_selection_fragment

    private val navArgs by navArgs<VisitorDataArgs>()

    /**
     * The lambda runs on first access to viewModel, reading navArgs then, and parametersOf passes
     * the visitor to the view model's constructor; UnitListLambda also reaches the view model
     * through this property.
     */
    val viewModel by viewModel<EntryWithFlatSelectionViewModel> {
        val visitor = navArgs.visitor
        parametersOf(visitor)
    }

    /**
     * Assigned only in onBindingCreated, so any read before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: AlertDialog

    override fun onBindingCreated(binding: ViewDataBinding) {
        // The cast holds only while layoutId returns R.layout.entry_with_flat_selection_fragment.
        val entryBinding = binding as EntryWithFlatSelectionBinding

        fragmentVisibility = View.GONE
        setViewModelGroups(viewModel)
        entryBinding.viewModel = viewModel

        loadingDialog = requireContext().createMessageDialog("Loading...").apply {
            setMessage("Please wait...")
        }
        // Assigning a new array replaces any input filters set in the layout, leaving
        // CharTypeInputFilter as the only one.
        entryBinding.inputField.filters = arrayOf(CharTypeInputFilter())

        viewModel.visitorEvent.observe(viewLifecycleOwner, FlatSelectionVisitorObserver(this))

        viewModel.entryState.observe(viewLifecycleOwner, SwitchingStateObserver2(0, entryBinding, this))
        viewModel.errorState.observe(viewLifecycleOwner, ObserverDispatcher(this, 1))
        viewModel.statusEvent.observe(viewLifecycleOwner, StatusEventObserver(this))
        viewModel.loadingEvent.observe(viewLifecycleOwner, EntryDialogStateObserver(this))
        viewModel.errorMessageEvent.observe(viewLifecycleOwner, EntryFlatSelectionMessageObserver(this))
        viewModel.imageUrlEvent.observe(viewLifecycleOwner, OpenUriEventObserver())
        viewModel.uploadingEvent.observe(viewLifecycleOwner, EntryWithFlatSelectionDialogObserver(this))
        viewModel.knowlarityNumberLiveData.observe(viewLifecycleOwner, CallIntentObserver(this))
        entryBinding.submitButton.setOnClickListener(DebouncedClickListener(750L) {
            viewModel.onClickEntryBtn()
        })
    }

    // View cache, cleared when the view is destroyed
    private val entryCache = mutableMapOf<Any, Any>()
    override fun clearViewCache() {
        entryCache.clear()
    }

    /**
     * The base teardown runs first, then the cache is emptied, so a recreated view starts with an
     * empty map.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


}
