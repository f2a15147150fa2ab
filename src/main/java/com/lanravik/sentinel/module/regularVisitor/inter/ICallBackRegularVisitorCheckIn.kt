/*
 * Reports whether a regular-visitor check-in succeeded, or passes on its error message.
 */
package com.lanravik.sentinel.module.regularVisitor.inter

interface ICallBackRegularVisitorCheckIn {

    fun onSuccessCheckIn()

    fun onErrorCheckIn(jsonMessage: String)
}
