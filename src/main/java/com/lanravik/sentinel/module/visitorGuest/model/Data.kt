/*
 * Payload holding visitor log entries together with their Cursors paging marker.
 */
package com.lanravik.sentinel.module.visitorGuest.model

import java.util.ArrayList

data class Data(val visitor_logs:ArrayList<VisitorGuestLogs>,val cursors: Cursors)
