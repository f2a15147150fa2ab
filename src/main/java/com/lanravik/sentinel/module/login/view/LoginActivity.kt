/*
 * Runs the login screen: it checks that the username and password are not blank, then chains
 * network calls through presenter callbacks in a fixed order: login, blocks, device registration,
 * service provider categories, then franchise list. Each success callback starts the next call and
 * passes along the access token. The results are stored in SharedPref, and the last success opens
 * DashboardActivity. One non-cancelable progress dialog is shown before the login call and stays
 * up for the whole chain. Every failure callback dismisses it, and most of them also show a snack
 * bar.
 */
package com.lanravik.sentinel.module.login.view

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.block.inter.ICallBackBlock
import com.lanravik.sentinel.module.block.presenter.BlockPresenter
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.inter.ICallBackLogin
import com.lanravik.sentinel.module.login.presenter.LoginPresenter
import com.lanravik.sentinel.module.sentinelDashboard.inter.ICallBackRegisterDevice
import com.lanravik.sentinel.module.sentinelDashboard.presenter.RegisterDevicePresenter
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.sentinelDelivery.inter.ICallBackFranchiseList
import com.lanravik.sentinel.module.sentinelDelivery.presenter.PresenterFranchise
import com.lanravik.sentinel.module.serviceProvider.inter.ICallBackProviderCategory
import com.lanravik.sentinel.module.serviceProvider.model.ResServiceProvider
import com.lanravik.sentinel.module.serviceProvider.presenter.PresenterServiceProvider

import kotlinx.android.synthetic.main.activity_login.*

import org.json.JSONArray

/**
 * Implements one callback interface per step of the chain, so this activity is the receiver for
 * every presenter call it starts.
 */
class LoginActivity : AppCompatActivity(), ICallBackLogin,ICallBackBlock,ICallBackRegisterDevice,ICallBackProviderCategory,ICallBackFranchiseList {

    /**
     * Built in initViews and shared by all callbacks; it cannot be cancelled by touch or back, so
     * only dismissDialog or loginError close it.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var commonSnackOBJ: CommonSnackBar
    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Assigned before any listener is attached, since every validation and error path uses it
        // to show messages.
        commonSnackOBJ = CommonSnackBar()
        initViews()
        initListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        btn_login.setOnClickListener { loginProcess() }

        // Sets the starting hidden-password icon in the end slot; the touch handler below reads
        // that slot, index 2, to find its tap area.
        edt_login_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_no_view, 0)
        // Tapping the end drawable toggles password visibility
        edt_login_password.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (edt_login_password.compoundDrawables[2] != null) {
                        // A tap counts as hitting the icon when raw X is at least the right edge
                        // minus the drawable width, e.g. right 1000 and width 48 means rawX of 952
                        // or more.
                        if (motionEvent.getRawX() >= edt_login_password.getRight() - edt_login_password.compoundDrawables[2].bounds.width()) {
                            if (edt_login_password.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                                // Hiding restores the class-text plus password variation, and the
                                // cursor is moved to the end because changing the input type can
                                // reset it.
                                edt_login_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                                edt_login_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_no_view, 0)
                                edt_login_password.setSelection(edt_login_password.text!!.length)
                            } else {
                                edt_login_password.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                edt_login_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_view, 0)
                            }
                            // Consumes the tap so it toggles visibility without also being handled
                            // as a normal touch in the text.
                            return true
                        }
                    }
                }
                // Any touch outside the icon, or any action other than down, falls through to the
                // EditText's default handling.
                return false
            }
        })
    }

    private fun initViews() {
        progressDialog = ProgressDialog(this, R.style.MyAlertDialogStyle)
        progressDialog.isIndeterminate = true

        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)

        // The keyboard's Done action on the password field starts the same login as the button;
        // other actions are left unhandled.
        edt_login_password.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
                var handled = false
                if (i == EditorInfo.IME_ACTION_DONE) {
                    loginProcess()
                    handled = true
                }
                return handled
            }
        })

        btn_login.setOnClickListener { loginProcess() }
    }

    /**
     * Validates in order and stops at the first failure: a username made only of spaces gives the
     * username-blank message before the password is read.
     */
    private fun loginProcess() {
        hideKeyboard()
        val username: String = edt_login_username.getText().toString()
        if (TextUtils.isEmpty(username.trim())) {
            commonSnackOBJ.setSnackBar(this, rootLayout, "Username can't be Blank")
        } else {
            val password: String = edt_login_password.getText().toString()
            if (TextUtils.isEmpty(password.trim())) {
                commonSnackOBJ.setSnackBar(this, rootLayout, "Password can't be Blank")
            } else {
                // The dialog is shown only once input is valid and the network is available, so
                // the early-exit paths never leave it open.
                if (Util.isNetworkAvailable(this)) {
                    progressDialog.show()
                    val presenter = LoginPresenter()
                    val jsonObject = JsonObject()
                    // Sends the untrimmed text; trimming is used only for the blank check.
                    jsonObject.addProperty("username", edt_login_username.getText().toString())
                    jsonObject.addProperty("password", edt_login_password.getText().toString())
                    // This activity is passed as both context and callback, so the result arrives
                    // in loginSuccess or loginError.
                    presenter.doLogin(this, jsonObject, SharedPreferenceHelper(this), this)
                } else commonSnackOBJ.setSnackBar(this, rootLayout, resources.getString(R.string.no_internet))
            }
        }
    }

