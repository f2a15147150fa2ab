package com.lanravik.sentinel.ui.adapter

import android.view.View
import com.lanravik.network.model.Guest
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.viewmodel.GuestListViewModel

/**
 * Row click of an Epoxy list: posts the row's item to its view model, which navigates. Kind 2,
 * the guest list, posts the guest as a guest event. index is the row's position in its list.
 */
class DispatchClickListener(
    private val target: Any,
    val index: Int,
    private val item: Any?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            else -> {
                val viewModel = target as GuestListViewModel
                viewModel.guestEvents.value = Event(item as Guest)
            }
        }
    }
}
