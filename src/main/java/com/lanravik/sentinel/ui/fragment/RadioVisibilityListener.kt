/*
 * Shows the details group only while the visitor-to-flat option is checked, and sets it to GONE
 * for any other choice, so it then takes no layout space.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.RadioGroup
import com.lanravik.sentinel.R
import app.databinding.GuestEntryBinding

class RadioVisibilityListener(
    val binding: GuestEntryBinding
):RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        binding.detailsGroup.visibility =
            if (checkedId == R.id.visitor_to_flat) View.VISIBLE else View.GONE
    }
}
