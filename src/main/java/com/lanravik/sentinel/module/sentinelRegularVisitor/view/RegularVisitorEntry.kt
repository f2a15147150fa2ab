/*
 * Screen that takes a regular visitor's code from an OTP input and verifies it through
 * RegularVisitorVerificationPresenter, using the access token read from shared preferences in
 * onCreate. When the code is complete, onOtpCompleted calls verifyVisitor, which shows a spinner
 * and sends the request with this activity as the callback. onSuccessVerify or onErrorVerify then
 * dismisses that spinner, clears the input and either opens a check-in dialog, warns that the
 * visitor has no unit, or shows the error in a snack bar.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.otpView.OnOtpCompletionListener
import com.lanravik.sentinel.module.otpView.OtpView
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackVisitorVerify
import com.lanravik.sentinel.module.regularVisitor.model.VisitorData
import com.lanravik.sentinel.module.regularVisitor.presenter.RegularVisitorVerificationPresenter
import org.json.JSONObject

class RegularVisitorEntry : BaseActivity(), OnOtpCompletionListener, ICallBackVisitorVerify {
    /**
     * Assigned only in the online branch of verifyVisitor, so both callbacks expect a request to
     * have been started before they dismiss it.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Empty until onCreate reads it once; it is passed to the presenter and to the check-in
     * dialog.
     */
    private var accessToken: String =""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar must be the action bar before toolbarFont runs, because that method matches
        // child text against the toolbar title.
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this@RegularVisitorEntry)
        val otpView = findViewById<View>(R.id.otpView) as OtpView
        otpView.setOtpCompletionListener(this@RegularVisitorEntry)
        val sharedPreferenceHelper = SharedPreferenceHelper(this@RegularVisitorEntry)
        accessToken = sharedPreferenceHelper.getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
    }

    private fun showSnackBar(message: String) {
        // Hides the keyboard, then shows the message in a snack bar on the root layout.
        CommonStaticClass().hideKeyboardView(this@RegularVisitorEntry)
        val commonSnackBar = CommonSnackBar()
        val lytParent =
            findViewById<View>(R.id.rootLayout) as ConstraintLayout
        commonSnackBar.setSnackBar(
            this@RegularVisitorEntry,
            lytParent,
            message
        )
    }
    override fun onOtpCompleted(otp: String?) {
        // Only six or more characters start a request, so a shorter entry does nothing; a null
        // code throws here.
        if (otp!!.length > 5) {
            verifyVisitor(otp)
        }
    }

    private fun verifyVisitor(userPin: String) {
        val isNetworkAvailable: Boolean = Util.isNetworkAvailable(this@RegularVisitorEntry)
        if (isNetworkAvailable)
        {
            // A new dialog is made per request, and the field keeps the latest one for the
            // callbacks.
            progressDialog = ProgressDialog(this@RegularVisitorEntry, R.style.MyAlertDialogStyle)
            progressDialog.isIndeterminate = true
            progressDialog.setMessage(resources.getString(R.string.loading))
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            // The spinner cannot be dismissed by the user, so it stays until a callback closes it.
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()
            val jsonObject = JSONObject()
            jsonObject.accumulate("visitor_code",userPin)
            // The request carries the entered code and an empty regular_visitor_id.
            jsonObject.accumulate("regular_visitor_id","")
            // The org.json object is turned into a Gson JsonObject by reparsing its string, since
            // the presenter takes the Gson type.
            val jsonElement: JsonElement = JsonParser().parse(jsonObject.toString())
            RegularVisitorVerificationPresenter().regularVisitorVerify(this@RegularVisitorEntry, accessToken,jsonElement.asJsonObject,userPin,this)
        }
        else
        {
            // Offline, the entry is cleared so a fresh code can be typed, and no spinner is shown.
            val otpView = findViewById<View>(R.id.otpView) as OtpView
            otpView.text!!.clear()
            showSnackBar(resources.getString(R.string.no_internet))
        }
    }

    override fun onSuccessVerify(visitorData: VisitorData, user_otp: String) {
        // The input is cleared on every successful reply so the next code starts empty.
        progressDialog.dismiss()
        val otpView = findViewById<View>(R.id.otpView) as OtpView
        otpView.text!!.clear()
        // A visitor with zero units gets only a warning and no check-in dialog.
        if (visitorData.regular_visitor.units.size == 0)
        {
            alertMessage()
        }
        else
        {
            //regular visitor check-in dialog
            val visitorCheckInDialogFragment = RegularVisitorCheckInDialogFragment(visitorData,user_otp,this,this.accessToken)
            // The check-in dialog gets the visitor data, the entered code, this activity and the
            // token, and can be dismissed by the user.
            visitorCheckInDialogFragment.isCancelable = true
            visitorCheckInDialogFragment.show(
                supportFragmentManager.beginTransaction(),
                resources.getString(R.string.app_name)
            )
        }
    }
    @SuppressLint("SetTextI18n")
    private fun alertMessage() {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this@RegularVisitorEntry)
        val alertDialogs: AlertDialog = alertDialog.create()
        val layoutInflater: LayoutInflater = LayoutInflater.from(this@RegularVisitorEntry)
        // Inflated with no parent; setView below attaches it to the dialog.
        val view: View = layoutInflater.inflate(R.layout.dialog_alert, null)
        alertDialogs.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialogs.setCancelable(true)
        alertDialogs.setCanceledOnTouchOutside(true)
        alertDialogs.setView(view)

        val txtDescription = view.findViewById<CustomTextView>(R.id.txt_Message)
        val txtSubmit = view.findViewById<CustomTextView>(R.id.txt_submit)
        txtDescription.text = "This visitor is not assigned to any unit."
        txtSubmit.setOnClickListener {
            alertDialogs.dismiss()
        }
        alertDialogs.show()
    }

    override fun onErrorVerify(string: String) {
        val otpView = findViewById<View>(R.id.otpView) as OtpView
        otpView.text!!.clear()
        // The spinner is closed before the error text is shown.
        progressDialog.dismiss()
        showSnackBar(string)
    }

    private fun toolbarFont(mActivity: Activity) {
        // Scans the toolbar's children and gives the custom font to the first TextView whose text
        // equals the toolbar title, then stops.
        for (i in 0 until findViewById<Toolbar>(R.id.toolbar).childCount) {
            val view = findViewById<Toolbar>(R.id.toolbar).getChildAt(i)
            if (view is TextView) {
                val titleFont = Typeface.createFromAsset(mActivity.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == findViewById<Toolbar>(R.id.toolbar).title) {
                    view.typeface = titleFont
                    break
                }
            }
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The layout must contain toolbar, otpView and rootLayout, which onCreate and the other
     * methods look up.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_regular_visitor_entry
    }
}
