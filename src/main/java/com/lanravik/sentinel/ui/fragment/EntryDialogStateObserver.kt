/*
 * Shows the fragment's loading dialog when an event carries true and dismisses it on false. A null
 * event, or getContentIfNotHandled returning null, leaves the dialog as it is.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event

class EntryDialogStateObserver(
    private val fragment: EntryWithFlatSelectionFragment
) : Observer<Event<Boolean?>?> {
    override fun onChanged(event: Event<Boolean?>?) {
        event?.getContentIfNotHandled()?.let { state ->
            if(state)
                fragment.loadingDialog.show()
            else
                fragment.loadingDialog.dismiss()
        }
    }
}
