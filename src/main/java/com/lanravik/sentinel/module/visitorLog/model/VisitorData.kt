/*
 * Wraps a single VisitorLog found under the visitor_log key.
 */
package com.lanravik.sentinel.module.visitorLog.model

data class VisitorData(
    val visitor_log: VisitorLog
)
