/*
 * Checks in a pre-approved guest by comparing a typed verification code with the one passed in the
 * launching intent, then reporting the check-in to a server. initData reads the ids, code, phone
 * and image from the intent and adds a listener to the pin field. Once the field holds four or
 * more characters and they match, the listener calls verifyVisitor. verifyVisitor locks the field,
 * shows progress and hands a JSON body to the presenter. The presenter then calls back into this
 * activity, which either opens the visitor list and finishes, or hides progress and shows a
 * message.
 */
package com.lanravik.sentinel.module.sentinelVisitorList.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.visitorGuest.inter.ICallBackPreApprovalUpdate
import com.lanravik.sentinel.module.visitorGuest.presenter.VisitorPreApprovalPresenter
import me.philio.pinentry.PinEntryView

class VisitorGuestCheckIn : BaseActivity(), ICallBackPreApprovalUpdate {
    /**
     * These start empty and are filled in initData. Each of the five extras is required: a missing
     * one throws at the !! and stops the screen.
     */
    private var visitorId = ""
    private var logId = ""
    private var userOTP = ""
    private var userPHONE = ""
    private var userImage = ""

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_visitor_guest_check_in
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)

        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        SharedPref(this).setVisitorOpenTab("GUEST")

        visitorId = intent.extras!!.getString("visitor_id")!!
        logId = intent.extras!!.getString("log_id")!!
        userOTP = intent.extras!!.getString("user_otp")!!
        userPHONE = intent.extras!!.getString("user_phone")!!
        userImage = intent.extras!!.getString("visitor_image")!!

        // The error drawable replaces the visitor photo when the image URL fails to load,
        // including when it is empty.
        val options = RequestOptions()
        options.error(R.drawable.ic_user_no_image)
        Glide.with(this)
            .load(userImage)
            .apply(options)
            .into(findViewById<ImageView>(R.id.imageVisitor))

        findViewById<CustomTextView>(R.id.txt_title).text =
            "Please type the verification code sent\n to $userPHONE"

        findViewById<PinEntryView>(R.id.pin_entry).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The check runs only from the fourth character on. For example, with userOTP
                // "1234", typing "1235" shows the message and clears the field, while "1234" goes
                // to verifyVisitor. Clearing fires this listener again with length 0, which stays
                // below the threshold, so it does not loop.
                if (s.length > 3) {
                    if (userOTP != s.toString()) {
                        showSnackBar("Wrong verification code.")
                        findViewById<PinEntryView>(R.id.pin_entry).text.clear()
                    } else {
                        verifyVisitor(s.toString().trim(), logId)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * user_otp already equals userOTP here, because the listener only calls this method on a
     * match.
     */
    private fun verifyVisitor(user_otp: String, logId: String) {
        val accessToken = SharedPreferenceHelper(this)
            .getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)

        if (Util.isNetworkAvailable(this@VisitorGuestCheckIn)) {
            // Input is blocked while the request runs. Only onErrorAcceptPreApproval makes the
            // field focusable again.
            findViewById<PinEntryView>(R.id.pin_entry).isFocusable = false
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

            val jsonObject = JsonObject()
            // log_id is sent as a number, so the extra must hold digits. toInt throws on any other
            // text.
            jsonObject.addProperty("log_id", logId.toInt())
            jsonObject.addProperty("otp", user_otp)

            VisitorPreApprovalPresenter().preApprovalUpdate(
                this@VisitorGuestCheckIn,
                accessToken,
                jsonObject,
                this
            )
        } else {
            showSnackBar(this@VisitorGuestCheckIn.resources.getString(R.string.no_internet))
        }
    }

    /**
     * Finishing after starting the list keeps this screen out of the back stack once check-in
     * succeeds.
     */
    override fun onSuccessAcceptPreApproval(message: String) {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        startActivity(Intent(this@VisitorGuestCheckIn, VisitorListActivity::class.java))
        finish()
    }

    override fun onErrorAcceptPreApproval(string: String) {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        findViewById<PinEntryView>(R.id.pin_entry).isFocusable = true
        showSnackBar(string)
    }

    /**
     * Unlike onErrorAcceptPreApproval, this leaves the pin field unfocusable and only hides
     * progress before showing the message.
     */
    override fun onErrorAlreadyExists(string: String) {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        showSnackBar(string)
    }

    private fun showSnackBar(msg: String) {
        // The keyboard is hidden first, then the message is shown inside the ll_root layout.
        CommonStaticClass().hideKeyboardView(this@VisitorGuestCheckIn)
        CommonSnackBar().setSnackBar(
            this@VisitorGuestCheckIn,
            findViewById<LinearLayout>(R.id.ll_root),
            msg
        )
    }

    /**
     * Scans the toolbar's children for the TextView whose text equals the toolbar title and gives
     * it the Montserrat font from assets. The scan stops at the first match, and a typeface is
     * loaded for each TextView it checks.
     */
    private fun toolbarFont(context: Activity) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        for (i in 0 until toolbar.childCount) {
            val view = findViewById<Toolbar>(R.id.toolbar).getChildAt(i)
            if (view is TextView) {
                val typeface = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == findViewById<Toolbar>(R.id.toolbar).title) {
                    view.typeface = typeface
                    break
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back key.
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
