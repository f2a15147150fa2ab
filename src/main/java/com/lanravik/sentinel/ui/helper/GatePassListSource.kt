package com.lanravik.sentinel.ui.helper

import com.lanravik.network.model.GatePass
import com.lanravik.paging.PagedSource
import com.lanravik.sentinel.repository.GatePassRepository
import java.io.Serializable

class GatePassListSource(private val passId: Long?, private val repository: GatePassRepository) :
    PagedSource<GatePass>() {

    override suspend fun getData(): Serializable? {
        // A null passId goes through as visitorId unchanged.
        return repository.getGatePassList(visitorId = passId, pageNumber = currentPage)
            ?.data?.run {
                // Same ((rows, next page), hasNext) shape as the other sources, with rows from
                // gatePass.
                Pair(Pair(gatePass?.gatesPassList, cursors?.nextPage?.toLong()), cursors?.hasNext)
            }
    }
}
