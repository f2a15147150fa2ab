/*
 * One message as Gson reads it: the JSON key id fills messageId, and createdAt stays an unparsed
 * string.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName(value = "id") val messageId: Long?,
    @SerializedName(value = "message") val message: String?,
    @SerializedName(value = "createdAt") val createdAt: String?,
    @SerializedName(value = "user") val user: User?,
    @SerializedName(value = "unit") val unit: Unit?
)
