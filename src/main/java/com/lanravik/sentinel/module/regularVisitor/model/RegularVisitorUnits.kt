/*
 * Unit record for Gson parsing; annotations pin the JSON keys for id, number, area and floor, but
 * not block.
 */
package com.lanravik.sentinel.module.regularVisitor.model

import com.google.gson.annotations.SerializedName

data class RegularVisitorUnits(
    @SerializedName("id")
    val id: Int,
    @SerializedName("unit_no")
    val unit_no: String,
    @SerializedName("area")
    val area: String,
    @SerializedName("floor")
    val floor: String,
    val block: RegularVisitorBlockUnit
)
