/*
 * Holds the state shared by paging sources: a LiveData status starting at Loading and the
 * next-page key that subclasses set while fetching.
 */
package com.lanravik.paging

import androidx.lifecycle.MutableLiveData

abstract class PagingSource<T> {

    val state = MutableLiveData<PagingState>(PagingState.Loading)

    var nextKey: Long? = null

    fun setNextKey(key: Long) {
        nextKey = key
    }

    fun setState(pagingState: PagingState) {
        // Assigning value uses setValue, which LiveData requires on the main thread.
        state.value = pagingState
    }

    abstract suspend fun fetchInitial(): List<T>?

    abstract suspend fun fetchMore(): List<T>?

    open fun invalidate() {
        nextKey = null
    }

}
