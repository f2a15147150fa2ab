/*
 * Routes the boolean result of a regular-visitor search. A false result opens the
 * add-regular-visitor screen with the view model's mobile number and token. A true result opens
 * the details editor for the found visitor. The keyboard is hidden after either branch.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import com.lanravik.sentinel.util.safeNavigate

class SearchVisitorResultObserver<T>(val fragment: SearchRegularVisitorFragment) : Observer<T> {
    override fun onChanged(event: T) {
        (event as Event<Boolean>?)?.contentIfNotHandled?.apply {
            if (!this) {
                fragment.safeNavigate(ToAddRegularVisitorsDirections(
                        fragment.viewModel.mobileNo, fragment.viewModel.token
                    )
                )
            } else {
                // If foundVisitor is null even though the result is true, no navigation happens,
                // but the keyboard is still hidden.
                fragment.viewModel.foundVisitor?.apply {
                    fragment.safeNavigate(ToRegularVisitorDetailsEditDirections(this))
                }
            }

            fragment.activity?.let {
                it.hideKeyboardFromFocus()
            }
        }
    }
}
