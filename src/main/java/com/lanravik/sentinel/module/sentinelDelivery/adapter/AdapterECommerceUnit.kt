/*
 * Feeds UnitModel items to NameFilterAdapter, which shows and filters them by unit_no in
 * R.id.txt_name.
 */
package com.lanravik.sentinel.module.sentinelDelivery.adapter

import android.content.Context
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.block.model.UnitModel
import com.lanravik.sentinel.module.common.NameFilterAdapter

/**
 * Unit (flat) picker: rows show the unit number.
 */
class AdapterECommerceUnit(context: Context, resource: Int, items: List<UnitModel>) :
    NameFilterAdapter<UnitModel>(context, resource, R.id.txt_name, items) {

    /**
     * Typing 10 keeps units such as 101 and 210; a null unit_no shows blank.
     */
    override fun nameOf(item: UnitModel): String? = item.unit_no
}
