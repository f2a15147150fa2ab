/*
 * Wraps three patrolling Api calls (the route list, the checkpoints of one route, and setting
 * patrolling data), each through the inherited executeRequest, which returns a Result.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.CheckPointDetailsModel
import com.lanravik.network.model.GuardPatrollingRoutesData
import com.lanravik.network.model.GuardPatrollingSet

class GuardPatrollingRoutesRequest(private val api: Api) : ApiSource() {
    /**
     * Paging and search values are strings and may be null; they are forwarded unchanged.
     */
    suspend fun getRouteList(page: String?, searchTerm: String?): Result<BaseResponse<GuardPatrollingRoutesData>> {
        return executeRequest {
            api.getRouteList(page, searchTerm)
        }
    }

    suspend fun getCheckPointsList(routeId: String?): Result<BaseResponse<CheckPointDetailsModel>> {
        return executeRequest {
            api.getCheckPointsList(routeId)
        }
    }


    /**
     * The response body is typed Any, so callers get no typed payload from this call.
     */
    suspend fun setPatrolling(request: GuardPatrollingSet?): Result<BaseResponse<Any>> {
        return executeRequest {
            api.setPatrolling(request)
        }
    }
}
