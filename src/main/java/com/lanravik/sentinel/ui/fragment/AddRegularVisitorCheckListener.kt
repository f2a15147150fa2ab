package com.lanravik.sentinel.ui.fragment

import android.widget.CompoundButton

/**
 * The second visitor-type radio of the add-regular-visitor form; VisitorTypeCheckListener2 is the
 * first (type 2).
 */
class AddRegularVisitorCheckListener(
    val fragment: AddRegularVisitorFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            fragment.viewModel.setVisitorType(4)
        }
    }
}
