/*
 * Describes one checkpoint's place in a patrol route, pairing its expected position with where and
 * when it was scanned, and maps these from snake_case JSON keys through Gson.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class CheckpointSequence(
    @SerializedName("checkpoint_id") val checkpointId: Int? = null,

    @SerializedName("order") val order: Int? = null,

    @SerializedName("patrolling_routes_details_id") val patrollingRoutesDetailsId: Int? = null,

    @SerializedName("checkpoints_actual_latitude") val checkpointsActualLatitude: String? = null,

    @SerializedName("checkpoints_actual_longitude") val checkpointsActualLongitude: String? = null,

    @SerializedName("checkpoints_scanned_latitude") val checkpointsScannedLatitude: String? = null,

    @SerializedName("checkpoints_scanned_longitude") val checkpointsScannedLongitude: String? = null,

    @SerializedName("checkpoint_scanned_datetime") val checkpointScannedDatetime: String? = null
)
