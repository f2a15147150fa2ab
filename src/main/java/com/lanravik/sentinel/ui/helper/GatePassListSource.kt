/*
 * Feeds the paged list of gate passes for one visitor log id, asking the repository for the page
 * in currentPage.
 */
package com.lanravik.sentinel.ui.helper

import com.lanravik.network.model.GatePass
import com.lanravik.paging.PagedSource
import com.lanravik.sentinel.repository.GatePassRepository
import java.io.Serializable

class GatePassListSource(private val passId: Long?, private val repository: GatePassRepository) :
    PagedSource<GatePass>() {

    override suspend fun loadData(): Pair<Pair<List<GatePass>?, Long?>, Boolean?>? {
        return repository.gatePass(visitorLogId = passId, pageId = currentPage)
            ?.data?.run {
                // Nested pair of rows and next page, with hasNext outside; a null response or data
                // gives null.
                Pair(Pair(gatePass?.gatesPassList, cursors?.nextPage?.toLong()), cursors?.hasNext)
            }
    }
}
