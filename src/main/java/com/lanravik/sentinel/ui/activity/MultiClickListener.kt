/*
 * Routes view clicks to screen-specific actions chosen by an integer kind. Kinds 0 to 7 each cast
 * the held target to one fixed activity or fragment type and run that screen's action, using its
 * view model, navigation or dialogs. Any other kind treats the target as a (View?) -> Unit
 * callback and passes it the clicked view. The kind and the target type must match, because a
 * mismatch only surfaces as a ClassCastException at click time. No state is kept between clicks.
 */
package com.lanravik.sentinel.ui.activity

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import com.lanravik.network.KioskPref
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.AdapterClickListener
import com.lanravik.sentinel.ui.fragment.AddRegularVisitor2Fragment
import com.lanravik.sentinel.ui.fragment.AddRegularVisitorFragment
import com.lanravik.sentinel.ui.fragment.FilterBottomSheetFragment
import com.lanravik.sentinel.ui.fragment.SearchRegularVisitorFragment
import com.lanravik.sentinel.ui.fragment.SendWarningDialogFragment
import com.lanravik.sentinel.ui.fragment.WrongParkingFragment
import com.lanravik.sentinel.ui.fragment.ToSelectCategoryDirections
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.showDatePicker
import com.lanravik.sentinel.util.showFragmentToast
import android.widget.Toast

/**
 * Click listener shared by several screens; [kind] selects which handler runs for [target].
 */
class MultiClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as CallActivity
                with(activity) {
                    // Mute is set to the negation of toggleState's current value, so the toggle
                    // must already hold a value (the !! throws otherwise); when callService is
                    // null the call is skipped.
                    viewModel.callService?.setMuted(!viewModel.toggleState.value!!)
                }
            }
            1 -> {
                val activity = target as KioskActivity
                with(activity) {
                    // While lockStatus is set, clicks are ignored and no dialog is built.
                    if (KioskPref.lockStatus){
                        return
                    }
                    // The dialog is built only when shouldShowDialog() also returns true, so both
                    // this check and lockStatus gate it.
                    if (!shouldShowDialog()) return
                    val alertLayout: View = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_kiosk, null)
                    val dialog = AlertDialog.Builder(activity).create()
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.setView(alertLayout)
                    dialog.show()
                    // The transparent background goes on the window after show(); if window or
                    // decorView is null this step is skipped.
                    dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
                    // The title, detail and button lookups assume dialog_exit_kiosk defines
                    // txt_title, txt_detail, ok_txt and img_cross; a missing id would make
                    // findViewById return null and fail here.
                    alertLayout.findViewById<TextView>(R.id.txt_title).text = getString(R.string.kiosk_exit_dialog_title)
                    alertLayout.findViewById<TextView>(R.id.txt_detail).text = getString(R.string.kiosk_exit_dialog_detail)
                    // The OK text hands the dialog and activity to AdapterClickListener with kind
                    // 2, while the cross goes to DialogClickHandler with kind 0.
                    alertLayout.findViewById<TextView>(R.id.ok_txt).setOnClickListener(AdapterClickListener(2, dialog, activity))
                    alertLayout.findViewById<ImageView>(R.id.img_cross).setOnClickListener(DialogClickHandler(dialog, 0))
                }
            }
            2 -> {
                val fragement = target as AddRegularVisitor2Fragment
                with(fragement) {
                    // location is assigned before the navigation call, so it already reads "front"
                    // when safeNavigate runs.
                    viewModel.location = "front"
                    safeNavigate(ActionOnlyNavDirections(R.id.action_addVisitorDetailFrontCam))
                }
            }
            3 -> {
                val fragement = target as AddRegularVisitorFragment
                with(fragement) {
                    // When the visitor LiveData holds null, the click does nothing at all.
                    viewModel.visitor.value?.let { visitor ->
                        if (visitor.vehicleNumber.isNullOrEmpty() && visitor.vehicleType != null) {
                            showFragmentToast(Toast.LENGTH_SHORT, this, "Vehicle Number is required")
                        }else {
                            safeNavigate(ToSelectCategoryDirections(visitor))
                        }
                    }

                }
            }
            4 -> {
                val fragement = target as FilterBottomSheetFragment
                with(fragement) {
                    // The clicked view is cast to EditText, so kind 4 must only be attached to
                    // EditText fields; the picker writes into that same field.
                    showDatePicker(requireContext(), view as EditText)
                }
            }
            5 -> {
                val fragement = target as SearchRegularVisitorFragment
                with(fragement) {
                    safeNavigate(ActionOnlyNavDirections(R.id.addRegularVisitorFragment))
                    // The keyboard is hidden after navigation is requested; when the fragment has
                    // no activity, this is skipped.
                    activity?.hideKeyboardFromFocus()
                }
            }
            6 -> {
                val fragement = target as SendWarningDialogFragment
                with(fragement) {
                    dismiss()
                }
            }
            7 -> {
                val fragement = target as WrongParkingFragment
                with(fragement) {
                    // Each click creates a new dialog fragment carrying the current
                    // parkingResponse and shows it on the child fragment manager under a fixed
                    // tag.
                    SendWarningDialogFragment(parkingResponse).show(childFragmentManager,"SendWarningDialogFragment")
                }
            }
            else ->
            {
                @Suppress("UNCHECKED_CAST")
                val myCallback= target as (View?) -> Unit
                // Only the fallback kind forwards the clicked view itself, which may be null.
                myCallback.invoke(view)
            }

        }
    }
}
