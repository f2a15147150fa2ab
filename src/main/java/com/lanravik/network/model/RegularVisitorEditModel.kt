/*
 * Gathers the fields sent when editing a regular visitor. The JSON keys mix snake_case and
 * camelCase, so each SerializedName must match exactly. No defaults are given, so every argument,
 * even a null one, must be passed when the object is built.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class RegularVisitorEditModel (

    @SerializedName("phone_number")
    val phoneNumber :String?,

    @SerializedName("first_name")
    val firstName :String?,

    @SerializedName("last_name")
    val lastName : String?,

    @SerializedName("address")
    val address: String?,

    @SerializedName("aadhaarFront")
    val aadhaarFront:String?,

    @SerializedName("visitor_image")
    val visitorImage: String?,

    @SerializedName("aadhaarBack")
    val aadhaarBack:String?,

    @SerializedName("category_id")
    val categoryId:Long?,

    @SerializedName("visitorId")
    val visitorId:Long?,

    @SerializedName("regularVisitor_id")
    val regularVisitorId:Long?

)
