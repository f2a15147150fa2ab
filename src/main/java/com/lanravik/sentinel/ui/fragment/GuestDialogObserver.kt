/*
 * Drives the loading dialog from a Boolean event: true shows it, false dismisses it, and an event
 * with no content leaves it as it is.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event

class GuestDialogObserver(val fragment: GuestVerificationFragment): Observer<Event<Boolean>?> {
    override fun onChanged(value: Event<Boolean>?) {

        value?.contentIfNotHandled?.let {
            if (it)
                fragment.loadingDialog.show()
            else
                fragment.loadingDialog.dismiss()
        }
    }
}
