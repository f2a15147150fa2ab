/*
 * Request and response bodies for call masking. The request sends optional owner and from phone
 * numbers, both null by default, and the response returns a single number as a string.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface CallMaskingModel {
    data class Request(
        @SerializedName("owner_phone_number")
        val ownerPhoneNumber: String? = null,
        @SerializedName("from_number")
        val fromNumber: String? = null,
    )

    data class Response(
        @SerializedName("knowlarity_number")
        val knowlarityNumber: String
    )
}
