/*
 * Carries one block name, which Gson reads from the JSON key block_name.
 */
package com.lanravik.sentinel.module.visitorLog.model

import com.google.gson.annotations.SerializedName

data class PendingVisitorBlock (
    @SerializedName("block_name")
    val block_name: String


)
