/*
 * Pairs a response status with the data holding the visitor.
 */
package com.lanravik.sentinel.module.regularVisitor.model

import com.lanravik.sentinel.module.base.network.Status

data class RegularVisitorVerificationRes(
    val status: Status,
    val data: VisitorData,
)
