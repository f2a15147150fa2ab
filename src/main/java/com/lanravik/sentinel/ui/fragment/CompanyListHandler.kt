/*
 * Takes a received e-commerce list response, makes it the only stored e-commerce item, selects it
 * as the provider in the entry state, and then asks the view model to check whether it can
 * navigate.
 */
package com.lanravik.sentinel.ui.fragment

import com.lanravik.network.model.EcommerceListResponse

class CompanyListHandler(
    private val outer: DeliveryEntryForNewFragment
) : Function1<EcommerceListResponse, Unit> {
    override fun invoke(response: EcommerceListResponse) {
        with(outer) {
            // Clearing first leaves exactly the latest response in the list, so first() below is
            // that response; a null companyName shows as empty text.
            viewModel.ecommerceItems.clear()
            viewModel.ecommerceItems.add(response)
            if (viewModel.ecommerceItems.isNotEmpty())
                viewModel.entryState.value = viewModel.entryState.value?.copy(
                    selectedEcomProviderText = viewModel.ecommerceItems.first().companyName ?: "",
                    selectedEcomProviderTextVisibility = true,
                    selectedEconProvider = viewModel.ecommerceItems.first()
                )
            viewModel.checkAndNavigate()
        }
    }
}
