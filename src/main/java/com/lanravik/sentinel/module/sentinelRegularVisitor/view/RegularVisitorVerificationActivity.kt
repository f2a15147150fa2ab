/*
 * Shows a visitor's details and checks a code typed into the OTP view, then opens the edit screen
 * when the check succeeds. The visitor record is a JSON string read from SharedPref. The intent's
 * "STATUS" extra decides how it is parsed: as RegularVisitorResponseDataLogs for "REGULAR_LIST",
 * or as VisitorResponseData for any other value. Once the OTP view reports a code longer than five
 * characters, doVerify builds the request body and passes it to
 * RegularVisitorVerificationPresenter, which answers through onSuccessVerify or onErrorVerify.
 * Both callbacks dismiss the dialog that doVerify creates, so they depend on doVerify having run
 * first.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.otpView.OnOtpCompletionListener
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackVisitorVerify
import com.lanravik.sentinel.module.regularVisitor.model.RegularVisitorResponseDataLogs
import com.lanravik.sentinel.module.regularVisitor.model.VisitorData
import com.lanravik.sentinel.module.regularVisitor.presenter.RegularVisitorVerificationPresenter
import com.lanravik.sentinel.module.regularVisitor.view.GlobalDataRegularVisitor
import com.lanravik.sentinel.module.visitorLog.model.VisitorResponseData

import kotlinx.android.synthetic.main.activity_regular_visitor_verification.*

import org.json.JSONObject

/**
 * Serves as both the OTP completion listener and the verification callback, so the presenter's
 * results come straight back into this instance.
 */
