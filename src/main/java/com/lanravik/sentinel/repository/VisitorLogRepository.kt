/*
 * Fetches daily reports, guard vehicle logs and filtered visitor logs, passing each set of query
 * values unchanged to VisitorLogRequest and unwrapping the result with handleResult.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.OtherReportsModel
import com.lanravik.network.model.VehicleModel
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.sentinel.domain.VisitorLogRequest

class VisitorLogRepository(
    private val req: VisitorLogRequest
) : BaseRepository() {

    suspend fun getDailyReports(date: String): BaseResponse<OtherReportsModel.DailyReportsResponse>? = handleResult(req.getDailyReports(date))

    /**
     * vehicleNo is nullable and is forwarded unchanged.
     */
    suspend fun getVehicleLogsByGuard(page: String, vehicleNo: String?): BaseResponse<VehicleModel.VehicleLogsByGuardResponse>? = handleResult(
        req.getVehicleLogsByGuard(page, vehicleNo))

    /**
     * All filters after page are nullable and forwarded positionally, so their order must match
     * VisitorLogRequest.visitorLogByDate, since several of them share the String type.
     */
    suspend fun visitorLogByDate(
        page: String,
        search: String?,
        fromDate: String?,
        toDate: String?,
        userType: String?,
        blockId: Int?,
        unitId: Int?,
        isVehicleLog: String?
    ): BaseResponse<VisitorLogModel.VisitorLogByDateResponse>? = handleResult(
        req.visitorLogByDate(
            page,
            search,
            fromDate,
            toDate,
            userType,
            blockId,
            unitId,
            isVehicleLog
        )
    )
}
