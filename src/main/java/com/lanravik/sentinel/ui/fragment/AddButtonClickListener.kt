/*
 * Runs one click action chosen by the kind code, and casts target to the screen type that kind
 * expects, so a target of another type throws ClassCastException. Kinds 0 and 1 open the identity
 * scan, kind 2 opens the alert dialog, kind 3 goes back, kind 4 opens the flat selection sheet,
 * kind 5 dismisses the parking dialog, and any other kind opens the visitor information change.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.showDialog

class AddButtonClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
    0 -> { val d = target as AddRegularVisitor2Fragment
            // Kind 0 differs from kind 1 only in setting lastInput to "back" first;
            // ClearSearchClickListener kind 1 sets "front" before the same navigation.
            d.viewModel.lastInput = "back"
            d.safeNavigate(ActionOnlyNavDirections(R.id.action_to_scanIdentityFragment)) }
            1 -> { val d = target as AddRegularVisitorFragment
                d.safeNavigate(ActionOnlyNavDirections(R.id.action_to_scanIdentityFragment))
            }
            2 -> { val d = target as AlertsFragment
                d.showAlertDialog() }
            3 -> { val d = target as MainActivity
                // Back is handled first, and then the keyboard is hidden for whatever view holds
                // focus.
                d.onBackPressed(); d.hideKeyboardFromFocus() }
            4 -> { val d = target as DeliveryEntryForNewFragment
                // The keyboard is hidden through the hosting activity before the bottom sheet
                // destination opens.
                d.requireActivity().hideKeyboardFromFocus()
                d.safeNavigate(ActionOnlyNavDirections(R.id.action_deliveryEntryForNewFragment_to_selectFlatBottomSheetFragment)) }
            5 -> { val d = target as ParkingDetailsDialogFragment; d.dismiss() }
            else -> {
                val d = target as RegularVisitorDetailsEditFragment
                val value = d.viewModel.visitor.value
                // Nothing happens while visitor holds no value.
                if (value != null) { d.safeNavigate(ToVisitorInformationChangeDirections(value)) } }
        }
    }
}
