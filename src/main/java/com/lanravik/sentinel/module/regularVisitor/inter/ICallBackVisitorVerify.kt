/*
 * Receives the verified visitor data together with the user's OTP, or an error message.
 */
package com.lanravik.sentinel.module.regularVisitor.inter

import com.lanravik.sentinel.module.regularVisitor.model.VisitorData

interface ICallBackVisitorVerify {

    fun onSuccessVerify(visitorData: VisitorData, user_otp: String)

    fun onErrorVerify(string: String)

}
