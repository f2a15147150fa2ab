/*
 * Holds a guest list result: a count and the rows, which Gson reads from the "rows" key.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class GuestResult(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("rows") val guestList: List<Guest>? = null
) {
    override fun toString(): String {
        return "GuestResult(count=$count, guestList=$guestList)"
    }
}
