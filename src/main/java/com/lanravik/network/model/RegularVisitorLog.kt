/*
 * Wraps a count and its list of rows read through Gson; both default to null.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class RegularVisitorLog(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("rows") val regularVisitorRows: List<RegularVisitorRow>? = null
)
