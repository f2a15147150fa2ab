package com.lanravik.sentinel.ui.fragment

import com.lanravik.network.model.EcommerceListResponse

/**
 * A tap on an e-commerce provider row of the select-provider screen hands the provider to its
 * view model, which moves on with the visitor.
 */
class EcommerceItemClickCallback(
    private val fragment: SelectEcommerceProviderFragment
) : (EcommerceListResponse) -> Unit {
    override fun invoke(provider: EcommerceListResponse) {
        fragment.getViewModel().onClickEcommerceList(provider)
    }
}
