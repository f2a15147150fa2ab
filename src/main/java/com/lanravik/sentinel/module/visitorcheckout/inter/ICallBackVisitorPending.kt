/*
 * Callback for pending visitor log searches, with separate success methods for a general search, a
 * phone search, a unit search and a further page. Each success passes the logs plus a Cursors
 * paging object. Empty results and errors have their own methods, and phone searches have a
 * separate empty signal.
 */
package com.lanravik.sentinel.module.visitorcheckout.inter

import com.lanravik.sentinel.module.visitorLog.model.Cursors
import com.lanravik.sentinel.module.visitorLog.model.VisitorListPending

import java.util.ArrayList

interface ICallBackVisitorPending {
    fun onSuccessVisitorList(
        visitor_logs: ArrayList<VisitorListPending>,
        cursors: Cursors,
        phone_number: String
    )
    fun onSuccessVisitorListPhone(
        visitor_logs: ArrayList<VisitorListPending>,
        cursors: Cursors,
        phone_number: String
    )
    fun onSuccessVisitorListByUnit(visitor_logs: ArrayList<VisitorListPending>, cursors: Cursors)
    fun onSuccessVisitorListPagination(visitor_logs: ArrayList<VisitorListPending>, cursors: Cursors)
    fun onErrorVisitorList(error_message: String)
    fun onEmptyVisitorList()
    fun onEmptyVisitorListPhone()
}
