/*
 * One View.OnClickListener serves several screens, and kind chooses the branch and thereby the
 * type the target is cast to. A mismatched target and kind throws ClassCastException on click.
 * Kind 0 opens the kiosk passcode dialog, 1 and 2 open the camera, 3 opens a date picker, 4
 * switches the vehicle number input rules and 5 sends a wrong-parking alert. Any other kind starts
 * vehicle entry validation.
 */
package com.lanravik.sentinel.ui.activity

import android.app.AlertDialog
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import com.lanravik.network.KioskPref
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.fragment.AddRegularVisitor2Fragment
import com.lanravik.sentinel.ui.fragment.AddRegularVisitorFragment
import com.lanravik.sentinel.ui.fragment.DailyStatsFragment
import com.lanravik.sentinel.ui.fragment.SendWarningDialogFragment
import com.lanravik.sentinel.ui.fragment.VehicleEntryFragment
import com.lanravik.sentinel.util.CharTypeInputFilter
import com.lanravik.sentinel.util.SpecialCharInputFilter
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.showDatePicker
import com.lanravik.sentinel.util.toggleKeyboard
import app.databinding.DeliveryEntryForNewBinding
import com.mukesh.OtpView

class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as KioskActivity
                // When lockStatus is false the click does nothing.
                if (KioskPref.lockStatus) {
                    val dialog = AlertDialog.Builder(activity).create()
                    val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_kiosk_passcode, null)
                    dialog.requestWindowFeature(1)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.setView(dialogView)
                    dialog.show()
                    // The background is cleared after show(); the safe calls leave it unchanged if
                    // the window or decor view is null.
                    dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
                    dialogView.findViewById<OtpView>(R.id.otp_view)?.requestFocus()
                    toggleKeyboard(activity)
                    // OK hands the dialog, its view and the activity to VerifyOtpClickListener;
                    // the cross uses DialogClickHandler kind 0, which only dismisses this platform
                    // AlertDialog.
                    dialogView.findViewById<TextView>(R.id.ok_txt)
                        .setOnClickListener(VerifyOtpClickListener(dialog, dialogView, activity))
                    dialogView.findViewById<ImageView>(R.id.img_cross_u)
                        .setOnClickListener(DialogClickHandler(dialog, 0))
                }
            }
            1 -> {
                val fragment = target as AddRegularVisitor2Fragment
                val model = fragment.viewModel
                // lastInput is set before navigating, the same steps as DialogClickHandler kind 1.
                model.lastInput = "back"
                fragment.safeNavigate(ActionOnlyNavDirections(R.id.toCustomCameraFragment))
            }
            2 -> {
                val fragment = target as AddRegularVisitorFragment
                // Same navigation as DialogClickHandler kind 2.
                fragment.safeNavigate(ActionOnlyNavDirections(R.id.toCustomCameraFragment))
            }
            3 -> {
                val fragment = target as DailyStatsFragment
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                val context = fragment.requireContext()
                // The clicked view itself must be an EditText, since it is passed to the date
                // picker.
                showDatePicker(context, view as EditText)
            }
            4 -> {
                val binding = target as DeliveryEntryForNewBinding
                // Checked: 4-digit numeric input, otherwise up to 8 filtered characters
                if ((view as CheckBox).isChecked) {
                    val numberInput = binding.vehicleNumberInput
                    // Assigning filters replaces the whole array, so the 8-character limit and
                    // both character filters are dropped while checked.
                    numberInput.filters = arrayOf(InputFilter.LengthFilter(4))
                    numberInput.inputType = InputType.TYPE_CLASS_NUMBER
                } else {
                    val numberInput = binding.vehicleNumberInput
                    // Unchecking restores three filters and text input; toggling checked then
                    // unchecked always ends in this state.
                    numberInput.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(8),
                        CharTypeInputFilter(),
                        SpecialCharInputFilter()
                    )
                    numberInput.inputType = InputType.TYPE_CLASS_TEXT
                }
            }
            5 -> {
                val fragment = target as SendWarningDialogFragment
                // The field text is read at click time, so an empty field sends an empty string.
                fragment.viewModel.wrongParkingAlert(
                    fragment.binding.inputField.text.toString()
                )
            }
            else -> {
                // Every kind other than 0 to 5 ends here, so any unknown kind acts as the vehicle
                // entry submit.
                val fragment = target as VehicleEntryFragment
                val model = fragment.viewModel
                val current = model.entryState.value
                // When entryState holds null, the copy is skipped and null is stored, but
                // isValidDataAndNavigate still runs.
                model.entryState.value = current?.copy(isProcessing = true)
                model.isValidDataAndNavigate()
            }
        }
    }
}
