package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.OtherReportsModel
import com.lanravik.network.model.VehicleModel
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.sentinel.domain.VisitorLogRequest

class VisitorLogRepository(
    private val req: VisitorLogRequest
) : BaseRepository() {

    /**
     * Dates are plain strings, passed through without parsing or validation here.
     */
    suspend fun getDailyReports(date: String): BaseResponse<OtherReportsModel.DailyReportsResponse>? = handleResult(req.getDailyReports(date))

    suspend fun getVehicleLogsByGuard(guardId: String, date: String): BaseResponse<VehicleModel.VehicleLogsByGuardResponse>? = handleResult(
        req.getVehicleLogsByGuard(guardId, date))

    /**
     * Arguments are forwarded in the same order. Null pageNo or pageSize is passed through
     * unchanged. Returns null on failure, with the message on errorEvent.
     */
    suspend fun visitorLogByDate(
        startDate: String,
        endDate: String,
        searchQuery: String,
        purposeOfVisit: String,
        vehicleEntry: String,
        pageNo: Int?,
        pageSize: Int?,
        sort: String
    ): BaseResponse<VisitorLogModel.VisitorLogByDateResponse>? = handleResult(
        req.visitorLogByDate(
            startDate,
            endDate,
            searchQuery,
            purposeOfVisit,
            vehicleEntry,
            pageNo,
            pageSize,
            sort
        )
    )
}
