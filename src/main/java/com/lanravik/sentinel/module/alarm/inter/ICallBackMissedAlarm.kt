/*
 * Callback for a missed-alarm request, reporting success or an error message.
 */
package com.lanravik.sentinel.module.alarm.inter

interface ICallBackMissedAlarm {
    fun onSuccessMissedAlarm()
    fun onErrorMissedAlarm(jsonMessage: String)
}
