/*
 * Groups three dashboard-related Api calls, and each one is passed as a lambda to the inherited
 * executeRequest so callers receive a Result wrapping a BaseResponse.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.BlockListModel
import com.lanravik.network.model.DashboardModel
import com.lanravik.network.model.UnitListModel

/**
 * Domain layer request class for Dashboard
 */
class DashboardRequest(private val api: Api) : ApiSource() {
    
    suspend fun getDashboardData(): Result<BaseResponse<DashboardModel.Response>> = executeRequest {
        api.getDashboardData()
    }

    suspend fun getBlockList(): Result<BaseResponse<BlockListModel.Response>> = executeRequest {
        api.getBlockList()
    }
    /**
     * blockId is forwarded as is, null included, so the caller alone decides which block's units
     * are requested.
     */
    suspend fun getUnitList(blockId: Long?): Result<BaseResponse<UnitListModel.Response>> = executeRequest {
        api.getUnitList(blockId)
    }
}
