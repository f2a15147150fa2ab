package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.lanravik.sentinel.R
import com.lanravik.sentinel.listItem
import com.lanravik.sentinel.util.navigateTo
import com.lanravik.sentinel.viewmodel.SelectCompanyViewModel
import app.databinding.RecyclerBinding2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows vehicle service providers for the vehicle passed in, and goes on to approver selection
 * once the view model accepts one.
 */
class SelectCompanyFragment : BaseFragment() {
    /**
     * The delegate runs on first use of viewModel, after the arguments are attached, so navArgs
     * can be read here even though it is declared below.
     */
    private val viewModel: SelectCompanyViewModel by viewModel {
        parametersOf(navArgs.vehicleData)
    }
    private val navArgs: SelectCompanyFragmentArgs by navArgs()
    override fun onBindingCreated(binding: ViewDataBinding) {
        val b = binding as RecyclerBinding2
        // Hidden until the first state arrives.
        setFragmentVisibility(View.GONE)
        setViewModelGroups(viewModel)
        viewModel.state.observe(this) {
            it?.run {
                when(this) {
                    is State.Loading -> {
                        setFragmentVisibility(View.VISIBLE)
                        receiverActivity?.showLoader()
                    }
                    is State.Success -> {
                        setFragmentVisibility(View.VISIBLE)
                        receiverActivity?.hideLoader()
                        // Ids follow list order, starting at 0 for this result.
                        var count = 0
                        b.epoxyRecyclerView.withModels {
                            data.forEach {company ->
                                listItem {
                                    id(count++)
                                    blockName(company.name)
                                    onClickBlockName {
                                        viewModel.onClickVehicleServiceProvider(company)
                                    }
                                }
                            }
                        }
                    }
                    is State.Error -> {
                        receiverActivity?.hideLoader()
                        setFragmentVisibility(View.GONE)
                        Toast.makeText(requireActivity(), error, android.widget.Toast.LENGTH_SHORT).show()

                    }
                }
            }
        }
        viewModel.vehicleEvent.observe(this) {
            // Read through getContentIfNotHandled so that an event delivered again to a new
            // observer is not acted on twice.
            it.getContentIfNotHandled()?.now()?.run {
                when(this) {
                    is Nosy -> {
                        Toast.makeText(requireActivity(), message, android.widget.Toast.LENGTH_SHORT).show()
                    }
                    is Accept -> {
                        // The delivery visitor takes the vehicle number from the arguments and the
                        // company id and name from the accepted data.
                        navArgs.vehicleData.toDeliveryVisitor()?.copy(
                            vehicleNumber = navArgs.vehicleData.vehicleNumber,
                            companyId = data.id,
                            companyName = data.name
                        ).also {
                            this@SelectCompanyFragment.navigateTo(SelectCompanyFragmentDirections.selectCompanyToSelectApprover(it))
                        }
                    }
                }
            }
        }
    }
    override val layoutId get(): Int {
        return R.layout.recycler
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
