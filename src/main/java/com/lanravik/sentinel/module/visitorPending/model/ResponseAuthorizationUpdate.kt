/*
 * Response body that holds a single Status object for an authorization update.
 */
package com.lanravik.sentinel.module.visitorPending.model

import com.lanravik.sentinel.module.base.network.Status

data class ResponseAuthorizationUpdate (
    val status: Status
)
