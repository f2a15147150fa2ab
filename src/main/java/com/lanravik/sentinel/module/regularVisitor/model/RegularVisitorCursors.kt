/*
 * Pairs a hasNext flag with a non-null after string, together forming a paging cursor.
 */
package com.lanravik.sentinel.module.regularVisitor.model

data class RegularVisitorCursors(
    val hasNext: Boolean,
    val after : String,
)
