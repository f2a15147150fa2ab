/*
 * Shows or hides the fragment's loading dialog from an Event<Boolean>. Nothing happens when the
 * event, its unhandled content or the dialog is null.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event

public class DialogEventObserver<T>(
    private val fragment: DeliveryEntryWithFlatSelectionFragment
) : Observer<Any?> {

    override fun onChanged(event: Any?) {

        (event as Event<Boolean>?)?.getContentIfNotHandled()?.let { loadingState ->

            if (loadingState) {

                fragment.loadingDialog?.show()

            } else {

                fragment.loadingDialog?.dismiss()
            }
        }
    }
}
