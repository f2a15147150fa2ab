/*
 * Block a unit sits in, read from the JSON key block_name.
 */
package com.lanravik.sentinel.module.residentSearch.model

import com.google.gson.annotations.SerializedName

data class ResidentVisitorBlock (
    @SerializedName("block_name") val block_name: String,
)
