/*
 * Reports an add-vehicle outcome as a success or error message string.
 */
package com.lanravik.sentinel.module.vehiclelog.inter

interface ICallBackAddVehicle {
    fun onSuccess(onSuccess: String)
    fun onError(onError: String)
}
