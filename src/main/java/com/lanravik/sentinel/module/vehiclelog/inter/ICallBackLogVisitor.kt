/*
 * Visitor-log counterpart of ICallBackLogGuard, with success, error, empty and pagination results
 * built on ResLogWithVisitor types.
 */
package com.lanravik.sentinel.module.vehiclelog.inter

import com.lanravik.sentinel.module.vehiclelog.model.ResLogWithVisitor

interface ICallBackLogVisitor {
    fun onSuccessVisitor(vehicle_logs : ArrayList<ResLogWithVisitor.Visitor_Logs>, cursors : ResLogWithVisitor.LogGuard_Cursor)

    fun onErrorVisitor(error: String)

    fun onEmptyVisitor(empty: String)
    /**
     * Takes the same arguments as onSuccessVisitor but is a separate method for later pages.
     */
    fun onSuccessVisitorPagination(vehicle_logs : ArrayList<ResLogWithVisitor.Visitor_Logs>, cursors : ResLogWithVisitor.LogGuard_Cursor)
}
