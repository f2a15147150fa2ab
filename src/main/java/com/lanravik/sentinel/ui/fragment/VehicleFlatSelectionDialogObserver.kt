/*
 * Shows or dismisses vehicleEntry's loading dialog from a one-shot Boolean Event, and skips null
 * events and content that was already handled.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event

class VehicleFlatSelectionDialogObserver(val vehicleEntry: VehicleEntryWithFlatSelection) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        (it as Event<Boolean>?)?.getContentIfNotHandled()?.let { showDialog ->
            if (showDialog) vehicleEntry.loadingDialog.show()
            else vehicleEntry.loadingDialog.dismiss()
        }
    }
}
