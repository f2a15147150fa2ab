/*
 * Pairs a Status from the shared network package with its visitor payload.
 */
package com.lanravik.sentinel.module.regularVisitor.model

import com.lanravik.sentinel.module.base.network.Status

data class RegularVisitorResponse(
    val status: Status,
    val data: RegularVisitorResponseData
)
