/*
 * Screen that asks the user to confirm logout and then carries it out. When a network is
 * available, a button click shows a blocking spinner. It then sends the device's ANDROID_ID and
 * the stored user id through PresenterLogout and keeps the Disposable so that onDestroyView can
 * drop the request. The fragment acts as its own callback. An error dismisses the spinner and
 * shows a toast. Success and forced logout both run the same local teardown and open the login
 * screen in a fresh task.
 */
package com.lanravik.sentinel.module.logout.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.gson.JsonObject
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.logout.inter.ICallBackLogout
import com.lanravik.sentinel.module.logout.presenter.PresenterLogout
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.sentinelDashboard.view.SyncService
import io.reactivex.disposables.Disposable

class LogoutFragment : Fragment(), ICallBackLogout {
    /**
     * Created on each click and handed to the presenter, which passes it back to the callback that
     * closes it.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Null until the first click; each later request replaces it.
     */
    private var logoutRequest: Disposable? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_logout_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Casting the host, here and below, requires the fragment to be hosted by
        // DashboardActivity.
        val pref = SharedPref(activity as DashboardActivity)
        view?.findViewById<CustomTextView>(R.id.txtTitle)?.text= "${pref.getPropertyName()}, ${resources.getString(R.string.app_logout)}"
        view?.findViewById<CustomButton>(R.id.buttonLogout)?.setOnClickListener{

            if (Util.isNetworkAvailable(activity as DashboardActivity)) {
                progressDialog = ProgressDialog(activity as DashboardActivity, R.style.MyAlertDialogStyle)
                progressDialog.isIndeterminate = true
                progressDialog.setMessage(resources.getString(R.string.loading))
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                // The back key cannot close the spinner; only a callback or the disposal in
                // onDestroyView dismisses it.
                progressDialog.setCancelable(false)
                progressDialog.show()

                val pref = SharedPref(activity as DashboardActivity)

                val credentials = JsonObject()
                credentials.addProperty(
                    "device_id",
                    Settings.Secure.getString(
                        activity!!.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                )

                credentials.addProperty(
                    "id",
                    pref.getUserID()
                )

                val presenterLogout = PresenterLogout()
                logoutRequest = presenterLogout.doLogout(activity!!, credentials, progressDialog, this)


            } else {
                CommonStaticClass().customToast(
                    resources.getString(R.string.no_internet),
                    activity!!
                ).show()
            }

        }

    }

    // A logout still running when the view goes is dropped with its dialog.
    override fun onDestroyView() {
        logoutRequest?.dispose()
        super.onDestroyView()
    }

    companion object {
        /**
         * Returns a fragment with no arguments; the title and user id come from shared preferences
         * when the view is built.
         */
        fun newInstance(): Fragment {
            return LogoutFragment()
        }
    }

    override fun onSuccessLogout(context: Activity, progressDialog: ProgressDialog) {
        logout(context, progressDialog)
    }

    override fun onErrorLogout(context: Activity, message: String, progressDialog: ProgressDialog) {
        progressDialog.dismiss()
        CommonStaticClass().customToast(message, context).show()
    }

    /**
     * Handled the same as success: the local session is torn down even though the server rejected
     * the request.
     */
    override fun onForceLogout(context: Activity, progressDialog: ProgressDialog) {
        logout(context, progressDialog)
    }

    private fun logout(context: Activity, progressDialog: ProgressDialog) {

        val pref = SharedPref(context)
        context.stopService(Intent(context, MyService::class.java))

        // SyncService is stopped only when the stored call status reads "1"; MyService is stopped
        // in every case.
        if (pref.getKnowlarityCallStatus() == "1")
            context.stopService(Intent(context, SyncService::class.java))
        // Both preference helpers are cleared before the dialog closes and the login screen opens.
        SharedPreferenceHelper(context).clearPreference()
        SharedPref(context).clearShared()
        progressDialog.dismiss()
        // Builds the intent from the fragment's own activity, not from the context argument, so
        // the fragment must still be attached. The disposal in onDestroyView keeps callbacks from
        // arriving after that point.
        val intentNew = Intent(activity as DashboardActivity, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the existing task, so pressing Back on the
        // login screen cannot return to the dashboard.
        intentNew.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intentNew)
        activity!!.finish()
    }
}
