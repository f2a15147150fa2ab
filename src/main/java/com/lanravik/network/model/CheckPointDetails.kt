/*
 * Holds one checkpoint entry read from JSON by Gson; every field is nullable, and point starts as
 * an empty Point() instead of null.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class CheckPointDetails(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("patrolling_checkpoints_id") val patrollingCheckpointsId: Int? = null,
    @SerializedName("checkpoints_sequence_order") val checkpointsSequenceOrder: Int? = null,
    @SerializedName("point") val point: Point? = Point()
)
