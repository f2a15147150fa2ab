/*
 * Record of a unit with its number, phone and status strings, its User and its Block.
 */
package com.lanravik.sentinel.module.visitorGuest.model

/**
 * Inside this package, a plain Unit names this class rather than kotlin.Unit.
 */
data class Unit (
    val unit_no: String,
    val lockdown_status: String,
    val phone_number: String,
    val notification_status: String,

    val user: User,

    val block: Block
)
