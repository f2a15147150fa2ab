/*
 * One resident unit with id, unit number and nested block; the block field maps by its own name.
 */
package com.lanravik.sentinel.module.residentSearch.model

import com.google.gson.annotations.SerializedName

data class ResidentVisitorUnits(
    @SerializedName("id") val id: Int,
    @SerializedName("unit_no") val unit_no: String,
    val block: ResidentVisitorBlock
)
