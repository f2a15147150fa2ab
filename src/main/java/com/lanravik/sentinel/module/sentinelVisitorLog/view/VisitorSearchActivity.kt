/*
 * Lets a user look up a visitor by phone number and opens the matching screen. Edits to the phone
 * field start a lookup through FindByMobilePresenter, behind a network check and a blocking
 * progress dialog. The presenter answers through one of the four ICallBackFindMobile methods, and
 * each one dismisses that dialog. A known visitor opens VisitorExistingActivity, an unknown number
 * opens VisitorNewActivity with the returned token, an error shows a snackbar, and a forced logout
 * clears stored data and returns to LoginActivity. The access token is read once in onCreate and
 * reused for every lookup.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.view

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
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackFindMobile
import com.lanravik.sentinel.module.visitorLog.model.VisitorResponseData
import com.lanravik.sentinel.module.visitorLog.presenter.FindByMobilePresenter

class VisitorSearchActivity : BaseActivity(), ICallBackFindMobile {


    /**
     * Created anew for each lookup; it also serves as the in-progress flag, since searchNumber
     * will not start while it is showing.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Empty until onCreate reads it from SharedPreferenceHelper; every lookup sends this value.
     */
    var accessToken = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar must be the action bar, with its title set, before toolbarFont searches its
        // children for the title view.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)
        accessToken =
            SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        searchVisitor()
    }

    private fun searchVisitor() {
        findViewById<CustomEditText>(R.id.etPhone).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // A lookup starts once the field holds 10 or more characters, and again on each
                // later change while it stays that long, unless one is still in progress.
                if (s.toString().length > 9) {
                    // Offline, no dialog appears and no request is sent; only the snackbar is
                    // shown, and the next edit tries again.
                    if (Util.isNetworkAvailable(this@VisitorSearchActivity)) {
                        searchNumber()
                    } else {
                        showSnackBar(resources.getString(R.string.no_internet))
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Tapping the right-hand drawable clears the phone field
        (findViewById<CustomEditText>(R.id.etPhone)).setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Only the finger-up event is tested, so one tap clears the field once rather than
                // on down and move as well.
                if (event.action === MotionEvent.ACTION_UP) {
                    // The hit area is a strip at the view's right edge as wide as the end
                    // drawable, which is index 2 of compoundDrawables.
                    if (event.rawX >= (findViewById<CustomEditText>(R.id.etPhone)).right - (findViewById<CustomEditText>(
                            R.id.etPhone
                        )).compoundDrawables[2].bounds.width()
                    ) {
                        (findViewById<CustomEditText>(R.id.etPhone)).text!!.clear()
                        // Consuming the touch keeps the field's own touch handling from running
                        // for this tap.
                        return true
                    }
                }
                // Any other touch falls through to the field's normal handling.
                return false
            }
        })
    }

    private fun searchNumber() {
        // With ten or more characters every edit calls this, so a lookup is skipped while the
        // previous dialog is still up; on the first call the dialog is uninitialized and the
        // lookup goes ahead.
        if (::progressDialog.isInitialized && progressDialog.isShowing) return
        progressDialog = ProgressDialog(this@VisitorSearchActivity, R.style.MyAlertDialogStyle)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // Back presses and outside taps cannot cancel it, so only a callback dismisses it and the
        // guard above stays accurate.
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()

        // The activity acts as both context and callback, and the number is sent exactly as typed,
        // with no trimming or formatting.
        val findByMobilePresenter: FindByMobilePresenter = FindByMobilePresenter()
        findByMobilePresenter.searchNumber(
            this, this, accessToken,
            (findViewById<CustomEditText>(R.id.etPhone)).text.toString()
        )

    }

    private fun showSnackBar(message: String) {
        CommonStaticClass().hideKeyboardView(this)
        val mainActivitySnackBar = CommonSnackBar()
        mainActivitySnackBar.setSnackBar(this, findViewById<ConstraintLayout>(R.id.rootLayout), message)
    }

    /**
     * onCreate looks up views right after super.onCreate, so this layout must be in place by then.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_visitor_search
    }

    override fun onCallBackExisting(onSuccess: VisitorResponseData) {
        progressDialog.dismiss()
        val intent = Intent(this@VisitorSearchActivity, VisitorExistingActivity::class.java)
        val bundle = Bundle()
        // The id is passed as a string, and every detail travels as a Bundle extra, so the
        // receiving screen has to use these same keys.
        bundle.putString("visitor_id", onSuccess.visitor.id.toString())
        bundle.putString("visitor_first_name", onSuccess.visitor.first_name)
        bundle.putString("visitor_last_name", onSuccess.visitor.last_name)
        bundle.putString("visitor_phone", onSuccess.visitor.phone_number)
        bundle.putString("visitor_image", onSuccess.visitor.image)
        intent.putExtras(bundle)

        startActivity(intent)
    }

    override fun onCallBackNew(userToken: String) {
        progressDialog.dismiss()
        val intent = Intent(this@VisitorSearchActivity, VisitorNewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("userToken", userToken)
        // The phone is read from the field when the reply arrives, not taken from the value that
        // was sent; this activity stays on the back stack.
        bundle.putString("userPhone", (findViewById<CustomEditText>(R.id.etPhone)).text.toString())
        intent.putExtras(bundle)

        startActivity(intent)
    }

    override fun onCallBackError(onError: String) {
        progressDialog.dismiss()
        // The presenter's message is shown as given, and the field keeps its text so the user can
        // edit it and retry.
        showSnackBar(onError)
    }

    override fun onForceLogout(message: String) {
        progressDialog.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // The service is stopped and both preference stores are cleared before the login screen
        // opens.
        stopService(Intent(this, MyService::class.java))
        SharedPreferenceHelper(this).clearPreference()
        SharedPref(this).clearShared()
        SharedPref(this).clearShared()
        val i = Intent(this, LoginActivity::class.java)
        startActivity(i)
        // Finishing removes this screen, so going back from login does not return to the search.
        finish()
    }

    private fun toolbarFont(context: Activity) {
        for (i in 0 until findViewById<Toolbar>(R.id.toolbar).childCount) {
            val view = findViewById<Toolbar>(R.id.toolbar).getChildAt(i)
            if (view is TextView) {
                // The font is loaded again for each TextView child checked; the loop stops at the
                // first one whose text equals the toolbar title, and nothing changes if none
                // matches.
                val myTypeFace = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == findViewById<Toolbar>(R.id.toolbar).title) {
                    view.typeface = myTypeFace
                    break
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves exactly like the back key.
                super.onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
