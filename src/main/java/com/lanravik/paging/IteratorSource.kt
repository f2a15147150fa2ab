package com.lanravik.paging

abstract class IteratorSource<T> : PagingSource<T>() {
    private var offset = 0L
    /**
     * Only true lets loadMore fetch; reset restores it.
     */
    private var hasMore: Boolean? = true

    init {
        updateOffset(offset)
    }

    final override fun reset() {
        offset = 0L
        hasMore = true
        updateOffset(offset)
    }

    final override suspend fun loadInitial(): List<T>? = loadInitialImpl()

    final override suspend fun loadMore(): List<T>? = loadMoreImpl()

    // Returns the next page and whether more pages follow, or null when nothing was loaded
    abstract suspend fun fetchPage(): Pair<List<T>, Boolean>?

    private suspend fun loadInitialImpl(): List<T>? {
        val result = fetchPage() ?: return null
        hasMore = result.second
        // Post-increment passes the old offset: after reset, loadInitial reports 0 and leaves
        // offset at 1.
        updateOffset(offset++)
        return result.first
    }

    private suspend fun loadMoreImpl(): List<T>? {
        // Once a page reports no more data, later calls return null without fetching.
        if (hasMore != true) return null
        val result = fetchPage() ?: return null
        hasMore = result.second
        updateOffset(offset++)
        return result.first
    }
}
