/*
 * Checks the code typed into the code field when its done action fires, then either starts the
 * resident search or posts an error message.
 */
package com.lanravik.sentinel.ui.fragment

import com.mukesh.OtpView
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.Event

class ResidentOtpSubmitAction(
    private val fragment: ResidentFragment,
    private val view: OtpView
) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            val otp = this@ResidentOtpSubmitAction.view.text.toString()
            // For example, 0 characters posts the required message, 6 starts a search, and 4 or 7
            // posts the invalid length message.
            when (otp.length) {
                0 -> viewModel.mutableErrorMessage.postValue(
                    Event(R.string.otp_required)
                )
                6 -> viewModel.residentSearch(otp)
                else -> viewModel.mutableErrorMessage.postValue(
                    Event(
                        R.string.otp_invalid_length
                    )
                )
            }
        }
    }
}
