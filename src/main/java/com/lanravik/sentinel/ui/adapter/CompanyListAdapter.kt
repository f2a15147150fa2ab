package com.lanravik.sentinel.ui.adapter

import com.lanravik.network.model.CompanyList
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.BindingListAdapter

/**
 * The cab service providers offered on the vehicle entry screen. A null list shows no rows; a tap hands the row's item to listener.
 */
class CompanyListAdapter(
    list: List<CompanyList>?,
    listener: (CompanyList) -> Unit
) : BindingListAdapter<CompanyList>(R.layout.epoxy_layout_company_listing, CompanyRowBinder(false, listener)) {
    init {
        submitList(list)
    }
}
