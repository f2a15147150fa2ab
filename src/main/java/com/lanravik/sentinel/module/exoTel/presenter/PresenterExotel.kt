package com.lanravik.sentinel.module.exoTel.presenter

import android.content.Context
import com.lanravik.sentinel.module.exoTel.inter.ICallBackExoTel

/**
 * Call request to a unit through the telephony service. BaseService has no endpoint for it, so
 * every request ends in onErrorExoTelCall.
 */
class PresenterExotel {

    fun doCallExoTel(
        context: Context, callBack: ICallBackExoTel, phone_number: String, accessToken: String,
        visitor_id: String, visitor_phone_number: String, owner_phone_number: String, unit_id: String
    ) {
        callBack.onErrorExoTelCall()
    }
}
