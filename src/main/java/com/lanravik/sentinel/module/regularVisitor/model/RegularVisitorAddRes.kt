/*
 * Holds a single Status value and carries no other data.
 */
package com.lanravik.sentinel.module.regularVisitor.model

import com.lanravik.sentinel.module.base.network.Status

data class RegularVisitorAddRes(
    val status: Status,
)
