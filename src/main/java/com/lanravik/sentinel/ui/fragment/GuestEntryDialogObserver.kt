/*
 * Drives the guest entry loading dialog from Boolean events. For each non-null content it hides
 * the soft keyboard from the activity, then shows the dialog on true or dismisses it on false.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.hideKeyboardFromFocus

class GuestEntryDialogObserver(
    private val fragment: GuestEntryFragment
) : Observer<Event<Boolean?>?> {
    override fun onChanged(event: Event<Boolean?>?) {
        event?.getContentIfNotHandled()?.let { state ->
            fragment.requireActivity().hideKeyboardFromFocus()
            if(state)
                fragment.loadingDialog.show()
            else
                fragment.loadingDialog.dismiss()
        }
    }
}
