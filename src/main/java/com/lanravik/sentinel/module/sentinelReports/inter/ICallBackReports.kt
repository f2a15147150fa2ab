/*
 * Delivers a report request's result: counts on success, a message on failure.
 */
package com.lanravik.sentinel.module.sentinelReports.inter

import com.lanravik.sentinel.module.sentinelReports.model.ReportData

interface ICallBackReports {
    fun onSuccessReports(data : ReportData)
    fun onFailureReports(jsonMessage:String)

}
