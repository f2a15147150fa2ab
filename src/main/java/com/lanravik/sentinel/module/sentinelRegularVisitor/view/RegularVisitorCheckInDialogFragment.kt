/*
 * Shows a full-screen dialog with a regular visitor's photo, name, phone number and address, plus
 * a notes field and a check-in button. Pressing the button opens a blocking spinner, builds a
 * request from the visitor code and the typed notes, and passes it with the access token to a
 * verification presenter, with this fragment as the callback. The presenter answers through
 * onSuccessCheckIn or onErrorCheckIn, and both close the spinner that the click created. The
 * constructor's context is cast to RegularVisitorEntry in several places, so that activity must
 * host the dialog.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonParser
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackRegularVisitorCheckIn
import com.lanravik.sentinel.module.regularVisitor.model.VisitorData
import com.lanravik.sentinel.module.regularVisitor.presenter.RegularVisitorVerificationPresenter
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity

import org.json.JSONObject

class RegularVisitorCheckInDialogFragment(
        visitorInsideLogs: VisitorData,
        otp: String,
        context: Context,
        accessToken: String
) : DialogFragment(), ICallBackRegularVisitorCheckIn {

    private val dataObj: VisitorData = visitorInsideLogs
    private val visitorOtp: String = otp
    private val contextObj: Context = context
    private val accessTokenObj: String = accessToken

    /**
     * This is assigned only in initProgress, which runs on a button click. Both presenter
     * callbacks dismiss it, so they depend on a click having come first.
     */
    private lateinit var progressDialog: ProgressDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Works with the setLayout call in onStart so that the dialog fills the whole screen.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewobj: View = inflater.inflate(R.layout.content_regular_visitor_check_in, container, false)
        initData(viewobj)
        return viewobj
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun initData(viewOBJ: View) {

        val imageViewBackgrnd: ImageView = viewOBJ.findViewById(R.id.backgroundImage)
        val regularVisitorName: TextView = viewOBJ.findViewById(R.id.regularVisitorName)
        val regularVisitorMobile: TextView = viewOBJ.findViewById(R.id.regularVisitorMobile)
        val regularVisitorAddress: TextView = viewOBJ.findViewById(R.id.regularVisitorAddress)
        val entryNotesValue: CustomEditText = viewOBJ.findViewById(R.id.entryNotesValue)
        val checkInBtn: CustomButton = viewOBJ.findViewById(R.id.buttonCheckIn)

        //load image
        val options = RequestOptions()
        options.placeholder(R.drawable.ic_user_no_image)
        options.error(R.drawable.ic_user_no_image)

        //set regular visitor image
        if (TextUtils.isEmpty(dataObj.regular_visitor.visitor.image)) {
            imageViewBackgrnd.setImageResource(R.drawable.ic_user_no_image)
        } else {
            Glide.with(contextObj).load(dataObj.regular_visitor.visitor.image).apply(options).into(imageViewBackgrnd)
        }

        //set name
        regularVisitorName.text = dataObj.regular_visitor.visitor.first_name + " " + dataObj.regular_visitor.visitor.last_name

        //set phone number
        regularVisitorMobile.text = dataObj.regular_visitor.visitor.phone_number

        //set address
        regularVisitorAddress.text = dataObj.regular_visitor.visitor.address

        checkInBtn.setOnClickListener {

            //call progress
            initProgress()
            //show progress
            progressDialog.show()

            // Each key is added once to a fresh object, so accumulate acts like put. The body
            // becomes {"visitor_code": otp, "entry_notes": notes}, and the notes may be an empty
            // string.
            val requestObject = JSONObject()
            requestObject.accumulate("visitor_code", visitorOtp) //regular visitor otp
            requestObject.accumulate("entry_notes", entryNotesValue.text.toString()) //notes value

            // The org.json text is parsed again into a Gson tree because the presenter takes a
            // Gson JsonObject.
            val parser = JsonParser()
            val gsonObject = parser.parse(requestObject.toString())

            //call presenter for regular visitor
            val regularVisitorPresenter = RegularVisitorVerificationPresenter()

            //call regular visitor presenter
            regularVisitorPresenter.regularVisitorCheckIn(contextObj, accessTokenObj, gsonObject.asJsonObject, this)

        }

    }


    private fun initProgress() {
        //set progessbar value
        progressDialog = ProgressDialog(contextObj as RegularVisitorEntry, R.style.MyAlertDialogStyle)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false) //not cancelable
        progressDialog.setCanceledOnTouchOutside(false) //turn off outside click to close
    }

    /**
     * On success the dialog shows a toast, opens the dashboard and finishes the hosting entry
     * activity, so that this screen is closed.
     */
    override fun onSuccessCheckIn() {

        //dismiss progress
        progressDialog.dismiss()

        //show toast message
        val commonObject = CommonStaticClass()
        commonObject.customToast("Regular Visitor Entry Successful", contextObj).show()


        //call dashboard page
        //start a new activity
        val intent = Intent(contextObj as RegularVisitorEntry, DashboardActivity::class.java)
        startActivity(intent)

        //finish current activity
        (contextObj as RegularVisitorEntry).finish()

    }

    /**
     * The presenter's message is shown as a toast and the check-in dialog stays open. A new click
     * then builds a fresh spinner and sends the request again.
     */
    override fun onErrorCheckIn(jsonMessage: String) {
        //dismiss progress
        progressDialog.dismiss()

        //show toast message
        val commonObject = CommonStaticClass()
        commonObject.customToast(jsonMessage, contextObj).show()
    }


    override fun onStart() {
        super.onStart()
        // The dialog is null when the fragment is not shown as a dialog. When present, its window
        // is sized to match the parent in both directions once the window exists.
        val dialog: Dialog? = dialog
        dialog?.let {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
        }
    }
}
