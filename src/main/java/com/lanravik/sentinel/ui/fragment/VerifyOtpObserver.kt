/*
 * Consumes OTP verification events and updates the delivery entry form from the result. On success
 * it updates the clear icon, sets alpha to 1.0, calls setEnabled(false) and replays a pending
 * submit click. On failure it sets alpha to 0.3, calls setEnabled(true) and shows the message as a
 * long toast.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.VerifyOtpState
import app.databinding.DeliveryEntryForNewBinding
import com.lanravik.sentinel.util.showFragmentToast
import android.widget.Toast

class VerifyOtpObserver(
    private val fragment: DeliveryEntryForNewFragment,
    private val binding: DeliveryEntryForNewBinding
) : Observer<Any?> {
    /**
     * Only content returned by getContentIfNotHandled is handled; a null event or null content is
     * skipped.
     */
    override fun onChanged(value: Any?) {
        (value as Event<*>?)?.getContentIfNotHandled()?.let { data ->
            val successState = data as VerifyOtpState

            if (successState.isSuccess == true) {
                fragment.updateClearIcon(
                    binding, successState.isSuccess == true
                )
                fragment.viewModel.setAlpha(1.0f)
                fragment.viewModel.setEnabled(false)

                // The flag is cleared before the click, so the pending submit is replayed only
                // once.
                if (fragment.viewModel.pendingSubmit) {
                    fragment.viewModel.pendingSubmit = false
                    binding.groupMoreBtn.performClick()
                }
            } else {
                fragment.updateClearIcon(
                    binding, successState.isSuccess == true
                )
                fragment.viewModel.setAlpha(0.3f)
                fragment.viewModel.setEnabled(true)
                // A null message is shown as an empty toast text.
                showFragmentToast(
                    Toast.LENGTH_LONG, fragment, successState.message ?: ""
                )
            }
        }
    }
}
