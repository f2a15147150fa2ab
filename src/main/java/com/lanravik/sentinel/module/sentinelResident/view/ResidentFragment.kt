/*
 * Collects a resident pass code through an OtpView and verifies it with the server. When the code
 * is complete, verifyVisitor hides the keyboard, shows a blocking spinner and sends the code with
 * the stored access token to PresenterResidentSearch, passing this fragment as the callback.
 * onSuccessSearch stores the returned ResidentData in the GlobalDataResidentData singleton, then
 * starts ResidentDetails, which reads it from there. onErrorSearch shows the message instead. Both
 * callbacks dismiss the spinner and clear the entered code for the next attempt.
 */
package com.lanravik.sentinel.module.sentinelResident.view

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.google.gson.JsonParser
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.otpView.OnOtpCompletionListener
import com.lanravik.sentinel.module.otpView.OtpView
import com.lanravik.sentinel.module.residentSearch.inter.ICallBackResidentSearch
import com.lanravik.sentinel.module.residentSearch.model.GlobalDataResidentData
import com.lanravik.sentinel.module.residentSearch.model.ResidentData
import com.lanravik.sentinel.module.residentSearch.presenter.PresenterResidentSearch

import org.json.JSONObject

class ResidentFragment : Fragment(), OnOtpCompletionListener,ICallBackResidentSearch {

    /**
     * Created only in the network branch of verifyVisitor; both search callbacks dismiss it, so
     * they rely on a request having been started from there.
     */
    private lateinit var progressDialog :ProgressDialog

    companion object {
        fun newInstance(): Fragment = ResidentFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_resident_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers this fragment so that onOtpCompleted is called when a code is entered.
        view.findViewById<OtpView>(R.id.otpView).setOtpCompletionListener(this)
    }

    override fun onOtpCompleted(otp: String?) {
        // Only codes longer than five characters are sent: "12345" is ignored, while "123456" goes
        // on to verifyVisitor.
        if (otp!!.length > 5){
            verifyVisitor(otp)
        }
    }

    private fun verifyVisitor(pin : String){
        hideKeyboard()
        if (Util.isNetworkAvailable(activity!!)) {
            progressDialog = ProgressDialog(activity!!, R.style.MyAlertDialogStyle)
            progressDialog.isIndeterminate = true
            progressDialog.setMessage(resources.getString(R.string.loading))
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            // Made non-cancelable so no other code can be entered while the request is pending;
            // only the callbacks close it.
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()

            // Read lazily, so the shared preferences are touched only when the presenter call
            // below uses the token.
            val accessToken: String by lazy {
                SharedPreferenceHelper(
                        activity!!
                ).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
            }

            // Builds {"pass_code":"123456"} with org.json, then reparses its text with Gson,
            // because the presenter takes a Gson JsonObject.
            val params = JSONObject()
            params.accumulate("pass_code",pin)
            val parser = JsonParser()
            val el = parser.parse(params.toString())
            PresenterResidentSearch().residentVisitorVerify(activity!!,accessToken,el.asJsonObject,this)
        } else {
            // Without a network nothing is sent; the code is cleared so the user can type it
            // again, and a snackbar explains why.
            requireView().findViewById<OtpView>(R.id.otpView).text!!.clear()
            showSnackBar(resources.getString(R.string.no_internet))
        }
    }

    private fun showSnackBar(message:String){
        CommonSnackBar().setSnackBar(
            activity!!,
            requireView().findViewById(R.id.rootLayout),
            message
        )
    }


    override fun onSuccessSearch(data: ResidentData) {
        progressDialog.dismiss()
        requireView().findViewById<OtpView>(R.id.otpView).text!!.clear()
        // This must be stored before startActivity, since ResidentDetails reads the resident from
        // this singleton in onCreate.
        GlobalDataResidentData.getInstance().globalData = data
        startActivity(Intent(activity,ResidentDetails::class.java))
    }

    override fun onErrorSearch(jsonMessage: String) {
        showSnackBar(jsonMessage)
        progressDialog.dismiss()
        requireView().findViewById<OtpView>(R.id.otpView).text!!.clear()
    }

    private fun hideKeyboard() {
        try {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            val view = activity!!.currentFocus!!
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
