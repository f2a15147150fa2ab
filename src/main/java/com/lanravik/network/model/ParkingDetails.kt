/*
 * Holds parking charge and duration values read through Gson; every field is nullable and defaults
 * to null.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class ParkingDetails(
    @SerializedName("relieveTime") val relieveTime:Int?= null,
    @SerializedName("charges") val charges:String?= null,
    @SerializedName("totalHours") val totalHours:Int?=null,
    @SerializedName("totalMinutes") val totalMinutes:Int?=null
)
