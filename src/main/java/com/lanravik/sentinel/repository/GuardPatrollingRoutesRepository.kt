/*
 * Lists guard routes and submits patrol data, delegating each call to the request object and
 * wrapping replies with handleResult.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.GuardPatrollingSet
import com.lanravik.sentinel.domain.GuardPatrollingRoutesRequest

class GuardPatrollingRoutesRepository(val request: GuardPatrollingRoutesRequest): BaseRepository() {
    /**
     * Nulls pass through unchecked.
     */
    suspend fun getRouteList(page : String?,searchTerm : String?) = handleResult(request.getRouteList(page, searchTerm))
    suspend fun setPatrolling(data : GuardPatrollingSet?) = handleResult(request.setPatrolling(data))
}
