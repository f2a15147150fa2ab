/*
 * Holds one support list row: an id, a displayed phone number and a plain one.
 */
package com.lanravik.sentinel.ui.fragment

data class SupportListItem(
    val id: Int,
    val phoneNumberDisplay: String,
    val phoneNumber: String
)
