/*
 * Callbacks for device registration: success delivers an access token, and failure carries
 * nothing.
 */
package com.lanravik.sentinel.module.sentinelDashboard.inter

interface ICallBackRegisterDevice {
    fun onSuccessRegister(accessToken : String)
    fun onErrorRegister()
}
