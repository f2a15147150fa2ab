/*
 * Gson-mapped, Parcelable entry with a tag, company name and icon, plus a drawableId; every field
 * defaults to null.
 */
package com.lanravik.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EcommerceListResponse(
    @SerializedName(
        "tag"
    )
    val tag: String? = null,
    @SerializedName("company_name")
    val companyName: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    val drawableId: Int? = null
) : Parcelable
