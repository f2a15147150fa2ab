/*
 * Keeps a growing list of paged items in LiveData and drives the source's state. The constructor
 * starts the first load on the main dispatcher. handleResult folds each page's outcome into the
 * items and the state. refresh cancels the running load, empties the list and starts over. The
 * items are changed in place and the same PageData is assigned back, so observers hear of each
 * change.
 */
package com.lanravik.paging

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PagingController<T>(val source: PagingSource<T>) {
    val state = MutableLiveData(PageData<T>(null))
    var loading = false
    var loadJob: Job? = null // The current load's Job

    init {
        // Start fetching the initial data
        loadJob = CoroutineScope(Dispatchers.Main).launch { fetchInitialData(this@PagingController) }
    }

    // Shows the empty state, appends the loaded items, or reports an error when no list came back
    fun handleResult(list: List<T>?) {
        // An empty list sets Empty without touching the items already held; only a null list
        // reports the error.
        if (list != null && list.isEmpty()) {
            source.state.value = PagingState.Empty
        } else if (list != null) {
            val pageData = state.value
            pageData?.items?.addAll(list)
            // LiveData cannot see changes inside the items, so assigning the same object back is
            // what notifies its observers; this must run on the main thread.
            state.value = pageData
            source.setState(PagingState.Idle)
        } else {
            source.setState(PagingState.Error("Something Went Wrong"))
        }
    }

    fun appendItems(list: List<T>) {
        val pageData = state.value
        pageData?.items?.addAll(list)
        state.value = pageData
    }

    fun clearItems() {
        val pageData = state.value
        pageData?.items?.clear()
        state.value = pageData
    }

    fun removeItem(i: Int) {
        val pageData = state.value
        pageData?.items?.removeAt(i)
        state.value = pageData
    }

    fun refresh() {
        loadJob?.cancel()
        clearItems()
        source.setState(PagingState.Loading)
        loadJob = CoroutineScope(Dispatchers.Main).launch { fetchInitialData(this@PagingController) }
    }
}
