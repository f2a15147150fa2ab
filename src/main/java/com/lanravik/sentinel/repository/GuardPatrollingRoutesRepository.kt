package com.lanravik.sentinel.repository

import com.lanravik.network.model.GuardPatrollingSet
import com.lanravik.sentinel.domain.GuardPatrollingRoutesRequest

class GuardPatrollingRoutesRepository(private val request: GuardPatrollingRoutesRequest): BaseRepository() {
    /**
     * Both ids are forwarded as given, null included, and each result goes through handleResult.
     */
    suspend fun getRouteList(sacId : String?,secId : String?) = handleResult(request.getRouteList(sacId, secId))
    suspend fun setPatrolling(data : GuardPatrollingSet?) = handleResult(request.setPatrolling(data))
}
