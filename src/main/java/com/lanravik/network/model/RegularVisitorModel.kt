/*
 * Declares Gson-mapped shapes for regular-visitor replies, nested in an interface that serves only
 * as a namespace. Response holds every key that several replies may carry, and each key is null
 * when absent.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface RegularVisitorModel {

    data class Response(
        @SerializedName("regular_visitor_log") val regularVisitorLog: RegularVisitorLog? = null,
        @SerializedName("cursors") val cursors: Cursors? = null,

        @SerializedName("data") val data: RegularVisitorVerificationData? = null,
        @SerializedName("visitor_log") val visitorLog: RegularVisitorRow? = null,
        @SerializedName("results") val gatePass: GatePassResponse? = null,

        @SerializedName("regular_visitor_details")
        val visitorDetails: RegularVisitorRow? = null,

        )

    /**
     * Reads the results key as a Result, while Response reads the same key as a gate pass, so the
     * class chosen to parse a reply decides its meaning.
     */
    data class RegularVisitorResponse(
        @SerializedName("results")
        val results: Result? = null,
        @SerializedName("cursors")
        val cursors: Cursors? = null
    )

    data class Result(
        @SerializedName("count")
        val count: Int? = null,
        @SerializedName("rows")
        val rows: List<Rows> = emptyList()
    )

}
