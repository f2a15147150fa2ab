/*
 * Check-change listener that passes visitor type 4 to the edit fragment's view model when its
 * button becomes checked. Unchecking does nothing.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.CompoundButton

class RegularVisitorTypeListener4(val fragment: RegularVisitorDetailsEditFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) fragment.viewModel.selectVisitorType(4)
    }

}
