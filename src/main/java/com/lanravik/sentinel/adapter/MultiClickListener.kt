/*
 * Handles clicks for many unrelated screens through one listener class. The integer code `value`,
 * fixed at construction, decides which branch runs and what type `target` is cast to. Codes 0 to
 * 10 each expect a specific binding, fragment or activity, and any other code treats `target` as a
 * HoldStepper and increments it. A target of the wrong type for its code throws ClassCastException
 * only when the click happens, not at construction. The listener keeps no state besides its two
 * constructor values.
 */
package com.lanravik.sentinel.adapter

import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.navigation.ActionOnlyNavDirections
import app.ui.PhotoCaptureCallback
import com.lanravik.sentinel.R
import com.lanravik.sentinel.customcamera.CustomCameraFragment
import com.lanravik.sentinel.ui.activity.CallActivity
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.ui.fragment.AddRegularVisitor2Fragment
import com.lanravik.sentinel.ui.fragment.AddRegularVisitorFragment
import com.lanravik.sentinel.ui.fragment.PatrolRouteFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorDetailsFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorEditFragment
import com.lanravik.sentinel.ui.fragment.ToVerifyRegularVisitorDirections
import com.lanravik.sentinel.util.CharTypeInputFilter
import com.lanravik.sentinel.util.HoldStepper
import com.lanravik.sentinel.util.SpecialCharInputFilter
import app.databinding.CheckableItemBinding
import app.databinding.HeaderBindingBase
import app.databinding.FragmentVehicleEntryBinding
import com.lanravik.sentinel.util.safeNavigate
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class MultiClickListener(private val target: Any, private val value: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (value) {
            // Code 0 forwards a row click to the row's checkbox, so tapping anywhere on the item
            // toggles it and fires the checkbox's own listener.
            0 -> (target as CheckableItemBinding).checkBox.performClick()
            1 -> {
                val fragment = target as CustomCameraFragment
                // The shutter view is disabled before the capture starts so a second tap cannot
                // start another capture; nothing in this branch enables it again.
                view.isEnabled = false
                val imageCapture = fragment.imageCapture
                // The file name is the current time formatted down to milliseconds, plus ".jpg".
                // Locale.US keeps the digits ASCII whatever the device locale.
                val photoFile = File(
                    fragment.outputDirectory,
                    SimpleDateFormat(
                        "yyyy-MM-dd-HH-mm-ss-SSS", Locale.US
                    ).format(System.currentTimeMillis()) + ".jpg"
                )

                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

                // photoFile is stored on the fragment before takePicture, so the fragment already
                // holds the target path while the capture runs.
                fragment.photoFile = photoFile

                // imageCapture must be set by the time of the click, or this line throws
                // NullPointerException. PhotoCaptureCallback receives the result on the main
                // thread.
                imageCapture!!.takePicture(
                    outputOptions, ContextCompat.getMainExecutor(fragment.requireContext()),
                    PhotoCaptureCallback(fragment)
                )
            }
            2 -> (target as CallActivity).viewModel.endCall()
            // Code 3 toggles the start drawer: it closes the drawer when it is open and opens it
            // otherwise.
            3 -> if ((target as MainActivity).binding.drawerLayout.isDrawerOpen(GravityCompat.START)) (target as MainActivity).binding.drawerLayout.closeDrawer(
                GravityCompat.START
            ) else (target as MainActivity).binding.drawerLayout.openDrawer(GravityCompat.START)

            4 -> {
                target as AddRegularVisitor2Fragment
                target.viewModel.onClickSubmitBtn()
            }
            5 -> {
                target as AddRegularVisitorFragment
                target.viewModel.resendOtp()
                (view as Button).isEnabled = false
                // The button is disabled against repeat requests. Enabling it again is posted to run
                // 30000 ms (30 s) later, and nothing is posted if handler is null.
                target.handler?.postDelayed({ view.isEnabled = true }, 30000)
            }
            6 -> {
                target as PatrolRouteFragment
                target.showExitConfirmation()
            }
            7 -> {
                target as RegularVisitorDetailsFragment
                // The directions get null as the first argument and the visitor id as a string, or
                // null when the id is null.
                target.safeNavigate(ToVerifyRegularVisitorDirections(null, target.args.data.id?.toString()))
            }
            8 -> {
                target as RegularVisitorEditFragment
                // searchText is set before navigating to the upload-image destination.
                target.viewModel.searchText = "AADHAAR_BACK"
                target.safeNavigate(ActionOnlyNavDirections(R.id.action_regularVisitorEdit_to_uploadImage))
            }
            9 -> {
                target as FragmentVehicleEntryBinding
                // When checked, the plate field takes at most 4 digits. When unchecked, it takes
                // up to 8 characters of text that must also pass both custom character filters.
                // Each branch assigns a new filters array, which replaces any filters set before.
                if ((view as CheckBox).isChecked) {
                    target.plateInput.apply {
                        filters = arrayOf(LengthFilter(4))
                        inputType = InputType.TYPE_CLASS_NUMBER
                    }
                } else {
                    target.plateInput.apply {
                        filters = arrayOf(
                            LengthFilter(8),
                            SpecialCharInputFilter(),
                            CharTypeInputFilter()
                        )
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_NORMAL
                    }
                }
            }
            // performClick makes circleBackground run its own click listeners.
            10 -> (target as HeaderBindingBase).circleBackground.performClick()
            else -> (target as HoldStepper).increment()
        }
    }
}
