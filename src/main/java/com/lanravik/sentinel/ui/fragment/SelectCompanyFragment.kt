/*
 * Shows companies to choose from for a vehicle entry. The vehicle data from the navigation
 * arguments is passed as a Koin parameter into the view model. Its state is rendered as rows by
 * one observer, and its vehicle event moves the flow on through another.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.listItem
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.viewmodel.SelectCompanyViewModel
import app.databinding.FragmentSelectCompanyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectCompanyFragment : BaseFragment() {
    /**
     * The parameter lambda runs on the first access of viewModel in onBindingCreated. Because both
     * delegates are lazy, navArgs is already readable then, even though it is declared below.
     */
    val viewModel: SelectCompanyViewModel by viewModel {
        parametersOf(navArgs.vehicleData)
    }
    private val navArgs: SelectCompanyFragmentArgs by navArgs()
    override fun onBindingCreated(binding: ViewDataBinding) {
        val b = binding as FragmentSelectCompanyBinding
        fragmentVisibility = View.GONE
        setViewModelGroups(viewModel)
        // Each company list is shown as the selectable company rows.
        viewModel.state.observe(viewLifecycleOwner, ActionObserver(7, this, b))
        // A picked company moves on to the flat selection with the vehicle entry.
        viewModel.vehicleEvent.observe(viewLifecycleOwner, SelectCompanyVehicleObserver(this))
    }
    override val layoutId get(): Int {
        return R.layout.fragment_select_company
    }
    private val cache: MutableMap<Int, View?> = mutableMapOf()
    override fun clearViewCache() {
        cache.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
