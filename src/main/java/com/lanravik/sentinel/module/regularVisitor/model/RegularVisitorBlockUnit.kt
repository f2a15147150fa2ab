/*
 * Carries one block name from the JSON key block_name, the same shape as RegularBlockDetails.
 */
package com.lanravik.sentinel.module.regularVisitor.model

import com.google.gson.annotations.SerializedName

data class RegularVisitorBlockUnit(
    @SerializedName("block_name")
    val block_name: String,
)
