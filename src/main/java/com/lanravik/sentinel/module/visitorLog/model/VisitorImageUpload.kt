/*
 * Links an image string to a numeric visitor id and a String visitor log id, with each JSON key
 * set by @SerializedName.
 */
package com.lanravik.sentinel.module.visitorLog.model

import com.google.gson.annotations.SerializedName

data class VisitorImageUpload(
    @SerializedName("visitor_id")
    val visitor_id: Int,
    @SerializedName("visitor_image")
    val visitor_image: String,
    @SerializedName("visitor_log_id")
    val visitor_log_id: String
)
