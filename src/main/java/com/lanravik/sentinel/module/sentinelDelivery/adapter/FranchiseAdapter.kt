/*
 * Feeds ModelFranchise items to NameFilterAdapter, which shows and filters them by company_name in
 * R.id.txt_name.
 */
package com.lanravik.sentinel.module.sentinelDelivery.adapter

import android.content.Context
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.NameFilterAdapter
import com.lanravik.sentinel.module.sentinelDelivery.model.ModelFranchise

/**
 * Delivery company picker: rows show the company name.
 */
class FranchiseAdapter(context: Context, resource: Int, items: List<ModelFranchise>) :
    NameFilterAdapter<ModelFranchise>(context, resource, R.id.txt_name, items) {

    /**
     * Typing co keeps every company whose name contains co in any case.
     */
    override fun nameOf(item: ModelFranchise): String? = item.company_name
}
