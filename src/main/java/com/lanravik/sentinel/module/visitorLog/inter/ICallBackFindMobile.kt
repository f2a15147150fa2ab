/*
 * Reports a mobile lookup result: existing visitor data, a user token for the new case, an error,
 * or a forced logout message.
 */
package com.lanravik.sentinel.module.visitorLog.inter

import com.lanravik.sentinel.module.visitorLog.model.VisitorResponseData

interface ICallBackFindMobile {
    fun onCallBackExisting(onSuccess: VisitorResponseData)
    fun onCallBackNew(userToken: String)
    fun onCallBackError(onError: String)
    fun onForceLogout(message:String)
}
