/*
 * Receives the outcome of adding a visitor: success, failure, pending, exists or locked; every
 * outcome except failure also passes imageRequired.
 */
package com.lanravik.sentinel.module.visitorLog.inter

import com.lanravik.sentinel.module.visitorLog.model.VisitorData

interface ICallBackAddVisitor {

    fun onSuccessAddRecord(data: VisitorData, imageRequired: String)
    fun onFailure(onFailure: String)
    fun onPending(message: String, imageRequired: String, visitor_id: Int, authorizationId: Int)
    fun onExist(onExist: String, imageRequired: String)
    fun onLock(onLock: String, imageRequired: String)
}
