/*
 * A View.OnClickListener shared by dialogs and screen buttons, where kind picks the action and the
 * type the target must have. Kinds 0, 3, 5 and 8 dismiss a dialog or sheet, 1, 2, 7 and 9 navigate
 * to the camera, 4 reports a dismissed passcode and 6 checks the visitor before category
 * selection. Any kind above 9 stops a HoldStepper. ClickDispatcher uses kind 0 for the passcode
 * dialog's cross.
 */
package com.lanravik.sentinel.ui.activity

import android.app.AlertDialog
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.ui.fragment.AddRegularVisitor2Fragment
import com.lanravik.sentinel.ui.fragment.AddRegularVisitorFragment
import com.lanravik.sentinel.ui.fragment.CheckpointsBottomSheetFragment
import com.lanravik.sentinel.ui.fragment.PasscodeDialogFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorDetailsEditFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorEditFragment
import com.lanravik.sentinel.ui.fragment.ToSelectCategoryDirections
import com.lanravik.sentinel.ui.fragment.ViewDetailsDialogFragment
import com.lanravik.sentinel.ui.fragment.VisitorInformationChangeFragment
import com.lanravik.sentinel.util.HoldStepper
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.showFragmentToast
import com.lanravik.sentinel.R
import android.widget.Toast

class DialogClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 needs the platform android.app.AlertDialog and kind 5 the appcompat one;
            // passing the other type throws ClassCastException.
            0 -> (target as AlertDialog).dismiss()
            1 -> {
                val fragment = target as AddRegularVisitor2Fragment
                val model = fragment.viewModel
                model.lastInput = "back"
                fragment.safeNavigate(ActionOnlyNavDirections(R.id.toCustomCameraFragment))
            }
            2 -> {
                val fragment = target as AddRegularVisitorFragment
                fragment.safeNavigate(ActionOnlyNavDirections(R.id.toCustomCameraFragment))
            }
            3 -> (target as CheckpointsBottomSheetFragment).dismiss()
            4 -> {
                val fragment = target as PasscodeDialogFragment
                // Only the callback is notified; nothing here dismisses the fragment.
                fragment.callback.onPasscodeDismissed()
            }
            5 -> (target as androidx.appcompat.app.AlertDialog).dismiss()
            6 -> {
                val fragment = target as RegularVisitorDetailsEditFragment
                // A null visitor makes the click do nothing.
                val visitor = fragment.viewModel.visitor.value as Visitor?
                if (visitor != null) {
                    // A vehicle type without a vehicle number is not accepted
                    if (visitor.vehicleNumber.isNullOrEmpty() && visitor.vehicleType != null) {
                        showFragmentToast(Toast.LENGTH_SHORT, fragment, "Vehicle Number is required")
                    } else {
                        fragment.safeNavigate(ToSelectCategoryDirections(visitor))
                    }
                }
            }
            7 -> {
                val fragment = target as RegularVisitorEditFragment
                val model = fragment.viewModel
                // The image type is stored in the view model before safeNavigate is called.
                model.searchText = "VISITOR_IMAGE"
                fragment.safeNavigate(ActionOnlyNavDirections(R.id.toCustomCameraFragment))
            }
            8 -> (target as ViewDetailsDialogFragment).dismiss()
            9 -> {
                val fragment = target as VisitorInformationChangeFragment
                // This branch uses the navigate_to_custom_camera action rather than
                // toCustomCameraFragment.
                fragment.safeNavigate(ActionOnlyNavDirections(R.id.navigate_to_custom_camera))
            }
            else -> (target as HoldStepper).run { isIncrementing = false; isDecrementing = false }
        }
    }
}
