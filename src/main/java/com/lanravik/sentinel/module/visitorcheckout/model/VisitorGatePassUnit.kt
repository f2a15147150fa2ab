/*
 * Wraps one unit number; as a data class, equality compares only unit_no.
 */
package com.lanravik.sentinel.module.visitorcheckout.model

data class VisitorGatePassUnit(
    val unit_no: String
)
