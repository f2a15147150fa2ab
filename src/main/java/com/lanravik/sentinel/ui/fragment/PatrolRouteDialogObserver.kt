/*
 * Shows or dismisses the patrol route fragment's upload dialog from a one-shot boolean event.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event

internal class PatrolRouteDialogObserver<T> (private val fragment: PatrolRouteFragment) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as Event<Boolean?>?)?.contentIfNotHandled?.let {
            // Handled or null events change nothing, and a null upload dialog is skipped for
            // either value.
            if (it) {

                fragment.uploadDialog?.show()

            } else {

                fragment.uploadDialog?.dismiss()

            }

        }
    }

}
