/*
 * Maps a checkpoint record from JSON onto Kotlin properties, with each snake_case key bound by
 * SerializedName. Coordinates are held as strings, and the location-tagged and active flags are
 * integers rather than booleans. Every field defaults to null.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class Point(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("property_id")
    val propertyId: Int? = null,

    @SerializedName("checkpoint_name")
    val checkpointName: String? = null,

    @SerializedName("checkpoint_area")
    val checkpointArea: String? = null,

    @SerializedName("checkpoint_code")
    val checkpointCode: String? = null,

    @SerializedName("checkpoint_latitude")
    val checkpointLatitude: String? = null,

    @SerializedName("checkpoint_longitude")
    val checkpointLongitude: String? = null,

    @SerializedName("is_location_tagged")
    val isLocationTagged: Int? = null,

    @SerializedName("is_active")
    val isActive: Int? = null
)
