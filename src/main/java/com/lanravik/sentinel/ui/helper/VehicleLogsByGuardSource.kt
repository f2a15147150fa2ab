/*
 * Pages vehicle logs for one guard. fetchInitial loads page 1, and each fetchMore loads the page
 * held in nextKey.
 */
package com.lanravik.sentinel.ui.helper

import com.lanravik.network.model.VehicleModel
import com.lanravik.paging.PagingSource
import com.lanravik.sentinel.repository.VisitorLogRepository

class VehicleLogsByGuardSource(private val repository: VisitorLogRepository, private val guardId: String?) :
    PagingSource<VehicleModel.Row>() {

    override suspend fun fetchInitial(): List<VehicleModel.Row>? {
        return repository.getVehicleLogsByGuard("1",guardId)?.data?.result?.rows?.also {
            if (it.isNotEmpty())
                // Only a non-empty first page sets nextKey to 2. An empty one leaves it unchanged.
                nextKey = 2
        }
    }

    override suspend fun fetchMore(): List<VehicleModel.Row>? {
        return repository.getVehicleLogsByGuard("$nextKey",guardId)?.data?.result?.rows?.also {
            if (it.isNotEmpty())
                // Advances only after rows arrive, so a request for page 2 sets nextKey to 3.
                nextKey?.let { page -> nextKey = page + 1 }
        }
    }
}
