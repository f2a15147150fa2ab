/*
 * Exposes dashboard, block-list and unit-list fetches as suspend calls. Each one awaits the
 * matching DashboardRequest call and hands its result to the inherited handleResult, so callers
 * get a nullable BaseResponse and must call from a coroutine.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.BlockListModel
import com.lanravik.network.model.DashboardModel
import com.lanravik.network.model.UnitListModel
import com.lanravik.sentinel.domain.DashboardRequest

class DashboardRepository(
    private val request: DashboardRequest
) : BaseRepository() {

    suspend fun getDashboardData(): BaseResponse<DashboardModel.Response>? = handleResult(
        request.getDashboardData()
    )

    suspend fun getBlockList(): BaseResponse<BlockListModel.Response>? = handleResult(
        request.getBlockList()
    )

    /**
     * blockId is forwarded unchanged to the request, including when it is null.
     */
    suspend fun getUnitList(blockId: Long?): BaseResponse<UnitListModel.Response>? = handleResult(
        request.getUnitList(blockId)
    )
}
