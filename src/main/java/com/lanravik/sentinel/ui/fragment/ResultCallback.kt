package com.lanravik.sentinel.ui.fragment

import app.databinding.FragmentAddRegularVisitorBinding
import rx.functions.Action1

/**
 * Subscriber of the debounced text streams. kind 1: the new visitor's code field, once typed,
 * is stored as the SMS code and verified. kind 2: the add-regular-visitor OTP field (the binding's
 * otpEditText); false (not empty, no '@') means a code was typed, and it is verified.
 */
class ResultCallback(private val target: Any, private val kind: Int) : Action1<Any?> {
    override fun call(value: Any?) {
        when (kind) {
            1 -> {
                val fragment = target as AddNewVisitorFragment
                val code = value.toString().trim()
                code.toLongOrNull()?.let {
                    fragment.viewModel.setSmsCode(it)
                    fragment.viewModel.verifyOtp()
                }
            }
            else -> {
                val binding = target as FragmentAddRegularVisitorBinding
                if (value == false) binding.viewModel?.verifyOtp(binding.otpEditText.text.toString())
            }
        }
    }
}
