/*
 * Pages visitor log rows with the search, date range, user type, block, unit and vehicle-log
 * filters from one fixed request. fetchInitial asks for page 1 and each fetchMore asks for the
 * page in nextKey.
 */
package com.lanravik.sentinel.ui.helper

import com.lanravik.network.model.VisitorLogModel
import com.lanravik.paging.PagingSource
import com.lanravik.sentinel.repository.VisitorLogRepository

class VisitorLogByDateSource(
    private val repository: VisitorLogRepository,
    private val data: VisitorLogModel.VisitorLogRequest
) :
    PagingSource<VisitorLogModel.VisitorLogResult>() {

    override suspend fun fetchInitial(): List<VisitorLogModel.VisitorLogResult>? {
        // Every call sends the same filter fields, so only the page number differs between
        // requests.
        return repository.visitorLogByDate(
            page = "1",
            search = data.search,
            fromDate = data.fromDate,
            toDate = data.toDate,
            userType = data.userType,
            blockId = data.blockId,
            unitId = data.unitId,
            isVehicleLog = data.isVehicleLog
        )?.data
            ?.results?.rows?.also {
                if (it.isNotEmpty())
                    // nextKey becomes 2 only when page 1 returned rows.
                    nextKey = 2
            }
    }

    override suspend fun fetchMore(): List<VisitorLogModel.VisitorLogResult>? {
        // Sends the current nextKey as the page, written as text.
        return repository.visitorLogByDate(
            page = "$nextKey",
            search = data.search,
            fromDate = data.fromDate,
            toDate = data.toDate,
            userType = data.userType,
            blockId = data.blockId,
            unitId = data.unitId,
            isVehicleLog = data.isVehicleLog
        )?.data
            ?.results?.rows?.also {
                if (it.isNotEmpty())
                    // An empty page leaves nextKey unchanged. After page 3 returns rows it becomes
                    // 4.
                    nextKey?.let { page -> nextKey = page + 1 }
            }
    }
}
