/*
 * Wraps three Api endpoints (daily reports, guard vehicle logs and visitor logs by date) as
 * suspend functions. Each one hands its call to the inherited executeRequest, which returns the
 * response as a Result. The only state is the api instance, so calls can come in any order.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.OtherReportsModel
import com.lanravik.network.model.VehicleModel
import com.lanravik.network.model.VisitorLogModel

// Handles logs related requests
class VisitorLogRequest(val api: Api) : ApiSource() {

    suspend fun getDailyReports(date: String): Result<BaseResponse<OtherReportsModel.DailyReportsResponse>> =
        executeRequest { api.getDailyReports(date) }

    suspend fun getVehicleLogsByGuard(
        page: String,
        vehicleNo: String?,
    ): Result<BaseResponse<VehicleModel.VehicleLogsByGuardResponse>> =
        executeRequest { api.getVehicleLogsByGuard(page, vehicleNo) }

    /**
     * Every filter except page is nullable and passed through positionally. Reordering them would
     * silently swap same-typed values such as blockId and unitId.
     */
    suspend fun visitorLogByDate(
        page: String,
        search: String?,
        fromDate: String?,
        toDate: String?,
        userType: String?,
        blockId: Int?,
        unitId: Int?,
        isVehicleLog: String?,
    ): Result<BaseResponse<VisitorLogModel.VisitorLogByDateResponse>> =
        executeRequest {
            api.visitorLogByDate(
                page,
                search,
                fromDate,
                toDate,
                userType,
                blockId,
                unitId,
                isVehicleLog
            )
        }

}
