/*
 * Response envelope pairing a request status with its data payload.
 */
package com.lanravik.sentinel.module.visitorLog.model

import com.lanravik.sentinel.module.base.network.Status

class VisitorPendingApprovalResponse (
    val status: Status,
    val data:Data,
    )
