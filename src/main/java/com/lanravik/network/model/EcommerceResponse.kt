/*
 * Gson wrapper around the "ecommerceList" JSON array of EcommerceListResponse entries.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class EcommerceResponse(
    @SerializedName("ecommerceList")
    val ecommerceList : List<EcommerceListResponse>? =null
)
