/*
 * Pairs a response status with data holding the unit list.
 */
package com.lanravik.sentinel.module.regularVisitor.model

import com.lanravik.sentinel.module.base.network.Status

class SearchRegularVisitorResponse(
    val status: Status,
    val data: SearchRegularVisitorData
)
