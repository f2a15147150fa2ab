/*
 * Callbacks through which a logout request reports back; each one passes back the activity and the
 * progress dialog that the caller supplied.
 */
package com.lanravik.sentinel.module.logout.inter

import android.app.Activity
import android.app.ProgressDialog

interface ICallBackLogout {
    fun onSuccessLogout(context: Activity, progressDialog: ProgressDialog)
    fun onErrorLogout(context: Activity, message: String, progressDialog: ProgressDialog)
    fun onForceLogout(context: Activity, progressDialog: ProgressDialog)
}
