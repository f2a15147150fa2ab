/*
 * Gson model of a lookup result; serviceProvider is the only field that is non-nullable and has no
 * null default.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class FindByMobileVisitorResponse(
    @SerializedName("regular_visitor")
    val regularVisitor : Boolean?= null,
    @SerializedName("service_provider")
    val serviceProvider : Boolean,
    @SerializedName("visitor")
    val visitor : Visitor? = null,
    @SerializedName("token")
    val token : String? = null
)
