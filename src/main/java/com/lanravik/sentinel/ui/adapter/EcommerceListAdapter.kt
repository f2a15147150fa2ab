package com.lanravik.sentinel.ui.adapter

import com.lanravik.network.model.EcommerceListResponse
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.BindingListAdapter

/**
 * The e-commerce companies offered on the delivery entry screens. A null list shows no rows; a tap hands the row's item to listener.
 */
class EcommerceListAdapter(
    list: List<EcommerceListResponse>?,
    listener: (EcommerceListResponse) -> Unit
) : BindingListAdapter<EcommerceListResponse>(R.layout.epoxy_layout_company_listing, CompanyRowBinder(false, listener)) {
    init {
        submitList(list)
    }
}
