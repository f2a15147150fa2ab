/*
 * Loads guard approval visitors page by page from the repository. fetchInitial always asks for
 * page 1, while fetchMore asks for the page held in nextKey; each non-empty page moves nextKey one
 * page on.
 */
package com.lanravik.sentinel.ui.helper

import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.paging.PagingSource
import com.lanravik.sentinel.repository.GuardApprovalListRepository

class GuardApprovalListSource(
    private val repository: GuardApprovalListRepository
): PagingSource<GuardApprovalModel.GuardApprovalVisitor>() {

    override suspend fun fetchInitial(): List<GuardApprovalModel.GuardApprovalVisitor>? {
        val result = repository.getGuardApprovalList(
            page = 1,
            phoneNumber = null
        )
        // The ?. chain gives null if the result or any nested level is missing, and that null is
        // returned as is.
        val rows = result?.data?.results?.rows

        if (rows != null) {
            // Only a non-empty page sets nextKey; an empty or null result leaves it as it was.
            if (rows.isNotEmpty()) nextKey = 2
        }
        return rows

    }

    override suspend fun fetchMore(): List<GuardApprovalModel.GuardApprovalVisitor>? {
        // With no nextKey, null is returned before any repository call.
        val pageNo = nextKey?.toInt() ?: return null
        val result = repository.getGuardApprovalList(
            page = pageNo,
            phoneNumber = null
        )
        val rows = result?.data?.results?.rows

        if (rows != null) {
            // Example: rows on page 3 set nextKey to 4.
            if (rows.isNotEmpty()) nextKey = (pageNo+1).toLong()
        }
        return rows
    }
}
