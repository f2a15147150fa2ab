/*
 * Carries a response status that Gson reads from the JSON keys statusCode, isSuccess and message.
 * Each field is nullable, so a missing key stays null.
 */
package com.lanravik.network.model

import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Status(
    @SerializedName("statusCode") val statusCode: String? = null,
    @SerializedName("isSuccess") val isSuccess: Boolean? = null,
    @SerializedName("message") val message: String? = null
) : Parcelable
