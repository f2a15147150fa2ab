/*
 * Callback the adapter calls with the tapped visitor log and its position.
 */
package com.lanravik.sentinel.module.sentinelDelivery.inter

import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs

interface ICallBackDeliveryVisitorLog {
    fun onClickRecyclerView(visitorInsideLogs: VisitorInsideLogs, position: Int)
}
