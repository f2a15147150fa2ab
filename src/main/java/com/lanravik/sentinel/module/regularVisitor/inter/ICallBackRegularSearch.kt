/*
 * Delivers regular-visitor search results as visitor log entries with their paging cursors, or a
 * failure message on error.
 */
package com.lanravik.sentinel.module.regularVisitor.inter

import com.lanravik.sentinel.module.visitorcheckout.model.Cursors
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs

interface ICallBackRegularSearch {

    fun onSuccessRegularSearch(visitor_logs : ArrayList<VisitorInsideLogs> ,cursors: Cursors)

    fun onFailureRegularSearch(jsonMessage: String)

}
