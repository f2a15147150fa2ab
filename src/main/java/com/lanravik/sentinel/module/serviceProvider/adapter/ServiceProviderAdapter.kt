/*
 * Filterable category drop-down for any ServiceProviderModel type, nullable items included, shown
 * by category_name in R.id.txt_name.
 */
package com.lanravik.sentinel.module.serviceProvider.adapter

import android.content.Context
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.NameFilterAdapter
import com.lanravik.sentinel.module.serviceProvider.model.ServiceProviderModel

/**
 * Service provider category picker: rows show the category name.
 */
class ServiceProviderAdapter<T : ServiceProviderModel?>(context: Context, resource: Int, items: List<T>) :
    NameFilterAdapter<T>(context, resource, R.id.txt_name, items) {

    /**
     * A null item or name shows blank and appears only while the typed text is empty.
     */
    override fun nameOf(item: T): String? = item?.category_name
}
