/*
 * Holds a single read-only Status; as a plain class it compares by identity.
 */
package com.lanravik.sentinel.module.sentinelDashboard.model

import com.lanravik.sentinel.module.base.network.Status

class RegisterDeeviceResponse(val status: Status)
