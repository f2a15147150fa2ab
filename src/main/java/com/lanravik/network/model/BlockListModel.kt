/*
 * Response wrapping the block_list array of Block entries; the list may be null.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface BlockListModel {
    data class Response(
        @SerializedName("block_list")
        val blockList: List<Block>?
    )
}
