/*
 * Reply body for adding a visitor: a network Status plus VisitorData.
 */
package com.lanravik.sentinel.module.visitorLog.model

import com.lanravik.sentinel.module.base.network.Status

data class AddVisitorResponse (
	val status : Status,
	val data : VisitorData
)
