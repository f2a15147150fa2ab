/*
 * Visitor log entry linking a numeric log id to its visitor.
 */
package com.lanravik.sentinel.module.visitorLog.model

data class VisitorLog(
    val id: Int,
    val visitor: Visitor
)
