/*
 * Shows or hides the visitor form's vehicle section when a radio button is checked, gated by the
 * current entry state.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.RadioGroup
import com.lanravik.sentinel.R
import app.databinding.FormFieldsBinding

internal class VehicleCheckedChangeListener(
    private val fragment: VisitorEntryFragment,
    private val binding: FormFieldsBinding
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup?,
        checkedId: Int,
    ) {
        fragment.viewModel.entryState.value?.let {
                // The checked id and the matching state flag must agree: radio_pirate with
                // vehicleCheckedStatusYes false, for instance, leaves visibility unchanged, as
                // does a null entry state.
                if(checkedId == R.id.radio_pirate && it.vehicleCheckedStatusYes)
                {
                    binding.vehicleSection.visibility = View.VISIBLE
                }
                else if(checkedId == R.id.radio_ninja && it.vehicleCheckedStatusNo)
                {
                    binding.vehicleSection.visibility = View.GONE
                }

        }

    }
}
