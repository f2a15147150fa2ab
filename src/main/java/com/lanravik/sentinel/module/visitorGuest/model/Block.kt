/*
 * Gson-mapped holder for a block name read from the block_name JSON key.
 */
package com.lanravik.sentinel.module.visitorGuest.model

import com.google.gson.annotations.SerializedName

data class Block(
    @SerializedName("block_name")
    val block_name: String
)