class RegularVisitorVerificationActivity : BaseActivity(), OnOtpCompletionListener,
    ICallBackVisitorVerify {
    /**
     * Assigned only in doVerify when a network is available; a callback that ran before that
     * assignment would throw UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: ProgressDialog

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_regular_visitor_verification
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        val sharedPrefs = SharedPref(this)
        // Both the extras and the "STATUS" value are force-unwrapped, so starting this screen
        // without them throws here.
        val status: String = intent.extras!!.getString("STATUS")!!
        // Only the exact string "REGULAR_LIST" picks the regular-visitor model; every other status
        // falls through to VisitorResponseData.
        if (status == "REGULAR_LIST") {
            val data = Gson()
                .fromJson(
                    sharedPrefs.getRegularVisitorVerification(),
                    RegularVisitorResponseDataLogs::class.java
                )
            // Placeholder and error share one drawable, so both a missing image and a failed load
            // show the no-image icon.
            val options = RequestOptions()
            options.centerCrop()
            options.placeholder(R.drawable.ic_user_no_image)
            options.error(R.drawable.ic_user_no_image)
            Glide.with(this).load(data.visitor.image
            ).apply(options).into(imgVisitor)
            txt_name_visitor.text = data.visitor.first_name + " " + data.visitor.last_name
            txt_contact.text = data.visitor.phone_number
            // The underline marks the number as tappable; ACTION_DIAL with a "tel:" URI opens the
            // dialer pre-filled but does not place the call.
            txt_contact.paintFlags = txt_contact.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            txt_address.text = data.visitor.address
            txt_contact.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + data.visitor.phone_number)
                startActivity(intent)
            }
        } else {
            val data = Gson()
                .fromJson(
                    sharedPrefs.getRegularVisitorVerification(),
                    VisitorResponseData::class.java
                )
            val options = RequestOptions()
            options.centerCrop()
            options.placeholder(R.drawable.ic_user_no_image)
            options.error(R.drawable.ic_user_no_image)
            Glide.with(this).load(data.visitor.image
            ).apply(options).into(imgVisitor)
            txt_name_visitor.text = data.visitor.first_name + " " + data.visitor.last_name
            txt_contact.text = data.visitor.phone_number
            txt_contact.paintFlags = txt_contact.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            txt_address.text = data.visitor.address
            txt_contact.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + data.visitor.phone_number)
                startActivity(intent)
            }
        }
        // The listener is attached after the views are filled, so verification can only start once
        // the visitor is shown.
        otpView.setOtpCompletionListener(this)
    }

    override fun onOtpCompleted(otp: String?) {
        // A six-character code such as "123456" passes and starts verification, while "12345" is
        // ignored; a null code throws at the force-unwrap.
        if (otp!!.length > 5) {
            doVerify(otp)
        }
    }

    private fun doVerify(otpCode: String) {
        val helper = SharedPreferenceHelper(this)
        val accessToken = helper.getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        // When offline, no dialog is created; the code is cleared and a snackbar explains why.
        if (Util.isNetworkAvailable(this)) {
            progressDialog = ProgressDialog(this, R.style.MyAlertDialogStyle)
            progressDialog.isIndeterminate = true
            progressDialog.setMessage(resources.getString(R.string.loading))
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            // The dialog cannot be dismissed by the user, so it stays up until one of the verify
            // callbacks closes it.
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()
            val jsonObj = JSONObject()
            val status: String = intent.extras!!.getString("STATUS")!!
            val presenter = RegularVisitorVerificationPresenter()
            if (status == "REGULAR_LIST") {
                val sharedPrefs = SharedPref(this)
                val data = Gson()
                    .fromJson(
                        sharedPrefs.getRegularVisitorVerification(),
                        RegularVisitorResponseDataLogs::class.java
                    )
                // On a fresh JSONObject, accumulate acts as a plain put, giving a body like
                // {"visitor_code":"123456","regular_visitor_id":"42"}.
                jsonObj.accumulate("visitor_code", otpCode)
                jsonObj.accumulate("regular_visitor_id", data.id.toString())
            } else {
                val sharedPrefs = SharedPref(this)
                val data = Gson()
                    .fromJson(
                        sharedPrefs.getRegularVisitorVerification(),
                        VisitorResponseData::class.java
                    )
                jsonObj.accumulate("visitor_code", otpCode)
                // Outside the regular list, the request carries an empty regular_visitor_id
                // alongside the code.
                jsonObj.accumulate("regular_visitor_id", "")
            }
            val jsonParser = JsonParser()
            // Round-trips through the string form because the presenter takes a Gson JsonObject
            // rather than org.json.
            val gsonObject = jsonParser.parse(jsonObj.toString()).asJsonObject
            // This activity is passed both as the context and as the callback that receives the
            // result.
            presenter.regularVisitorVerify(this, accessToken, gsonObject, otpCode, this)
        } else {
            // Clearing the field lets the user type the code again once connectivity returns.
            otpView.text!!.clear()
            val message_no_internet: String = resources.getString(R.string.no_internet)
            showSnackBar(message_no_internet)
        }
    }

    private fun showSnackBar(message: String) {
        val static = CommonStaticClass()
        // The keyboard is hidden first so it does not cover the snackbar shown at the bottom of
        // rootLayout.
        static.hideKeyboardView(this)
        val statusView = CommonSnackBar()
        statusView.setSnackBar(this, rootLayout, message)
    }

    override fun onSuccessVerify(visitorData: VisitorData, user_otp: String) {
        progressDialog.dismiss()
        otpView.text!!.clear()
        // The verified data goes into the shared singleton before the edit screen starts, so the
        // edit screen can read it from there.
        GlobalDataRegularVisitor.getInstance().globalData =
            visitorData
        startActivity(
            Intent(
                this@RegularVisitorVerificationActivity,
                RegularVisitorEditActivity::class.java
            )
        )
    }

    override fun onErrorVerify(string: String) {
        progressDialog.dismiss()
        otpView.text!!.clear()
        showSnackBar(string)
    }

    private fun toolbarFont(context: Activity) {
        // Scans the toolbar's children for the TextView whose text matches the title, applies the
        // asset font and stops at the first match.
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                val tf = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == toolbar.title) {
                    view.typeface = tf
                    break
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The home arrow behaves exactly like the back button and closes this screen.
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
