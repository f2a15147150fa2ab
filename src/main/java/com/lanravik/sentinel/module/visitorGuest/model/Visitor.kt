/*
 * Immutable visitor record whose data-class equality, hashCode and copy cover every field.
 */
package com.lanravik.sentinel.module.visitorGuest.model

data class Visitor(
    val first_name: String,
    val last_name: String,
    val phone_number: String,
    val country_code: String,
    val image: String,
    val category: String,
    val email: String
)
