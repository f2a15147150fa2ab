/*
 * Groups one RegularVisitor with its category, an id, and a mutable list of RegularVisitorUnits.
 */
package com.lanravik.sentinel.module.regularVisitor.model

data class RegularVisitorData(
    val id: Int,
    val category : String,
    val visitor : RegularVisitor,
    val units : ArrayList<RegularVisitorUnits>
)
