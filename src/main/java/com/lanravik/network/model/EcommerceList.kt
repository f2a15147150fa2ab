/*
 * Gson-mapped, Parcelable pair of a nullable id and company name, read from JSON keys "id" and
 * "company_name".
 */
package com.lanravik.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EcommerceList(
    @SerializedName(
        "id"
    )
    val id: Long?,
    @SerializedName("company_name")
    val companyName: String?
) : Parcelable
