/*
 * Feeds VehicleCategoryModel items to NameFilterAdapter, which shows and filters them in
 * R.id.txt_name.
 */
package com.lanravik.sentinel.module.vehiclelog.adapter

import android.content.Context
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.NameFilterAdapter
import com.lanravik.sentinel.module.vehiclelog.model.VehicleCategoryModel

/**
 * Vehicle category picker: rows show the category's full name.
 */
class AdapterVehicleCategory(context: Context, resource: Int, items: List<VehicleCategoryModel>) :
    NameFilterAdapter<VehicleCategoryModel>(context, resource, R.id.txt_name, items) {

    /**
     * Typed text is trimmed and then matched as a case-ignoring substring of this name.
     */
    override fun nameOf(item: VehicleCategoryModel): String? = item.categoryFullName
}
