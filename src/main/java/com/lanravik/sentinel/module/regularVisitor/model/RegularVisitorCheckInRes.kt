/*
 * Like RegularVisitorAddRes, it carries nothing but a Status value.
 */
package com.lanravik.sentinel.module.regularVisitor.model

import com.lanravik.sentinel.module.base.network.Status

data class RegularVisitorCheckInRes(
    val status: Status,
)
