/*
 * Runs one of three deferred UI setups, chosen by kind: attaching the fragment's user adapter to
 * the color field, opening the keyboard on an OTP view and wiring its completion and editor-done
 * events to OTP verification, or opening the keyboard on a form input. The caller must pair kind
 * with matching target and owner types, or the casts throw ClassCastException.
 */
package com.lanravik.sentinel.ui.fragment

import com.lanravik.sentinel.util.setOnEditorDoneListener
import com.lanravik.sentinel.util.showKeyboard
import app.databinding.FormCardBinding
import app.databinding.VehicleSearchBinding
import app.databinding.VerifyRegularVisitorBinding

class DeferredUiAction2(
    private val kind: Int,
    private val target: Any,
    private val owner: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val binding = target as VehicleSearchBinding
                val fragment = owner as ResidentVehicleSearchFragment

                binding.colorInput.setAdapter(fragment.userAdapter)
            }
            1 -> {
                val binding = target as VerifyRegularVisitorBinding
                val fragment = owner as VerifyRegularVisitorFragment

                val otpInput = binding.otpView
                // Open the keyboard for the OTP input
                showKeyboard(fragment.activity, otpInput)

                // OTP completion listener
                otpInput.setOtpCompletionListener { otp ->
                    fragment.viewModel.verifyOTP(otp)
                }

                // Lets the keyboard's done action start verification with the current text,
                // alongside the completion listener above.
                otpInput.setOnEditorDoneListener {
                    fragment.viewModel.verifyOTP(otpInput.text.toString())
                }
            }
            else -> {
                // Any kind other than 0 or 1 lands here, and here target is the fragment and owner
                // the binding, the reverse of the other branches.
                val fragment = target as WrongParkingFragment
                val binding = owner as FormCardBinding

                // Auto-open keyboard for the input field
                showKeyboard(fragment.activity, binding.input)
            }
        }
    }
}
