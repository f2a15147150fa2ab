/*
 * Holds the gate passes that Gson reads from the JSON rows array.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class GatePassResponse(
    @SerializedName("rows")
    val gatesPassList: List<GatePass>
)
