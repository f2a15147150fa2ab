/*
 * Lets the user type a phone number, looks it up through FindByMobilePresenter once more than nine
 * characters are entered, and opens a screen that depends on the result. The fragment passes
 * itself to the presenter as the ICallBackFindMobile receiver. Each of the four callbacks first
 * dismisses the progress dialog that searchNumber shows, so a callback is only expected after
 * searchNumber has run. Depending on the callback, the user goes to verification, to the
 * existing-visitor screen, to the add screen with the typed number, or back to login after stored
 * data is cleared.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.view

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.regularVisitor.model.GlobalDataRegularVisitorExisting
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackFindMobile
import com.lanravik.sentinel.module.visitorLog.model.VisitorResponseData
import com.lanravik.sentinel.module.visitorLog.presenter.FindByMobilePresenter

class RegularVisitorSearchFragment : Fragment(), ICallBackFindMobile {

    companion object {
        fun newInstance():Fragment {
            return RegularVisitorSearchFragment()
        }
    }
    /**
     * Created anew for every search that gets past the guard in searchNumber, so it always refers
     * to the dialog of the latest search.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Stays empty until onViewCreated fills it; every search request sends whatever value it holds
     * then.
     */
    var accessToken:String = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.fragment_visitor_search, container, false)
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the listeners are attached, so a search started from them always has the
        // stored token available.
        accessToken = SharedPreferenceHelper(activity!!).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        searchVisitor()
    }
    /**
     * Called once per view creation; attaches the search-on-typing watcher and the clear-on-tap
     * handler to the same etPhone field.
     */
    private fun searchVisitor(){
        requireView().findViewById<CustomEditText>(R.id.etPhone).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Look the number up once more than nine characters have been entered
                if (s.toString().length > 9) {
                    // This runs on every change while the text is longer than nine characters, so
                    // each further keystroke requests another search; one is not started while an
                    // earlier search's progress dialog is still showing.
                    if (Util.isNetworkAvailable(activity!!)){
                        searchNumber()
                    }else{
                        showSnackBar(resources.getString(R.string.no_internet))
                    }
                }
            }
        })
        requireView().findViewById<CustomEditText>(R.id.etPhone).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // A tap on the right-hand drawable clears the field
                if (event.action == MotionEvent.ACTION_UP) {
                    // compoundDrawables index 2 is the right-hand drawable; for example, with a
                    // right edge of 1000 and a drawable 60 wide, a release at raw x 940 or more
                    // clears the text.
                    if (event.rawX >= requireView().findViewById<CustomEditText>(R.id.etPhone).right - requireView().findViewById<CustomEditText>(R.id.etPhone).compoundDrawables[2].bounds.width()) {
                        requireView().findViewById<CustomEditText>(R.id.etPhone).text!!.clear()
                        return true
                    }
                }
                // Returning false leaves every other touch to the field's normal handling, such as
                // focus and cursor placement.
                return false
            }
        })
    }
    private fun searchNumber() {
        // The isInitialized check lets the very first search through, when no dialog has been
        // created yet.
        if (::progressDialog.isInitialized && progressDialog.isShowing) {
            return
        }
        progressDialog = ProgressDialog(activity!!,
            R.style.MyAlertDialogStyle
        )
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // With cancelling turned off, only a callback can dismiss the dialog, so the guard above
        // stays in effect for the whole request.
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()
        // Sends the untrimmed text, while onCallBackNew trims the number before passing it on.
        FindByMobilePresenter().searchNumber(activity!!, this as ICallBackFindMobile, accessToken, requireView().findViewById<CustomEditText>(R.id.etPhone).text.toString())
    }
    private fun showSnackBar(message: String) {
        CommonStaticClass().hideKeyboardView(activity!! as DashboardActivity)
        CommonSnackBar().setSnackBar(activity!!,requireView().findViewById<ConstraintLayout>(R.id.rootLayout), message)
    }
    /**
     * A regular_visitor flag of true leads to verification; any other response hands the visitor
     * object over through the shared holder instead of intent extras.
     */
    override fun onCallBackExisting(onSuccess: VisitorResponseData) {
        progressDialog.dismiss()
        if (onSuccess.regular_visitor) {
            verifyVisitor(onSuccess)
        } else {
            GlobalDataRegularVisitorExisting.getInstance().globalData = onSuccess.visitor
            startActivity(Intent(activity, RegularVisitorExisting::class.java))
        }
    }
    /**
     * Called when no visitor matches; the trimmed number and the token from the presenter travel
     * to RegularVisitorAdd as "user_phone" and "user_token" extras.
     */
    override fun onCallBackNew(userToken: String) {
        progressDialog.dismiss()
        val intent = Intent(activity, RegularVisitorAdd::class.java)
        val bundle = Bundle()
        bundle.putString("user_phone",requireView().findViewById<CustomEditText>(R.id.etPhone).text.toString().trim())
        bundle.putString("user_token", userToken)
        intent.putExtras(bundle)
        startActivity(intent)
    }
    override fun onCallBackError(onError: String) {
        progressDialog.dismiss()
        showSnackBar(onError)
    }
    /**
     * Stops MyService and clears both preference stores before it opens LoginActivity, so the next
     * login starts without the old token.
     */
    override fun onForceLogout(message: String){
        progressDialog.dismiss()
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        activity!!.stopService(Intent(activity!!, MyService::class.java))
        SharedPreferenceHelper(activity!!).clearPreference()
        SharedPref(activity!!).clearShared()
        SharedPref(activity!!).clearShared()
        activity!!.startActivity(Intent(activity!!, LoginActivity::class.java))

    }
    /**
     * Saves the whole response as Gson JSON in SharedPref rather than passing it in the intent;
     * the "REGULAR_SEARCH" STATUS extra tells the verification screen that it was opened from this
     * search.
     */
    private fun verifyVisitor(logs: VisitorResponseData) {
        SharedPref(activity!!).setRegularVisitorVerification(Gson().toJson(logs))
        progressDialog.dismiss()
        val intent = Intent(activity, RegularVisitorVerificationActivity::class.java)
        val bundle = Bundle()
        bundle.putString("STATUS","REGULAR_SEARCH")
        intent.putExtras(bundle)
        startActivity(intent)
    }

}
