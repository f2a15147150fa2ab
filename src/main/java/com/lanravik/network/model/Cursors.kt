/*
 * Carries the paging state from a list response. Every field is nullable, so a missing key leaves
 * it null.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

/**
 * The nextPage and previousPage values are taken as sent and are never derived from currentPage
 * here.
 */
data class Cursors(
    @SerializedName("currentPage") val currentPage: Int? = null,
    @SerializedName("totalPages") val totalPages: Int? = null,
    @SerializedName("hasNext") val hasNext: Boolean? = null,
    @SerializedName("hasPrevious") val hasPrevious: Boolean? = null,
    @SerializedName("nextPage") val nextPage: Int? = null,
    @SerializedName("previousPage") val previousPage: Int? = null
) {
    override fun toString(): String {
        return "Cursors(currentPage=$currentPage, totalPages=$totalPages, hasNext=$hasNext, hasPrevious=$hasPrevious, nextPage=$nextPage, previousPage=$previousPage)"
    }
}
