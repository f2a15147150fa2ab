/*
 * Request body that carries the visitor log id as a string, serialized by Gson under the key
 * visitor_log_id.
 */
package com.lanravik.sentinel.module.visitorcheckout.model

import com.google.gson.annotations.SerializedName

data class ReqParkingCharges(
    @SerializedName("visitor_log_id")
    val visitor_log_id:String
)
