/*
 * Handles a company picked from the e-commerce list by making it the only entry in the view
 * model's selection, copying its name and the response itself into the entry state, and then
 * asking the view model to validate and navigate.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.lanravik.network.model.EcommerceListResponse

internal class CompanyListCallback(private val fragment: DeliveryEntryForExistingFragment): (EcommerceListResponse) -> Unit {
    // Keeps only the picked company and marks it as selected in the entry state
    override fun invoke(it: EcommerceListResponse) {
        DeliveryEntryForExistingFragment.defaultInt
        fragment.viewModel.selectedEcommerce.clear()
        fragment.viewModel.selectedEcommerce.add(it)
        // If entryState holds no value yet, the safe call gives null and that null is written back
        // as the state; the cast throws if the live data is not mutable at run time.
        if (fragment.viewModel.selectedEcommerce.isNotEmpty()) {
            (fragment.viewModel.entryState as MutableLiveData).value = fragment.viewModel.entryState.value?.copy(
                selectedEcomProviderText = fragment.viewModel.selectedEcommerce.last().companyName ?: "",
                selectedEcomProviderTextVisibility = true,
                selectedEconProvider = fragment.viewModel.selectedEcommerce.last()
            )
        }
        fragment.viewModel.isValidDataAndNavigate()
    }

}
