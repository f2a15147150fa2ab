/*
 * Shows or hides the delivery entry fragment's loading dialog from a one-shot boolean event.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event

internal class DeliveryEntryDialogObserver(private val fragment: DeliveryEntryForNewFragment) :
    Observer<Any?> {
    /**
     * An already handled event, or a null event or content, leaves the dialog as it is; a value
     * that is not an Event fails the cast.
     */
    override fun onChanged(t: Any?) {
        (t as Event<Boolean?>?)?.contentIfNotHandled?.let {
            if (it) {

                fragment.loadingDialog.show()

            } else {

                fragment.loadingDialog.dismiss()

            }

        }
    }
}
