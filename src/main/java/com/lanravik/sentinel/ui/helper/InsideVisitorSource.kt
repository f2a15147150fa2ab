/*
 * Loads inside-visitor rows page by page from the repository, passing a fresh default SearchField
 * on every request. fetchInitial asks for page 1; fetchMore asks for the page in nextKey and, when
 * rows come back, points nextKey at the following page.
 */
package com.lanravik.sentinel.ui.helper

import com.lanravik.network.model.VisitorDetails
import com.lanravik.network.model.WithAndWithoutVehicleVisitorModel
import com.lanravik.paging.PagingSource
import com.lanravik.sentinel.repository.InsideVisitorListRepository

class InsideVisitorSource(
    private val repository: InsideVisitorListRepository
): PagingSource<VisitorDetails>() {

    override suspend fun fetchInitial(): List<VisitorDetails>? {
        val result = repository.getAllInsideVisitor(
            pageNumber = 1,
            searchField = WithAndWithoutVehicleVisitorModel.SearchField()
        )
        // rows is null when the result or any nested level is missing; that null goes back to the
        // caller unchanged.
        val rows = result?.data?.results?.rows

        if (rows != null) {
            if (rows.isNotEmpty()) nextKey = 2
        }
        return rows
    }

    override suspend fun fetchMore(): List<VisitorDetails>? {
        // Returns null without calling the repository while nextKey is null.
        val pageNo = nextKey?.toInt() ?: return null
        val result = repository.getAllInsideVisitor(
            pageNumber = pageNo,
            searchField = WithAndWithoutVehicleVisitorModel.SearchField()
        )
        val rows = result?.data?.results?.rows

        if (rows != null) {
            // For example, rows on page 2 set nextKey to 3, while an empty page 2 keeps nextKey at
            // 2.
            if (rows.isNotEmpty()) nextKey = (pageNo+1).toLong()
        }
        return rows
    }
}
