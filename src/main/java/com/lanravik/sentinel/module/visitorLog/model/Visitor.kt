/*
 * Holds only a visitor's numeric id, with no other fields.
 */
package com.lanravik.sentinel.module.visitorLog.model

data class Visitor(
    val id: Int,
)
