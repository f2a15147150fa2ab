package com.lanravik.sentinel.ui.adapter

import com.lanravik.network.model.CompanyList
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.BindingListAdapter

/**
 * The selectable list of cab and vehicle companies (select company screen). A null list shows no rows; a tap hands the row's item to listener.
 */
class CompanyCheckAdapter(
    list: List<CompanyList>?,
    listener: (CompanyList) -> Unit
) : BindingListAdapter<CompanyList>(R.layout.epoxy_layout_company_listing, CompanyRowBinder(true, listener)) {
    init {
        submitList(list)
    }
}
