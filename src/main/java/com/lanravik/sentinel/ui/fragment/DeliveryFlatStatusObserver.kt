/*
 * Reacts to the status of a delivery entry made with flat selection. For each status the event
 * yields, it shows the status message as a long toast and then navigates away.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import com.lanravik.network.model.Status
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.showFragmentToast

class DeliveryFlatStatusObserver(val fragment: DeliveryEntryWithFlatSelectionFragment):
    Observer<Event<Status>?> {
    override fun onChanged(value: Event<Status>?) {
        value?.contentIfNotHandled?.let { status ->
            if (status.statusCode == "ERRVAUP200") {
                showFragmentToast(
                    Toast.LENGTH_LONG,
                    fragment,
                    status.message ?: ""
                )
                fragment.safeNavigate(PopToGuardApprovalTabDirections())
            } else {
                showFragmentToast(
                    Toast.LENGTH_LONG,
                    fragment,
                    status.message ?: ""
                )
                fragment.safeNavigate(ActionOnlyNavDirections(R.id.action_DeliveryEntryWithFlatSelection_to_Home))
            }
        }
    }
}
