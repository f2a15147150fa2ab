/*
 * Consumes navigation events from the visitor search screen and sends the user to one of four
 * destinations. The fragment's entryFlag picks the personal or commercial flow, and the state's
 * navigationFlag picks existing or new visitor. Before it is passed on, the visitor is copied with
 * navigationFlag set to that flow's own tag. Only content returned by getContentIfNotHandled is
 * acted on.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.VisitorSearchNavigationState
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import com.lanravik.sentinel.util.safeNavigate

class VisitorSearchObserver : Observer<Any?> {
    private val fragment: VisitorSearchFragment
    constructor(fragment : VisitorSearchFragment){
        this.fragment = fragment
    }

    override fun onChanged(value: Any?) {
        val fragment = this.fragment
        (value as Event<*>?)?.getContentIfNotHandled()?.let {
           val state = it as VisitorSearchNavigationState

            val valueEntryFlag = fragment.navArgs.entryFlag

            // Any entryFlag other than exactly "PERSONAL_VISITOR_ENTRY" goes to the commercial
            // branches below.
            if (valueEntryFlag == "PERSONAL_VISITOR_ENTRY") {
                if (state.navigationFlag == "NAVIGATION_FOR_EXISTING_VISITOR_FLOW" ) {
                    fragment.safeNavigate(
                        NavigateToVisitorEntryDirections(
                            state.visitor?.copy(navigationFlag = "PERSONAL_VISITOR_ENTRY")
                        )
                    )
                } else {
                    fragment.safeNavigate(
                        NavigateToAddVisitorDirections(
                            state.visitor?.copy(navigationFlag = "PERSONAL_VISITOR_ENTRY"),
                        )
                    )
                }
            } else if (state.navigationFlag == "NAVIGATION_FOR_EXISTING_VISITOR_FLOW") {
                fragment.safeNavigate(
                    NavigateToDeliveryEntryForExisting(state.visitor?.copy(navigationFlag = "COMMERCIAL_VISITOR_ENTRY"))
                )
            } else {
                fragment.safeNavigate(
                    NavigateToDeliveryEntryForNewDirections(state.visitor?.copy(navigationFlag = "COMMERCIAL_VISITOR_ENTRY"))
                )
            }
            // The keyboard is hidden after navigation is requested, and only when an event was
            // actually consumed.
            fragment.requireActivity().hideKeyboardFromFocus()
        }
    }
}
