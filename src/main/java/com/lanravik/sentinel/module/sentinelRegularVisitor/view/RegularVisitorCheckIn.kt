/*
 * Check-in screen for a regular visitor. It reads the visitor from GlobalDataRegularVisitor and a
 * pin from the "pin_code" extra, then shows the photo, name, phone and the visitor's block#unit
 * list. Tapping check-in builds a JSON body of visitor_code and entry_notes and sends it with the
 * stored access token through RegularVisitorVerificationPresenter. onSuccessCheckIn or
 * onErrorCheckIn then restore the button and progress bar. Success opens the dashboard and closes
 * this screen, while an error shows the message in a dialog. Both the global data and the extra
 * must be present before launch, or initData throws.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonParser
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommaSeparator
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackRegularVisitorCheckIn
import com.lanravik.sentinel.module.regularVisitor.presenter.RegularVisitorVerificationPresenter
import com.lanravik.sentinel.module.regularVisitor.view.GlobalDataRegularVisitor
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.sentinelDelivery.view.SelectDialogFragment

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_regular_visitor_check_in.*

import org.json.JSONObject

class RegularVisitorCheckIn : BaseActivity() ,ICallBackRegularVisitorCheckIn{
    /**
     * Filled in initData from the intent extra and sent as visitor_code on every check-in tap.
     */
    private var userPin:String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This runs after setSupportActionBar, because toolbarFont looks for the toolbar child
        // whose text equals the toolbar title.
        toolbarFont(this)

        initData()
    }

    private fun showSnackBar(msg: String) {
        CommonStaticClass().hideKeyboardView(this)
        val commonSnackBar = CommonSnackBar()
        commonSnackBar.setSnackBar(this, ll_root, msg)
    }

    @SuppressLint("SetTextI18n")
    private fun initData(){
        // May be null here. It is dereferenced with !! when the image loads, so opening this
        // screen without global data set throws NullPointerException.
        val data = GlobalDataRegularVisitor.getInstance().globalData
        val bundle = intent.extras

        // Both !! assertions throw if the activity was started without extras or without a
        // "pin_code" string.
        userPin = bundle!!.getString("pin_code")!!

            val options = RequestOptions()
            // The same drawable shows while the image loads and replaces it if loading fails.
            options.placeholder(R.drawable.ic_user_no_image)
            options.error(R.drawable.ic_user_no_image)

            Glide.with(this)
                .setDefaultRequestOptions(options)
                .load(data!!.regular_visitor.visitor.image)
                .into(img_regular_visitor)

        txt_name.text = data.regular_visitor.visitor.first_name+" "+data.regular_visitor.visitor.last_name
        txt_phone.text =data.regular_visitor.visitor.phone_number

        val blockUnitBuilder = StringBuilder()
        val separator = CommaSeparator(", ")

        // Each unit becomes "blockName#unitNo", for example block A unit 101 gives "A#101". The
        // separator is appended before every entry.
        for (i in 0 until data.regular_visitor.units.size) {
            val blockName = data.regular_visitor.units[i].block.block_name
            blockUnitBuilder.append(separator)
            blockUnitBuilder.append(blockName + "#" + data.regular_visitor.units[i].unit_no)
        }
        txt_block_unit.text = blockUnitBuilder.toString()

        // Underlining marks the list as tappable. The listener below opens it as a selectable
        // dialog.
        txt_block_unit.paintFlags = txt_block_unit.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
        txt_block_unit.setOnClickListener {
            if (!TextUtils.isEmpty(txt_block_unit.text.toString()) && fragmentManager != null) {
                val mdDeliveryUnitBuilder = blockUnitBuilder.toString()
                // Splitting on a bare comma keeps any following space at the start of the next
                // entry.
                val stringArray = mdDeliveryUnitBuilder.split(",")
                // The cast succeeds because Kotlin's map collects its results into an ArrayList.
                val myList = (0 until stringArray.size).map { stringArray[it] } as ArrayList<String>
                val selectDialogFragment = SelectDialogFragment(myList)
                selectDialogFragment.isCancelable = true
                selectDialogFragment.show(supportFragmentManager.beginTransaction(), resources.getString(R.string.app_name))

            }
        }

        btn_visitor_check_in.setOnClickListener {
            // Offline taps only show a snackbar and send nothing, so the button stays clickable.
            if (Util.isNetworkAvailable(this)) {
                val pref = SharedPreferenceHelper(this)
                val mAccessToken = pref.getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
                // Disabled until one of the callbacks re-enables it, so repeated taps do not start
                // duplicate requests.
                btn_visitor_check_in.isClickable = false

                progressBar.visibility = View.VISIBLE

                // Since each key is new, accumulate acts like put, giving {"visitor_code": pin,
                // "entry_notes": notes}. The notes may be an empty string.
                val gsonExpLog = JSONObject()
                gsonExpLog.accumulate("visitor_code", userPin)
                gsonExpLog.accumulate("entry_notes", etNotes.text.toString())
                // Round-tripping through a string converts the org.json object into the Gson
                // JsonObject that the presenter takes.
                val jsonParser = JsonParser()
                val gsonObject = jsonParser.parse(gsonExpLog.toString()).asJsonObject

                val regularVisitorVerificationPresenter = RegularVisitorVerificationPresenter()
                // The activity is passed both as the context and as the
                // ICallBackRegularVisitorCheckIn whose methods below finish the request.
                regularVisitorVerificationPresenter.regularVisitorCheckIn(this, mAccessToken, gsonObject,this)
            }else{
                        val errorOccurred = resources.getString(R.string.no_internet)
                        showSnackBar(errorOccurred)
            }
            }
    }

    /**
     * Resets the loading state, then opens the dashboard. The finish call drops this screen from
     * the back stack, so back does not return to it.
     */
    override fun onSuccessCheckIn() {
        progressBar.visibility = View.INVISIBLE
        btn_visitor_check_in.isClickable = true

        val showSuccessDialog = Intent(this, DashboardActivity::class.java)
        startActivity(showSuccessDialog)
        finish()
    }

    /**
     * Restores the button and progress bar so the guard can retry. It then shows the server
     * message in a dialog that is not cancelable, which only txt_submit can close.
     */
    override fun onErrorCheckIn(jsonMessage: String) {
        progressBar.visibility = View.INVISIBLE
        btn_visitor_check_in.isClickable = true


        val mBuilder = AlertDialog.Builder(this)
        val mInflater = layoutInflater
        val mView = mInflater.inflate(R.layout.dialog_alert, null)
        mBuilder.setCancelable(false)
        mBuilder.setView(mView)
        val txtMessage = mView.findViewById<TextView>(R.id.txt_Message)
        txtMessage.text=jsonMessage

        val dialog = mBuilder.create()

        val txtSubmit = mView.findViewById<TextView>(R.id.txt_submit)
        txtSubmit.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

    }



    /**
     * Walks the toolbar's direct children and applies the asset font to the first TextView whose
     * text matches the toolbar title. The break stops the search there.
     */
    private fun toolbarFont(context: Activity) {
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                val myCustomFont =
                    Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                val tv = view
                if (tv.text == toolbar.title) {
                    tv.typeface = myCustomFont
                    break
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves the same as the system back button.
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Layout whose views the synthetic imports above reference.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_regular_visitor_check_in
    }
}
