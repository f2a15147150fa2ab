/*
 * Request body that pairs a unit id with a visitor id, serialized by Gson under these same names.
 */
package com.lanravik.sentinel.module.visitorLog.model

import com.google.gson.annotations.SerializedName

data class MobileExistingRequest (
	@SerializedName("unit_id")
	val unit_id : Int,
	@SerializedName("visitor_id")
	val visitor_id : Int
)
