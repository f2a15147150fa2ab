package com.lanravik.paging

abstract class IteratorSource<T> : PagingSource<T>() {
    private var offset = 0L
    /**
     * Only true lets loadMore fetch; reset restores it.
     */
    private var hasMore: Boolean? = true

    init {
        setNextKey(offset)
    }

    final override fun invalidate() {
        offset = 0L
        hasMore = true
        setNextKey(offset)
    }

    final override suspend fun fetchInitial(): List<T>? = loadInitialImpl()

    final override suspend fun fetchMore(): List<T>? = loadMoreImpl()

    // Returns the next page and whether more pages follow, or null when nothing was loaded
    abstract suspend fun fetchPage(): Pair<List<T>, Boolean>?

    private suspend fun loadInitialImpl(): List<T>? {
        val result = fetchPage() ?: return null
        hasMore = result.second
        // Pre-increment passes the new offset: after reset, loadInitial reports 1 and leaves
        // offset at 1.
        setNextKey(++offset)
        return result.first
    }

    private suspend fun loadMoreImpl(): List<T>? {
        // Once a page reports no more data, later calls return null without fetching.
        if (hasMore != true) return null
        val result = fetchPage() ?: return null
        hasMore = result.second
        setNextKey(++offset)
        return result.first
    }
}
