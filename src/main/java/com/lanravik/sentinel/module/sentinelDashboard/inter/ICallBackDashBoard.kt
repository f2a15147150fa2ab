/*
 * Callbacks for loading the dashboard, with three outcomes, each of which also carries a
 * ProgressDialog.
 */
package com.lanravik.sentinel.module.sentinelDashboard.inter

import android.app.ProgressDialog
import com.lanravik.sentinel.module.sentinelDashboard.model.Data

interface ICallBackDashBoard {
    fun onSuccess(str_response: Data, progressDialog: ProgressDialog)
    fun onError(onError: String, progressDialog: ProgressDialog)
    fun onForceLogout(onSessionExpire: String, progressDialog: ProgressDialog)
}
