/*
 * Handles check-in result events for the regular-visitor check-in screen. Any success message is
 * shown as a short toast. If the check-in succeeded, the observer then navigates back to the
 * verification screen with both arguments set to null.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.CheckInSuccessState
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.showFragmentToast
import android.widget.Toast

class CheckInSuccessObserver<T>(private val fragment: RegularVisitorCheckInFragment) : Observer<T> {
    override fun onChanged(event: T) {
        (event as Event<CheckInSuccessState>?)?.contentIfNotHandled?.apply {
            successMessage?.let {
                showFragmentToast(Toast.LENGTH_SHORT, fragment, it)
            }
            // Comparing with true makes a null isSuccessful count as a failure.
            if (isSuccessful == true) {
                fragment.safeNavigate(PopToVerifyRegularVisitorDirections(null, null))
            }
        }
    }
}
