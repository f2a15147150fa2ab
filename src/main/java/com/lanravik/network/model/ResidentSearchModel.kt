/*
 * Pairs a Gson request carrying a pass code with its response holding the found visitor, if any.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface ResidentSearchModel {


    data class ResidentSearchRequest(
        @SerializedName("pass_code")
        val passCode: String? = null
    )

    data class ResidentSearchResponse(
        val user: Visitor? = null,
    )
}
