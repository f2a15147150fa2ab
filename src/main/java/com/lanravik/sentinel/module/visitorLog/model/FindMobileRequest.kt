/*
 * Request body holding the phone number, which Gson serializes under phone_number.
 */
package com.lanravik.sentinel.module.visitorLog.model

import com.google.gson.annotations.SerializedName

data class FindMobileRequest (
	@SerializedName("phone_number")
	val phone_number : String
)
