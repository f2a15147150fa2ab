/*
 * Passes the tapped dropdown entry to the view model as the chosen search option; the adapter's
 * items must be Strings or the cast throws.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.AdapterView

class ResidentVehicleItemClickListener(val fragment: ResidentVehicleSearchFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        fragment.viewModel.selectSearchOption(parent.getItemAtPosition(position) as String)
    }
}
