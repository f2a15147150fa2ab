/*
 * Shows a searchable list of units. Text typed into the search field is debounced and passed to
 * the units view model's filter. The view model's state and events are rendered through observers
 * tied to the view lifecycle. The units view model is built from a parcelable in the fragment
 * arguments, and holderViewModel must be assigned from outside before the binding is created.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.sentinel.R
import com.lanravik.sentinel.db.model.BlockAndBlockSpecificUnits
import com.lanravik.sentinel.ui.adapter.UnitListAdapter
import com.lanravik.sentinel.viewmodel.SelectUnitHolderViewModel
import com.lanravik.sentinel.viewmodel.UnitsViewModel
import app.databinding.SearchRecyclerBinding
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectUnitFragment() : BaseFragment() {

    lateinit var holderViewModel: SelectUnitHolderViewModel
    lateinit var unitListAdapter: UnitListAdapter

    private val unitMap = mutableMapOf<Any, Any>()
    /**
     * Read once, on first access; it is null if there are no arguments or no BLOCK_DATA entry, and
     * that null is still passed to the view model factory.
     */
    private val blockData: BlockAndBlockSpecificUnits? by lazy {
        arguments?.getParcelable("BLOCK_DATA")
    }

    private val viewModel: UnitsViewModel by viewModel { parametersOf(blockData) }

    constructor(position: Int) : this()

    override fun onBindingCreated(binding: ViewDataBinding) {
        val searchBinding = binding as SearchRecyclerBinding

        // holderViewModel is lateinit and read here, so it throws if it has not been assigned
        // before the binding is created.
        setViewModelGroups(holderViewModel, viewModel)
        fragmentVisibility = View.GONE

        // Filters the unit list once typing in the search field pauses
        searchBinding.searchInput.textChanges()
            .skip(1)
            .debounce(930, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map(CharSequence::toString)
            .subscribe {
                // skip(1) drops the current text that textChanges emits on subscribe, so filtering
                // runs only after the user edits the field.
                viewModel.filterUnits(it)
            }.let {
                // The subscription is stored in subscriptionBag rather than discarded, so it can
                // be unsubscribed later.
                subscriptionBag.add(it)
            }

        // Both observers use viewLifecycleOwner, so they stop receiving updates once this view is
        // destroyed.
        viewModel.unitsState.observe(viewLifecycleOwner, SwitchingStateObserver2(2, this, searchBinding))
        viewModel.unitsEvent.observe(viewLifecycleOwner, SelectUnitObserver(this))
    }

    override val layoutId get(): Int {
        return R.layout.select_unit_fragment
    }

    override fun clearViewCache() {
        unitMap.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after the base teardown each time the view is destroyed.
        clearViewCache()
    }
}
