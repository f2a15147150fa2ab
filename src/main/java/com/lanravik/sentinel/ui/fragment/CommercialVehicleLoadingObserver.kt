/*
 * Shows the fragment's loading dialog when an event's content is true and dismisses it when false.
 * A null event or null content does nothing.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event

class CommercialVehicleLoadingObserver<T>(
    val fragment: CommercialVehicleDetailsFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as Event<*>?)?.contentIfNotHandled?.let { isLoading ->
            if (isLoading as Boolean) fragment.loadingDialog?.show() else fragment.loadingDialog?.dismiss()
        }
    }
}
