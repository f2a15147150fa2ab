package com.lanravik.sentinel.ui.adapter

import com.lanravik.network.model.EcommerceListResponse
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.BindingListAdapter

/**
 * The selectable list of e-commerce providers (select provider screen). A null list shows no rows; a tap hands the row's item to listener.
 */
class EcommerceCheckAdapter(
    list: List<EcommerceListResponse>?,
    listener: (EcommerceListResponse) -> Unit
) : BindingListAdapter<EcommerceListResponse>(R.layout.epoxy_layout_company_listing, CompanyRowBinder(true, listener)) {
    init {
        submitList(list)
    }
}
