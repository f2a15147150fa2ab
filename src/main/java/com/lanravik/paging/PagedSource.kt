/*
 * Pages through data from one subclass-supplied loadData call, used both for the first page and
 * for each later page. Every successful call stores the returned next key and more-flag, which
 * decide whether a further call happens. invalidate resets both so paging can restart.
 */
package com.lanravik.paging

abstract class PagedSource<T> : PagingSource<T>() {

    var hasMore: Boolean? = true

    /**
     * Result shape is ((items, next key), more-flag). A null result returns null and leaves the
     * key and flag unchanged.
     */
    abstract suspend fun loadData(): Pair<Pair<List<T>?, Long?>, Boolean?>?

    /**
     * The page to ask for: the next key, or the first page before any key is known.
     */
    val currentPage: Long get() = nextKey ?: 1

    private suspend fun loadInitial(): List<T>? {
        val source = loadData()

        if (source == null) return null

        hasMore = source.second
        source.first.second?.let { setNextKey(it) }
        return source.first.first
    }

    private suspend fun loadMore(): List<T>? {
        // A false or null flag, or no key yet, ends paging without calling loadData.
        if (hasMore != true || nextKey == null) return null

        val source = loadData()

        if (source == null) return null

        hasMore = source.second
        source.first.second?.let { setNextKey(it) }
        return source.first.first
    }

    final override fun invalidate() {
        nextKey = null
        hasMore = true
    }

    final override suspend fun fetchInitial() = loadInitial()

    final override suspend fun fetchMore() = loadMore()

}
