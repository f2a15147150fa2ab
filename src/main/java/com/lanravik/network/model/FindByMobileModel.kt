/*
 * Groups the request body carrying a phone number with the response that wraps a
 * FindByMobileVisitorResponse under "result".
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface FindByMobileModel {
    data class FindByMobileRequestModel(
        @SerializedName("phone_number")
        val phoneNumber :String? =null
    )
    data class FindByMobileResponse(
        @SerializedName("result")
        val result : FindByMobileVisitorResponse? =null
    )
}
