/*
 * Gson-mapped logout request body, with deviceId sent under the JSON key device_id.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface LogoutModel {

    data class LogoutRequest(
        @SerializedName(value = "device_id")
        val deviceId: String?,

        @SerializedName("id")
        val id: String?
    )
}
