/*
 * Wraps the Gson-read list of CheckPointDetails results; the two image fields and siteId have no
 * SerializedName, so Gson matches them by property name.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class CheckPointDetailsModel(
    @SerializedName("results") val results: List<CheckPointDetails>? = emptyList(),
    var patrolStartFrontImage: String? = null,
    var patrolEndFrontImage: String? = null,
    val siteId: String? = null
)
