package com.lanravik.sentinel.ui.fragment

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import app.databinding.FragmentVehicleEntryBinding

/**
 * Mode 0 expects an AutoCompleteTextView and an ArrayAdapter. Any other mode expects a
 * FragmentVehicleEntryBinding and a VehicleEntryFragment.
 */
class AdapterSetterRunnable(val mode: Int, val primary: Any, val secondary: Any?) : Runnable {
    override fun run() {
        when (mode) {
    0 -> { val textView = primary as AutoCompleteTextView; val adapter = secondary as ArrayAdapter<*>
            textView.setAdapter(adapter) }
            else -> { val binding = primary as FragmentVehicleEntryBinding; val fragment = secondary as VehicleEntryFragment
                    binding.vehicleTypeSpinner.setAdapter(fragment.dropdownAdapter) }
        }
    }
}
