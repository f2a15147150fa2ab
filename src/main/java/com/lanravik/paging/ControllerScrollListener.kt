/*
 * Loads the next page when a list stops scrolling near its end. It marks the source Loading,
 * fetches on the main dispatcher and passes the items to the controller.
 */
package com.lanravik.paging

import androidx.recyclerview.widget.RecyclerView
import com.lanravik.sentinel.util.isAtEnd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ControllerScrollListener<T : Any>(private val controller: PagingController<T>) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager ?: return

        // Whether the list is scrolled close enough to its end to load the next page
        val isAtBottom = layoutManager.isAtEnd(false)

        // A missing state counts as an error, so no load starts.
        val state = controller.source.state.value ?: PagingState.Error("")

        // Setting Loading before the launch stops later scroll events from starting a duplicate
        // fetch.
        if (isAtBottom && state == PagingState.Idle) {
            controller.source.setState(PagingState.Loading)

            CoroutineScope(Dispatchers.Main).launch {
                val newItems = controller.source.fetchMore()
                controller.handleResult(newItems)
            }
        }
    }
}
