/*
 * Shows or dismisses the selection fragment's loading dialog from Boolean events.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event

class AlertDialogVisibilityObserver<T>(
    private val selectionFragment: VehicleEntryWithFlatSelection
) : Observer<Event<T>?>
{

    override fun onChanged(event: Event<T>?) {
        // A null event or null content leaves the dialog as it is; true shows it and false
        // dismisses it.
        event?.contentIfNotHandled?.let { eventContent ->
            if (eventContent as Boolean) selectionFragment.loadingDialog.show()
            else selectionFragment.loadingDialog.dismiss()
        }
    }
}
