package com.lanravik.sentinel.module.visitorGuest.model

/**
 * One pre-approved guest's log: the code the guest shows at the gate, the guest and the unit.
 */
data class VisitorGuestLogs(
    val id: Int,
    val property_id: Int,
    val in_time: String,
    val purpose: String,
    val otp: String,
    val visitor: Visitor,
    val unit: Unit
)
