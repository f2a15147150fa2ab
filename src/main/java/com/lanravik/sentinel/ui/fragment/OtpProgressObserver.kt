/*
 * Drives the fragment's optional loading dialog from an OTP-progress event. While the state
 * reports progress, the dialog is shown with the state's message. Otherwise it is dismissed.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.OtpVerificationOnProgressState

class OtpProgressObserver(fragment: VisitorInformationChangeFragment) :
    Observer<Event<OtpVerificationOnProgressState>?> {
    val fragment: VisitorInformationChangeFragment = fragment

    override fun onChanged(event: Event<OtpVerificationOnProgressState>?) {
        event?.contentIfNotHandled?.let { state ->
            when (state.isOnProgress) {
                true -> {
                    // The message is set before show so that the dialog opens with the current
                    // text. A null loadingDialog turns all three calls into no-ops.
                    fragment.loadingDialog?.setMessage(state.message)
                    fragment.loadingDialog?.show()
                }
                false -> {
                    fragment.loadingDialog?.dismiss()
                }
            }
        }
    }
}
