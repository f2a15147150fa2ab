/*
 * Receives visitor log list results. The full, phone, unit and load success cases each pass a list
 * of VisitorInsideLogs with Cursors, and the full and phone cases also echo the phone number.
 * Empty, error and forced logout are reported as separate signals.
 */
package com.lanravik.sentinel.module.visitorLog.inter

import com.lanravik.sentinel.module.visitorcheckout.model.Cursors
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs

import java.util.ArrayList

interface ICallBackVisitorApproved {
    fun onEmptyVisitorList()
    fun onErrorVisitorList(error_message: String)
    fun onSuccessVisitorList(visitor_log_list: ArrayList<VisitorInsideLogs>, cursors: Cursors,phone_number:String)
    fun onSuccessVisitorListPhone(visitor_log_list: ArrayList<VisitorInsideLogs>, cursors: Cursors,phone_number:String)
    fun onSuccessVisitorListUnit(visitor_log_list: ArrayList<VisitorInsideLogs>, cursors: Cursors)
    fun onSuccessVisitorLoadList(visitor_log_list: ArrayList<VisitorInsideLogs>, cursors: Cursors)
    /**
     * Empty counterpart of the phone success case, and it takes no message.
     */
    fun onEmptyVisitorListPhone()
    fun onForceLogout(message:String)
}
