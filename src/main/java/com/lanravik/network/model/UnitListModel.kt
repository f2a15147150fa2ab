/*
 * Wraps the unit-list response model, which Gson fills from unit_list. That list may be null.
 */
package com.lanravik.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

interface UnitListModel {
    @Keep
    data class Response(
        @SerializedName("unit_list") val unitList: List<Unit>?
    )
}
