/*
 * Gson shapes for a paged message list: a response wraps one result section plus cursors, and each
 * section holds a count and message rows.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface MessagesModel {

    data class MessageResponse(
        @SerializedName("results") val result: MessageSectionResult? = null,
        @SerializedName("cursors") val cursors: Cursors? = null
    )

    data class MessageSectionResult(
        @SerializedName("count") val count: Int? = null,
        @SerializedName("rows") val rows: List<Message>? = null
    )
}