    private fun hideKeyboard() {
        try {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // currentFocus can be null when no view has focus; the resulting exception is caught
            // here, so callers need no check.
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissDialog() {
        // Checks isShowing first so that repeated dismiss calls from different callbacks do
        // nothing.
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    fun stopTask() {}

    /**
     * Empty body, so the back button does nothing on this screen.
     */
    override fun onBackPressed() {}

    override fun onStart() {
        super.onStart()
    }

    /**
     * Leaves the dialog showing and passes the token on to the block fetch.
     */
    override fun loginSuccess(accessToken: String) {
        commonSnackOBJ.setSnackBar(this, rootLayout, "Loading Information")
        BlockPresenter().getAllBlocks(this, accessToken, this)
    }

    override fun loginError(errorMessage: String) {
        hideKeyboard()
        progressDialog.dismiss()
        commonSnackOBJ.setSnackBar(this, rootLayout, errorMessage)
    }

    override fun onSuccessBlock(blocks: JSONArray, accessToken: String) {

        val pref = SharedPref(this)
        // The same version string is written here and sent as version and build in the
        // registration body below.
        pref.setAppVersion("1.0.8")
        pref.setPropertyInformation(blocks.toString())


        // The device's ANDROID_ID becomes device_id, and the Firebase token becomes device_token
        // in the registration request.
        val androidId = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )


        val postJsonObject = JsonObject()
        postJsonObject.addProperty("platform", "ANDROID")

        val instanceId = FirebaseInstanceId.getInstance()
        val refreshedToken = instanceId.token
        postJsonObject.addProperty("device_token", refreshedToken)

        postJsonObject.addProperty("device_id", androidId)
        postJsonObject.addProperty("version", "1.0.8")
        postJsonObject.addProperty("build", "1.0.8")
        RegisterDevicePresenter().registerDevice(postJsonObject, this, accessToken)
    }

    /**
     * Ends the chain without storing anything or moving on.
     */
    override fun onEmptyBlock() {
        hideKeyboard()
        dismissDialog()
        commonSnackOBJ.setSnackBar(this, rootLayout, "Property Information Empty")

    }

    override fun onErrorBlock(jsonMessage: String) {
        hideKeyboard()
        dismissDialog()
        commonSnackOBJ.setSnackBar(this, rootLayout, jsonMessage)
    }

    /**
     * Registration succeeded, so the provider-category fetch runs with the same token.
     */
    override fun onSuccessRegister(accessToken: String) {
        PresenterServiceProvider().getAllServiceProviderCategory(this,accessToken,this)
    }

    /**
     * Closes the dialog without a message, so the user stays on the login screen with no error
     * shown.
     */
    override fun onErrorRegister() {
        dismissDialog()
    }

    override fun onSuccessProvider(jsonData: ResServiceProvider, accessToken: String) {
        // The provider model is stored as a Gson JSON string for later reads.
        SharedPref(this).setProviderCategory(Gson().toJson(jsonData))
        PresenterFranchise().getAllFranchise(this,accessToken,this)
    }

    override fun onFailureProvider(jsonMessage: String) {
        dismissDialog()
        commonSnackOBJ.setSnackBar(this, rootLayout, jsonMessage)
    }

    override fun onSuccessFranchiseList(e_commerceList: JSONArray) {
        dismissDialog()
        val pref = SharedPref(this)
        pref.setFranchiseInformation(e_commerceList.toString())
        // Storing the login-status string marks the session as logged in.
        pref.setLoginStatus(getString(R.string.login_status))

        startActivity(Intent(this, DashboardActivity::class.java))
        // Finishing removes this screen from the back stack, so back from the dashboard does not
        // return here.
        finish()
    }

    override fun onErrorFranchiseList(jsonMessage: String) {
        dismissDialog()
        commonSnackOBJ.setSnackBar(this, rootLayout, jsonMessage)
    }

}
