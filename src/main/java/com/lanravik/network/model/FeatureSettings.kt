/*
 * Gson model of an id with two nullable Boolean flags about calls and call masking.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class FeatureSettings(
    @SerializedName("id") val id :Long?,
    @SerializedName("knowlartiy_call") val knowlarityCall:Boolean?,
    @SerializedName("call_masking_enabled") val callMaskingEnabled:Boolean?
)
