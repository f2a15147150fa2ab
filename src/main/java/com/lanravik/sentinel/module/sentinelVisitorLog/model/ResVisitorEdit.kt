/*
 * Visitor edit response body; the presenter reads only status.isSuccess from it.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.model

data class ResVisitorEdit(val status: Status)
