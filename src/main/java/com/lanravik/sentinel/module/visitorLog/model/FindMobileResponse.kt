/*
 * Reply body for a phone lookup: a network Status plus VisitorResponseData.
 */
package com.lanravik.sentinel.module.visitorLog.model

import com.lanravik.sentinel.module.base.network.Status

class FindMobileResponse (
	val status : Status,
	val data : VisitorResponseData
)
