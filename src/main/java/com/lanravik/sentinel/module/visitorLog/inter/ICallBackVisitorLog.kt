/*
 * Receives visitor log fetch results: a first page or a further page of VisitorInsideLogs with
 * Cursors, an empty message, an error, or a forced logout.
 */
package com.lanravik.sentinel.module.visitorLog.inter

import com.lanravik.sentinel.module.visitorcheckout.model.Cursors
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs

import java.util.ArrayList

interface ICallBackVisitorLog {
    fun onEmptyLog(message: String)
    fun onErrorLog(error_message: String)
    fun onSuccessLog(visitor_logs: ArrayList<VisitorInsideLogs>, cursors: Cursors)
    fun onSuccessLogPagination(visitor_logs: ArrayList<VisitorInsideLogs>, cursors: Cursors)
    fun onForceLogout(message:String)
}
