/*
 * Reacts to OTP verification results. On success it shows full opacity and disables verify. On
 * failure it dims to 0.3, re-enables verify and shows the message as a long toast, or an empty
 * toast when there is no message.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.VerifyOtpState
import com.lanravik.sentinel.util.showFragmentToast
import app.databinding.AddNewVisitorBinding
import android.widget.Toast

class OtpResultObserver(
    private val fragment: AddNewVisitorFragment,
    private val binding: AddNewVisitorBinding
) : Observer<Event<VerifyOtpState>?> {
    override fun onChanged(event: Event<VerifyOtpState>?) {
        // Null events are ignored, as is any event whose content getContentIfNotHandled does not
        // return.
        event?.getContentIfNotHandled()?.let { data ->

            fragment.updateDrawable(binding, data.isSuccess == true)

            if (data.isSuccess == true) {
                fragment.viewModel.updateAlpha(1.0f)
                fragment.viewModel.setVerifyEnabled(false)

                // A pending submit is replayed once by clicking the avatar image. The flag is
                // cleared before the click, so a re-entrant result cannot trigger it again.
                if (fragment.viewModel.submitPending) {
                    fragment.viewModel.submitPending = false
                    binding.avatarImage.performClick()
                }
            } else {
                fragment.viewModel.updateAlpha(0.3f)
                fragment.viewModel.setVerifyEnabled(true)
                showFragmentToast(Toast.LENGTH_LONG, fragment, data.message ?: "")
            }
        }
    }
}
