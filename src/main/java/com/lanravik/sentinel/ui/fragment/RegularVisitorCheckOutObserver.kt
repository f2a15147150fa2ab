/*
 * Handles the result of checking out a regular visitor. When the event yields a state, it
 * navigates by the state's navigation flag and then shows any message as a short toast. From the
 * list flow, it first removes the checked-out row from the pager's current state and then returns
 * to the list. From any other flow, it pops back to visitor verification with no arguments.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.RegularVisitorSuccessState
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.util.showFragmentToast
import com.lanravik.sentinel.viewmodel.RegularVisitorViewModel
import com.lanravik.network.model.RegularVisitorRow
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegularVisitorCheckOutObserver<T>(val fragment: RegularVisitorCheckOutFragment): Observer<Event<RegularVisitorSuccessState>?> {
    override fun onChanged(value: Event<RegularVisitorSuccessState>?) {
        value?.contentIfNotHandled?.let { status ->
                if (status.navigationFlag == "FROM_REGULAR_VISITOR_LIST_FLOW") {

                    val regularVisitorViewModel = fragment.viewModel<RegularVisitorViewModel>().value

                    // Matches the row of the visitor who was checked out.
                    val callback = { item: RegularVisitorRow -> item.id == status.visitorDetails?.id }
                    // drop the checked-out visitor from the list page and republish it
                    regularVisitorViewModel.pager.state.value?.also {
                        // Only the first row with a matching id is removed, and the loop stops at
                        // once so no shifted index is read. For ids [3, 7, 9] and visitor id 7,
                        // index 1 is removed and [3, 9] remain.
                        for (index in 0 until it.items.size) {
                            if (callback.invoke(it.items[index])) {
                                it.items.removeAt(index)
                                break
                            }
                        }
                    }.also {
                        // The same edited state object is assigned back so that the change is
                        // published.
                        regularVisitorViewModel.pager.state.value = it
                    }
                    fragment.safeNavigate(ActionOnlyNavDirections(R.id.action_regularVisitorCheckOut_to_regularVisitor))
                } else {
                    fragment.safeNavigate(PopToVerifyRegularVisitorDirections(null, null))
                }

                status.message?.let {
                    showFragmentToast(
                        Toast.LENGTH_SHORT,
                        fragment,
                        it
                    )
                }
        }
    }
}
