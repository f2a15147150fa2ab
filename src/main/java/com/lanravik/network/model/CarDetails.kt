/*
 * A car's number, colour and model as Gson reads them; any missing key stays null.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class CarDetails(
    @SerializedName("car_no")
    val carNo: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("model")
    val model: String? = null
)
