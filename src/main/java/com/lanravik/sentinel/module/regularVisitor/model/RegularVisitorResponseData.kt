/*
 * Bundles visitor entries with cursor data and a separately supplied total count.
 */
package com.lanravik.sentinel.module.regularVisitor.model

data class RegularVisitorResponseData(
    val regular_visitors: ArrayList<RegularVisitorResponseDataLogs>,
    val cursors:RegularVisitorCursors,
    val regular_visitors_count:Int
)
