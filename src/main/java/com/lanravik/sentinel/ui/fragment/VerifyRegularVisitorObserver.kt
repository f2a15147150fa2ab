/*
 * Observes one-shot verification events for the regular-visitor screen and navigates to check-in
 * or check-out, hiding the keyboard after either navigation.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.RegularVisitorVerifyState
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import com.lanravik.sentinel.util.safeNavigate

class VerifyRegularVisitorObserver<T>(
    private val fragment: VerifyRegularVisitorFragment,
) : Observer<T> {

    override fun onChanged(value: T) {
        (value as Event<*>?)?.getContentIfNotHandled()?.let { content ->
            val state = content as RegularVisitorVerifyState
            // Only this exact flag leads to check-in. Any other flag, null included, leads to
            // check-out with a fixed source marker and the visitor log.
            if (state.navigationFlag == "EVENT_NAVIGATE_TO_CHECK_IN") {
                fragment.safeNavigate(
                    NavigateToRegularVisitorCheckInDirections(state.verificationCode, state.regularVisitor)
                )
                // Hide keyboard when redirecting to check-in flow
                fragment.activity?.hideKeyboardFromFocus()
            } else {
                fragment.safeNavigate(
                    RegularVisitorCheckOutDirections(
                        state.regularVisitor,
                        "FROM_OUTSIDE_OF_REGULAR_VISITOR_FLOW",
                        state.visitorLog
                    )
                )
                fragment.activity?.hideKeyboardFromFocus()
            }

        }
    }

}
