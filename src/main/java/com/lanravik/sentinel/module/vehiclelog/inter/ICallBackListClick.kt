/*
 * Listener handed the ResLogWithVisitor.Visitor_Logs entry picked from a list.
 */
package com.lanravik.sentinel.module.vehiclelog.inter

import com.lanravik.sentinel.module.vehiclelog.model.ResLogWithVisitor

interface ICallBackListClick {
    fun vehicleListClick(visitorData: ResLogWithVisitor.Visitor_Logs)
}
