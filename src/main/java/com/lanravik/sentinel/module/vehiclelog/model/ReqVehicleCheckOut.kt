/*
 * Request body carrying one log id, serialized by Gson under the key log_id.
 */
package com.lanravik.sentinel.module.vehiclelog.model

import com.google.gson.annotations.SerializedName

data class ReqVehicleCheckOut(@SerializedName("log_id") val log_id: String)
