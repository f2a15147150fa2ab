package com.lanravik.sentinel.module.exoTel.inter

import android.content.Context

/**
 * Result of a call request to a unit: the unit called, or a failure.
 */
interface ICallBackExoTel {

    fun onSuccessExoTelCall(context: Context, unit_id: String)

    fun onErrorExoTelCall()
}
