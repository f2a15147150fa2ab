/*
 * Lets the user look up a visitor by phone number and then opens the next delivery screen based on
 * the result. Typing in the phone field triggers a lookup through FindByMobilePresenter, using the
 * stored access token. Only one lookup runs at a time, because a spinner dialog is shown while it
 * runs. The presenter answers through one of four callbacks (existing visitor, new visitor, error,
 * forced logout). Each callback first closes that dialog and then navigates, shows a message, or
 * logs the user out.
 */
package com.lanravik.sentinel.module.sentinelDelivery.view

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackFindMobile
import com.lanravik.sentinel.module.visitorLog.model.VisitorResponseData
import com.lanravik.sentinel.module.visitorLog.presenter.FindByMobilePresenter

import kotlinx.android.synthetic.main.activity_delivery_search.*

class DeliverySearchActivity : BaseActivity(), ICallBackFindMobile {

    // Assigned only in searchNumber. The callbacks dismiss it without checking, so they rely on a
    // search having started. The text watcher checks isInitialized before reading isShowing.
    private lateinit var progressDialog: ProgressDialog
    // Read from preferences on first use and then cached for the life of this activity.
    val accessToken : String by lazy { SharedPreferenceHelper(this)
        .getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The toolbar must be set as the action bar first; otherwise supportActionBar is null and
        // the up button is skipped.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)
        searchVisitor()
    }

    private fun searchVisitor() {
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The search fires once the text passes 9 characters and again on later changes
                // while it stays longer than that, unless a search is still in progress.
                if (s.toString().length > 9 &&
                    !(this@DeliverySearchActivity::progressDialog.isInitialized && progressDialog.isShowing)) {
                    // The network is checked before any dialog is created, so an offline attempt
                    // shows only the snackbar.
                    if (Util.isNetworkAvailable(this@DeliverySearchActivity)) {
                        searchNumber()
                    } else {
                        showSnackBar(resources.getString(R.string.no_internet))
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        etPhone.setOnTouchListener(View.OnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-hand drawable. A release counts as a
                // tap on it when rawX falls within its width of the field's right edge. For
                // example, right 1000 and width 48 give rawX >= 952.
                if (motionEvent.rawX >= (etPhone.right - etPhone.compoundDrawables[2].bounds.width())) {
                    // A tap on the right drawable clears the field
                    etPhone.text!!.clear()
                    return@OnTouchListener true
                }
            }
            // Returning false leaves other touches to the field for normal editing.
            false
        })
    }

    private fun searchNumber() {
        // The dialog cannot be cancelled by the user, so it stays up until a presenter callback
        // dismisses it. While it shows, the text watcher starts no new search.
        progressDialog = ProgressDialog(this, R.style.MyAlertDialogStyle).apply {
            this.isIndeterminate = true
            setMessage(resources.getString(R.string.loading))
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }

        val presenter = FindByMobilePresenter()
        // The phone number sent is the whole field text at this moment, with no trimming or
        // formatting.
        presenter.searchNumber(
            this,
            this,
            accessToken,
            etPhone.text.toString()
        )
    }

    private fun showSnackBar(message: String?) {
        CommonStaticClass().hideKeyboardView(this)
        // The message must not be null, because the !! throws otherwise. The keyboard is hidden
        // just before the snackbar appears.
        CommonSnackBar().setSnackBar(this, rootLayout, message!!)
    }

    // The found visitor's fields are copied into string extras. The id is converted to a string.
    // The next screen must read these same keys.
    override fun onCallBackExisting(onSuccess: VisitorResponseData) {
        progressDialog.dismiss()
        val intent = Intent(this@DeliverySearchActivity, DeliveryExistingActivity::class.java)
        val bundle = Bundle()
        bundle.putString("visitor_id", onSuccess.visitor.id.toString())
        bundle.putString("visitor_first_name", onSuccess.visitor.first_name)
        bundle.putString("visitor_last_name", onSuccess.visitor.last_name)
        bundle.putString("visitor_phone", onSuccess.visitor.phone_number)
        bundle.putString("visitor_image", onSuccess.visitor.image)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    // No match was found, so the token from the callback and the typed number are passed on for
    // creating a new visitor.
    override fun onCallBackNew(userToken: String) {
        progressDialog.dismiss()
        val intent = Intent(this@DeliverySearchActivity, DeliveryNewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("userToken", userToken)
        bundle.putString("userPhone", etPhone.text.toString())
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onCallBackError(onError: String) {
        progressDialog.dismiss()
        showSnackBar(onError)
    }

    // Stops the service, clears both preference stores, and opens login. finish() removes this
    // screen so Back does not return to it.
    override fun onForceLogout(message: String) {
        progressDialog.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        stopService(Intent(this, MyService::class.java))
        SharedPreferenceHelper(this).clearPreference()
        SharedPref(this).clearShared()
        SharedPref(this).clearShared()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun toolbarFont(context: Activity) {
        val childCount = toolbar.childCount
        // Stops at the first TextView whose text equals the toolbar title. If none matches, no
        // font changes.
        for (i in 0 until childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                val titleFont = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == toolbar.title) {
                    view.typeface = titleFont
                    break
                }
            }
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_delivery_search

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like Back, and the event is reported as handled.
            android.R.id.home -> super.onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
