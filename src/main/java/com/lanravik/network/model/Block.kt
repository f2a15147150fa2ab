/*
 * Parcelable model of a block. The JSON key id maps to blockId, which is the only non-nullable
 * property.
 */
package com.lanravik.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Block(
    @SerializedName("id")
    val blockId: Long,
    @SerializedName("block_name")
    val blockName: String?,
    @SerializedName("property_id")
    val propertyId: Long?
) : Parcelable
