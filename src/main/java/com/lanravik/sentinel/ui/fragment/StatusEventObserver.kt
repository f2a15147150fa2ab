/*
 * Turns a status event into a long toast and a navigation step. One specific status code pops back
 * to the guard approval tab, and every other value goes to the login screen.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import com.lanravik.network.model.Status
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.showFragmentToast
import android.widget.Toast

class StatusEventObserver(private val fragment: EntryWithFlatSelectionFragment):Observer<Event<Status>?>{
    override fun onChanged(event: Event<Status>?) {
        val actionName : String = ""
        // A null event or already-handled content shows nothing and does not navigate.
        event?.getContentIfNotHandled()?.let { status->
            when(status.statusCode){
                "ERRVAUP200"->{
                    // The message falls back to actionName when it is null.
                    showFragmentToast(Toast.LENGTH_LONG, fragment, text =status.message?: actionName)
                    fragment.safeNavigate(PopToGuardApprovalTabDirections())
                }
                else->{
                    showFragmentToast(Toast.LENGTH_LONG, fragment, text =status.message ?: actionName)
                    fragment.safeNavigate(ActionOnlyNavDirections(R.id.loginFragment))
                }
            }
        }
    }
}
