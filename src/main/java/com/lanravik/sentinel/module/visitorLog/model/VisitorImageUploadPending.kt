/*
 * Holds one visitor image awaiting upload, with each property bound by Gson to its snake_case JSON
 * key.
 */
package com.lanravik.sentinel.module.visitorLog.model

import com.google.gson.annotations.SerializedName

data class VisitorImageUploadPending(
    @SerializedName("visitor_id")
    val visitor_id: Int,
    @SerializedName("visitor_image")
    val visitor_image: String,
    @SerializedName("visitor_log_id")
    val visitor_log_id: String
)
