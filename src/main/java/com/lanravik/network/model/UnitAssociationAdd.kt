/*
 * A request body whose units list Gson writes as the JSON array unit_id.
 */
package com.lanravik.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnitAssociationAdd(
    @SerializedName("unit_id") val units:List<Long?>
)
