/*
 * Pairs a regular visitor record with its visit log for a verification reply; both are optional
 * and Parcelable.
 */
package com.lanravik.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RegularVisitorVerificationData(

    @SerializedName("regular_visitor")
    val regularVisitorRow: RegularVisitorRow? = null,

    @SerializedName("visitor_log")
    val visitorLog: VisitorLog? = null

) : Parcelable
