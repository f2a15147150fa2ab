/*
 * Carries one block name, which Gson fills from the JSON key block_name.
 */
package com.lanravik.sentinel.module.regularVisitor.model

import com.google.gson.annotations.SerializedName

data class RegularBlockDetails(
    @SerializedName("block_name")
    val block_name: String,
)
