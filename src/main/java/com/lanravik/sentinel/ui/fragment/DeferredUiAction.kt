/*
 * Bundles three deferred UI steps into one Runnable chosen by type. Type 0 limits a search field
 * to 10 characters and shows the keyboard. Type 1 moves a pager to the tab given in navigation
 * arguments. Any other type focuses the plate field only when the number is incomplete. The
 * parameters are cast according to type, and their order differs: types 0 and 1 take the binding
 * first and the fragment second, while the rest take the fragment first. A mismatch throws
 * ClassCastException when the action runs.
 */
package com.lanravik.sentinel.ui.fragment

import android.content.Context
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import com.lanravik.sentinel.util.showKeyboard
import app.databinding.SearchInputBinding
import app.databinding.SelectUnitBaseBinding
import app.databinding.FragmentVehicleEntryBinding

class DeferredUiAction(
    private val type: Int,
    private val param1: Any,
    private val param2: Any
) : Runnable {

    override fun run() {
        when (type) {

            0 ->  {
                val binding = param1 as SearchInputBinding
                val fragment = param2 as SearchRegularVisitorFragment

                binding.apply {
                    searchInput.apply {
                        filters =
                            arrayOf(InputFilter.LengthFilter(10))
                        // The activity is null once the fragment is detached, so the keyboard is
                        // not shown then.
                        fragment.activity?.let { activity ->
                            showKeyboard(activity, this)
                        }
                    }
                }
            }

            1 -> {
                val binding = param1 as SelectUnitBaseBinding
                val fragment = param2 as SelectUnitHolderFragment

                binding.pager.setCurrentItem(
                    fragment.navArgs.tabPosition,
                    true
                )
            }

            else -> {
                val fragment = param1 as VehicleEntryFragment
                val binding = param2 as FragmentVehicleEntryBinding

                if (fragment.isNumberIncomplete) {
                    binding.plateInput.requestFocus()

                    val imm = fragment
                        .requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager

                    imm.showSoftInput(binding.plateInput, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }
}
