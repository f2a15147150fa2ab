/*
 * Callback fired on a row tap, passing that row's visitor log and its list position.
 */
package com.lanravik.sentinel.module.visitorcheckout.inter

import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs

interface ICallBackListonClick {
    fun onClickRecyclerView(visitorInsideLogs: VisitorInsideLogs,position:Int)
}
