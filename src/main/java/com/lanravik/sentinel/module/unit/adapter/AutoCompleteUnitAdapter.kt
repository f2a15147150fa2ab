package com.lanravik.sentinel.module.unit.adapter

import android.content.Context
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.block.model.UnitModel
import com.lanravik.sentinel.module.common.NameFilterAdapter

/**
 * Unit (flat) picker in the visitor-search row layout: rows show the unit number.
 */
class AutoCompleteUnitAdapter(context: Context, resource: Int, items: List<UnitModel>) :
    NameFilterAdapter<UnitModel>(context, resource, R.id.txt_name_visitor, items) {

    override fun nameOf(item: UnitModel): String? = item.unit_no
}
