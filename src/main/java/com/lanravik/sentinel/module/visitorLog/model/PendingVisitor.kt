/*
 * Holds one visitor's name, email, split phone number and image as strings.
 */
package com.lanravik.sentinel.module.visitorLog.model

data class PendingVisitor(


    val first_name: String,
    val last_name: String,
    val email: String,
    val country_code: String,
    val phone_number: String,
    val image: String

)
