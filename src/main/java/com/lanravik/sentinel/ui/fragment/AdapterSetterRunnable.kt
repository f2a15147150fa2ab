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
    0 -> { val d = primary as AutoCompleteTextView; val e = secondary as ArrayAdapter<*>
            d.setAdapter(e) }
            else -> { val d = primary as FragmentVehicleEntryBinding; val e = secondary as VehicleEntryFragment
                    d.vehicleTypeSpinner.setAdapter(e.dropdownAdapter) }
        }
    }
}
