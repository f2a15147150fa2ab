/*
 * Forwards every check change, on or off, to the adapter's onCategorySelect callback with this
 * listener's category. The button and isChecked values are ignored.
 */
package com.lanravik.sentinel.adapter

import android.widget.CompoundButton
import com.lanravik.network.model.AddRegularVisitorModel.ServiceProviderCategory

class ServiceProviderCheckedListener(
    val adapter: ServiceProviderCategoryAdapter,
    val category: ServiceProviderCategory
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        adapter.onCategorySelect.onCategorySelected(category)
    }

}
