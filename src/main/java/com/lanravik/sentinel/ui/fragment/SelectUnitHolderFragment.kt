/*
 * Hosts unit selection. It chooses single or multiple selection from the navigation flag in the
 * nav args, then passes that mode and the visitor data to the holder view model. It wires the view
 * model's unit, error, navigation and success streams to observers bound to the view lifecycle.
 * Other code can reach the same view model instance through getHolderViewModel.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.adapter.UnitListAdapter
import com.lanravik.sentinel.util.FragmentListStateAdapter
import com.lanravik.sentinel.viewmodel.SelectUnitHolderViewModel
import app.databinding.SelectUnitBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectUnitHolderFragment : BaseFragment() {

    lateinit var listStateAdapter: FragmentListStateAdapter

    private val unitMap = mutableMapOf<Any, Any>()

    val navArgs: SelectUnitHolderArgs by navArgs()
    private val viewModel: SelectUnitHolderViewModel by viewModel {

        // Three flags select MULTIPLE_SELECTION, and any other flag, a null flag or null
        // visitorData falls to SINGLE_SELECTION. For example, REGULAR_VISITOR_ENTRY gives multiple
        // selection and PERSONAL_VISITOR_ENTRY gives single.
        val unitType = when (navArgs.visitorData?.navigationFlag) {
            "PERSONAL_VISITOR_ENTRY" -> UnitListAdapter.SelectionType.SINGLE_SELECTION
            "REGULAR_VISITOR_DETAILS_EDIT" -> UnitListAdapter.SelectionType.MULTIPLE_SELECTION
            "REGULAR_VISITOR_ENTRY" -> UnitListAdapter.SelectionType.MULTIPLE_SELECTION
            "COMMERCIAL_VISITOR_ENTRY" -> UnitListAdapter.SelectionType.MULTIPLE_SELECTION
            else -> UnitListAdapter.SelectionType.SINGLE_SELECTION
        }
        // This block runs only when the view model is first created, so navArgs is read at that
        // point and not when the fragment is constructed.
        parametersOf(unitType, navArgs.visitorData)
    }

    override fun onBindingCreated(binding: ViewDataBinding) {
        val holderBinding = binding as SelectUnitBaseBinding

        setViewModelGroups(viewModel)
        // Set on the binding so the layout can read the view model directly.
        holderBinding.viewModel = viewModel
        fragmentVisibility = View.GONE

        // All four streams are observed on viewLifecycleOwner, so they are registered again each
        // time a binding is created and dropped when that view is destroyed.
        viewModel.blockUnits.observe(viewLifecycleOwner, BindingChangeObserver(4, this, holderBinding))
        viewModel.errorState.observe(viewLifecycleOwner, LiveDataObserver(this, 4))
        viewModel.navigationEvent.observe(viewLifecycleOwner, UnitNavigationObserver(this))
        viewModel.successEvent.observe(viewLifecycleOwner, SelectUnitKeyboardObserver(this))
    }

    override val layoutId get(): Int {
        return R.layout.select_unit_holder_fragment
    }

    override fun clearViewCache() {
        unitMap.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun getHolderViewModel() = viewModel
}
