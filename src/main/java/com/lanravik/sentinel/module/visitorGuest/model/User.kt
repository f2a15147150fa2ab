/*
 * Immutable user record; the data class's equals, hashCode and copy cover every one of its fields.
 */
package com.lanravik.sentinel.module.visitorGuest.model

data class User(
    val full_name: String,
    val first_name: String,
    val last_name: String,
    val email: String,
    val phone_number: String,
    val country_code: String,
    val image: String,
    val id: Int,
    val last_login: String,
    val user_type: String
)
