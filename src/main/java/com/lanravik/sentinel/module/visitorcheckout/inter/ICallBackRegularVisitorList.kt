/*
 * Callback reporting whether loading the regular visitor list succeeded, or else the error text.
 */
package com.lanravik.sentinel.module.visitorcheckout.inter

interface ICallBackRegularVisitorList {
    fun onSuccessRegularVisitor()
    fun onErrorRegularVisitor(message: String)
}
