/*
 * Pending visitor entry pairing an authorization status and creation time with its unit and
 * visitor.
 */
package com.lanravik.sentinel.module.visitorLog.model

data class VisitorListPending(
    val id: Int,
    val authorization_status: String,
    val createdAt: String,
    val unit: Unit,
    val visitor: PendingVisitor
)
