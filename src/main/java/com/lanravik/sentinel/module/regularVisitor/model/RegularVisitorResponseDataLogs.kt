/*
 * Links a visitor and category to units under this entry's id.
 */
package com.lanravik.sentinel.module.regularVisitor.model

data class RegularVisitorResponseDataLogs(
    val id: Int,
    val category: String,
    val visitor: RegularVisitorDetails,
    val units: ArrayList<RegularVisitorUnit>
)
