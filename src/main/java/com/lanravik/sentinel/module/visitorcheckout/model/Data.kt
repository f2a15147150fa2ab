/*
 * One page of inside-visitor logs together with its paging cursors.
 */
package com.lanravik.sentinel.module.visitorcheckout.model

import java.util.ArrayList

data class Data(
    val visitor_logs: ArrayList<VisitorInsideLogs>,
    val cursors: Cursors
){
}
