/*
 * Check-change listener that passes visitor type 2 to the edit fragment's view model when its
 * button becomes checked. Unchecking does nothing.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.CompoundButton

class RegularVisitorTypeListener2(val fragment: RegularVisitorDetailsEditFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) fragment.viewModel.selectVisitorType(2)
    }

}
