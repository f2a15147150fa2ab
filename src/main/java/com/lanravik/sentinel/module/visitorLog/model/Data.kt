/*
 * Pairs a page of pending visitor logs with its paging Cursors.
 */
package com.lanravik.sentinel.module.visitorLog.model

import java.util.ArrayList

data class Data(
    val visitor_logs: ArrayList<VisitorListPending>,
    val cursors: Cursors
)
