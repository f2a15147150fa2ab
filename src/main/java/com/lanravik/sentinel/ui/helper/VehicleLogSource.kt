/*
 * Loads visitor log rows page by page for one fixed request: every call passes the same search,
 * date range, user type, block, unit and vehicle-log flag from data, and only the page changes.
 * fetchInitial sends page "1"; fetchMore sends nextKey as text and, after a non-empty result, adds
 * one to nextKey.
 */
package com.lanravik.sentinel.ui.helper

import com.lanravik.network.model.VisitorLogModel
import com.lanravik.paging.PagingSource
import com.lanravik.sentinel.repository.VisitorLogRepository

class VehicleLogSource(
    private val repository: VisitorLogRepository,
    private val data: VisitorLogModel.VisitorLogRequest
): PagingSource<VisitorLogModel.VisitorLogResult>() {

    override suspend fun fetchInitial(): List<VisitorLogModel.VisitorLogResult>? {
        val result = repository.visitorLogByDate(
            page = "1",
            search = data.search,
            fromDate = data.fromDate,
            toDate = data.toDate,
            userType = data.userType,
            blockId = data.blockId,
            unitId = data.unitId,
            isVehicleLog = data.isVehicleLog
        )
        val rows = result?.data?.results?.rows

        if (rows != null) {
            // A non-empty first page sets nextKey to 2, which fetchMore then sends as "2".
            if (rows.isNotEmpty()) nextKey = 2
        }
        return rows
    }

    override suspend fun fetchMore(): List<VisitorLogModel.VisitorLogResult>? {
        // The repository takes the page as a string, so nextKey 4 is sent as "4".
        val pageNo = nextKey.toString()
        val result = repository.visitorLogByDate(
            page = pageNo,
            search = data.search,
            fromDate = data.fromDate,
            toDate = data.toDate,
            userType = data.userType,
            blockId = data.blockId,
            unitId = data.unitId,
            isVehicleLog = data.isVehicleLog
        )
        val rows = result?.data?.results?.rows

        if (rows != null) {
            // The increment runs only when nextKey is non-null; e.g. after page "4" returns rows,
            // nextKey goes from 4 to 5.
            if (rows.isNotEmpty()) nextKey?.plus(1)?.let { nextKey = it }
        }
        return rows
    }
}
