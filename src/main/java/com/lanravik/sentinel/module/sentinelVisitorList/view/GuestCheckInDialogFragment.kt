/*
 * Shows a full-screen dialog for checking in a pre-approved guest: the guest's photo, name, phone
 * and unit come from the VisitorGuestLogs passed in, and an OTP field waits for the entry code.
 * Once four or more characters are entered, the code is compared with the one stored on the log. A
 * match sends the log id and code through VisitorPreApprovalPresenter with this fragment as
 * listener, while a mismatch clears the field and shows a toast. The listener methods close the
 * spinner and show the returned message, and on success they tell the ICallBackGuestCheckIn which
 * list position was checked in.
 */
package com.lanravik.sentinel.module.sentinelVisitorList.view

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.otpView.OnOtpCompletionListener
import com.lanravik.sentinel.module.otpView.OtpView
import com.lanravik.sentinel.module.sentinelVisitorList.inter.ICallBackGuestCheckIn
import com.lanravik.sentinel.module.visitorGuest.inter.ICallBackPreApprovalUpdate
import com.lanravik.sentinel.module.visitorGuest.model.VisitorGuestLogs
import com.lanravik.sentinel.module.visitorGuest.presenter.VisitorPreApprovalPresenter

@Suppress("NAME_SHADOWING", "DEPRECATION")
class GuestCheckInDialogFragment(
    onSuccess: VisitorGuestLogs,
    context: Context,
    position: Int,
    accessToken: String,
    callBack: ICallBackGuestCheckIn
) : DialogFragment(), ICallBackPreApprovalUpdate, OnOtpCompletionListener {
    private var visitorGuestLogsObj: VisitorGuestLogs = onSuccess
    private val contextObj: Context = context
    private val accessTokenObj: String = accessToken
    private val positionObj: Int = position
    private val callBackObj: ICallBackGuestCheckIn = callBack
    /**
     * Expected entry code, copied from the log in initData; stays empty until the view is built.
     */
    private var guestOTP = ""
    /**
     * Only created in initProgress on a matching code, so the listener methods that dismiss it
     * rely on that path having run first.
     */
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen style here pairs with the MATCH_PARENT layout set in onStart.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val viewObj: View = inflater.inflate(R.layout.content_guest_check_in, container, false)
        initData(viewObj)
        return viewObj
    }

    private fun initProgress() {
        progressDialog = ProgressDialog(contextObj, R.style.MyAlertDialogStyle)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun initData(viewObj: View) {
        val ivImage: ImageView=viewObj.findViewById(R.id.ivImage)
        val txtName: TextView=viewObj.findViewById(R.id.txtName)
        val txtStatus: TextView=viewObj.findViewById(R.id.txtStatus)
        val txtBlock: TextView=viewObj.findViewById(R.id.txtBlock)
        val otpView: OtpView=viewObj.findViewById(R.id.otpView)
        otpView!!.setOtpCompletionListener(this)
        guestOTP = visitorGuestLogsObj.otp
        // The no-image drawable serves both as the placeholder while loading and as the error
        // image.
        val options = RequestOptions()
        options.placeholder(R.drawable.ic_user_no_image)
        options.error(R.drawable.ic_user_no_image)
        Glide.with(contextObj).load(visitorGuestLogsObj.visitor!!.image).apply(options).into(ivImage)
        txtName.text = visitorGuestLogsObj.visitor!!.first_name + " " + visitorGuestLogsObj.visitor!!.last_name
        txtStatus!!.text = visitorGuestLogsObj.visitor!!.phone_number
        // Unit line reads block name, a space, then unit number; a null visitor, unit or block
        // throws here.
        txtBlock.text = visitorGuestLogsObj.unit!!.block!!.block_name + " " + visitorGuestLogsObj.unit!!.unit_no
    }

    override fun onOtpCompleted(otp: String?) {
        // Codes of up to three characters are ignored
        if (otp!!.length > 3) {
            // The code is checked locally against the log before any request, so wrong codes never
            // reach the presenter.
            if(guestOTP.equals(otp)) {
                initProgress()
                progressDialog.show()
                // Request body holds two properties: log_id from the log and otp as the matched
                // code.
                val jsonobjectsend = JsonObject()
                jsonobjectsend.addProperty("log_id", visitorGuestLogsObj.id)
                jsonobjectsend.addProperty("otp", guestOTP)
                val otpView: OtpView = view!!.findViewById(R.id.otpView)
                // The field is cleared on both branches so the next attempt starts empty.
                otpView.text!!.clear()
                val visitorPreApprovalPresenterObj = VisitorPreApprovalPresenter()
                visitorPreApprovalPresenterObj.preApprovalUpdate(
                    contextObj, accessTokenObj, jsonobjectsend, this@GuestCheckInDialogFragment
                )
            }else{
                val otpView: OtpView = view!!.findViewById(R.id.otpView)
                otpView.text!!.clear()
                CommonStaticClass().customToast(
                    "Required Valid Entry Code",
                    contextObj
                ).show()
            }
        }
    }

    override fun onSuccessAcceptPreApproval(message: String) {
        progressDialog.dismiss()
        dialog!!.dismiss()
        CommonStaticClass().customToast(message, contextObj).show()
        // Position lets the caller update the matching row after the dialog has closed.
        callBackObj.onSuccessCheckin(positionObj)
    }

    /**
     * Dialog stays open so the code can be entered again.
     */
    override fun onErrorAcceptPreApproval(string: String) {
        progressDialog.dismiss()
        CommonStaticClass().customToast(string, contextObj).show()
    }

    /**
     * Unlike the generic error, this closes the dialog as well.
     */
    override fun onErrorAlreadyExists(string: String) {
        progressDialog.dismiss()
        dialog!!.dismiss()
        CommonStaticClass().customToast(string, contextObj).show()
    }

    override fun onStart() {
        super.onStart()
        // Window size is applied once the dialog exists; while dialog is null the block is
        // skipped.
        dialog?.let {
            it.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }
}
