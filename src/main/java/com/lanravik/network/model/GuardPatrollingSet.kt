package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

/**
 * The finished patrol sent to patrolling/set. It starts empty and is filled with copy() as the
 * patrol goes on.
 */
data class GuardPatrollingSet(
    @SerializedName("patrol_id")
    val patrolId: Int? = null,
    @SerializedName("total_checkpoints")
    val totalCheckpoints: Int? = null,
    @SerializedName("selected_index")
    val selectedIndex: Int? = null,
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("end_time")
    val endTime: String? = null,
    @SerializedName("patrol_start_image")
    val patrolStartImage: String? = null,
    @SerializedName("patrol_end_image")
    val patrolEndImage: String? = null,
    @SerializedName("checkpoint_sequences")
    val checkpointSequences: List<CheckpointSequence>? = null
)
