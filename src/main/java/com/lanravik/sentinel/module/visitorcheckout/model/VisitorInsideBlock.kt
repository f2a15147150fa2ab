/*
 * Carries a block name, which Gson fills from the JSON key block_name.
 */
package com.lanravik.sentinel.module.visitorcheckout.model

import com.google.gson.annotations.SerializedName

data class VisitorInsideBlock(
 @SerializedName("block_name")
 val block_name : String

)
