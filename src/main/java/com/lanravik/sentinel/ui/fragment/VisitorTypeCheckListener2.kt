/*
 * Sets the AddRegularVisitorFragment's visitor type to 2 when the bound button becomes checked;
 * unchecking does nothing.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.CompoundButton

class VisitorTypeCheckListener2(
    val fragment : AddRegularVisitorFragment
) : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(isChecked){
            fragment.viewModel.setVisitorType(2)

        }
    }
}
