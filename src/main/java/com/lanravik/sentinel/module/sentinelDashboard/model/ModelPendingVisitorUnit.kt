/*
 * Pairs a unit id with its call status, both stored as strings.
 */
package com.lanravik.sentinel.module.sentinelDashboard.model

data class ModelPendingVisitorUnit(
    val unit_id:String,
    val call_status:String
)
