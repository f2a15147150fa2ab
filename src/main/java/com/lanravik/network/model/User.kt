/*
 * Holds a user record that Gson maps from snake_case JSON keys; every field defaults to null, so a
 * missing key leaves it null, and vehicle_setups becomes a VehicleSetup list.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("username") val userName: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("property_id") val propertyId: Long? = null,
    @SerializedName("last_login") val lastLogin: String? = null,
    @SerializedName("gate_contact_number") val gateContactNumber: String? = null,
    @SerializedName("gate_no") val gateNumber: String? = null,
    @SerializedName("password_before_decrypt") val passwordBeforeDecrypt: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("vehicle_setups") val vehicleList: List<VehicleSetup>? = null
) {
    /**
     * Builds a display name by joining first and last name with a space and trimming, so "Ann"
     * with an empty last name gives "Ann".
     */
    override fun toString(): String {
        return ("$firstName $lastName").trim()
    }
}
