/*
 * Sets the adapter of a dropdown input in one of two bindings when run, with the branch chosen by
 * kind. For kind 0 the adapter is arg itself; for any other kind it is the fragment's unitAdapter.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.ArrayAdapter
import androidx.databinding.ViewDataBinding
import app.databinding.FragmentRegularVisitorDetailsEditBinding
import app.databinding.VehicleSearchBinding

/**
 * kind 0 expects a FragmentRegularVisitorDetailsEditBinding with an ArrayAdapter. Any other kind expects a
 * VehicleSearchBinding with a ResidentVehicleSearchFragment. A wrong pair throws
 * ClassCastException.
 */
class BindingRunnable(
    val kind: Int,
    val binding: ViewDataBinding,
    val arg: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val binding = binding as FragmentRegularVisitorDetailsEditBinding
                val adapter = arg as ArrayAdapter<*>
                val initialFlag = RegularVisitorDetailsEditFragment.INITIAL_FLAG
                // For kind 0, arg is used as the adapter directly, so any item type is accepted.
                binding.visitorDropdown.setAdapter(adapter)
            }

            else -> {
                val binding = binding as VehicleSearchBinding
                val fragment = arg as ResidentVehicleSearchFragment
                val initialFlag = ResidentVehicleSearchFragment.INITIAL_FLAG

                // unitAdapter is read at run time, so the adapter attached is whatever the
                // fragment holds then, not one captured when this runnable was built.
                binding.modelInput.setAdapter(fragment.unitAdapter)

            }
        }
    }
}
