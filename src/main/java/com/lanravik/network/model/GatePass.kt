/*
 * Maps one gate pass JSON object through Gson. Every field is nullable with a null default, and
 * the key validaty_status must keep that exact spelling to match the JSON.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class GatePass(
    @SerializedName("unit_id")
    val unitId: Int? = null,
    @SerializedName("ticket")
    val ticket: String? = null,
    @SerializedName("validaty_status")
    val validatyStatus: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("issued_by")
    val issuedBy: Int? = null,
    @SerializedName("unit")
    val unit: Unit? = null,
    @SerializedName("user")
    val user: User? = null
)
