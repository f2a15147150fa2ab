/*
 * Reply body for the existing-mobile request, and it carries only a Status.
 */
package com.lanravik.sentinel.module.visitorLog.model

import com.lanravik.sentinel.module.base.network.Status

data class MobileExistingResponse (
	val status : Status
)
