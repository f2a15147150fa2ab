/*
 * Wraps the resident's ResidentUser as the data payload of a search response.
 */
package com.lanravik.sentinel.module.residentSearch.model

data class ResidentData(
    val user: ResidentUser
)
