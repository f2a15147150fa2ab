/*
 * Fetches one page of regular visitors for the paging base and repackages the reply as rows,
 * next-page cursor and has-next flag.
 */
package com.lanravik.sentinel.ui.helper

import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.paging.PagedSource
import com.lanravik.sentinel.repository.RegularVisitorRepository
import java.io.Serializable

/**
 * query and filter are mutable and are read on each loadData call, so a change applies from the
 * next page fetched. Both are passed to the repository as they stand, including null.
 */
class RegularVisitorListSource(
    val repository: RegularVisitorRepository,
    var query: String? = null,
    var filter: String? = null
) : PagedSource<RegularVisitorRow>() {

    override suspend fun loadData(): Pair<Pair<List<RegularVisitorRow>?, Long?>, Boolean?>? {
        // Rows come from the nested regularVisitorLog, so a missing log gives a null list while
        // the cursor values are still returned.
        return repository.getRegularVisitorList(nextKey, query, filter)?.data?.run {
            Pair(
                Pair(
                    regularVisitorLog?.regularVisitorRows,
                    cursors?.nextPage?.toLong()
                ), cursors?.hasNext
            )
        }
    }

}
