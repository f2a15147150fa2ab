/*
 * Wraps a mutable list of units, each carrying its own user.
 */
package com.lanravik.sentinel.module.regularVisitor.model

data class SearchRegularVisitorData(
    val unit_list: ArrayList<Unit_List>
)
