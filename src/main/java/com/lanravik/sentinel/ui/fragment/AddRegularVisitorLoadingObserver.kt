/*
 * Shows or dismisses the fragment's loading dialog from a boolean event: true shows it and false
 * dismisses it.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event

class AddRegularVisitorLoadingObserver<T>(fragment: AddRegularVisitor2Fragment) :
    Observer<Event<Boolean>?> {
    val fragment: AddRegularVisitor2Fragment = fragment

    override fun onChanged(event: Event<Boolean>?) {
        // A null event, or an event whose content comes back null, leaves the dialog as it is.
        event?.contentIfNotHandled?.let {
            when (it) {
                true -> {
                    fragment.loadingDialog.show()
                }

                false -> {
                    fragment.loadingDialog.dismiss()
                }
            }
        }
    }
}
