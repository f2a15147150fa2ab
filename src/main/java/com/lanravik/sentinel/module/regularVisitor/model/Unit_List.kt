/*
 * One unit with owner and property ids, location fields and its user.
 */
package com.lanravik.sentinel.module.regularVisitor.model

data class Unit_List(
    val id: Int,
    val user_id: Int,
    val property_id: Int,
    val unit_no: String,
    val area: String,
    val floor: String,
    val block_id: String,
    val user: User
)
