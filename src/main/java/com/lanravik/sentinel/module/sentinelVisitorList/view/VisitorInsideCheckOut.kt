/*
 * Shows one visitor who is currently inside, read from the GlobalDataVisitorInside singleton, and
 * lets the user check that visitor out. onCreate sets up the toolbar, then initData fills the
 * views and wires the checkout button to VisitorCheckoutPresenter, with this activity as the
 * callback. Every checkout and parking callback dismisses the shared progressDialogOBJ, so a
 * dialog must already be assigned before any callback arrives. A successful checkout returns to
 * VisitorListActivity, and a forced logout wipes the stored session and opens LoginActivity.
 */
package com.lanravik.sentinel.module.sentinelVisitorList.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.sentinelVisitorList.model.GlobalDataVisitorInside
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackCheckOut
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackVisitorParking
import com.lanravik.sentinel.module.visitorcheckout.model.ResParkingCharges
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs
import com.lanravik.sentinel.module.visitorcheckout.presenter.VisitorCheckoutPresenter

import dmax.dialog.SpotsDialog

class VisitorInsideCheckOut : BaseActivity(), ICallBackCheckOut,ICallBackVisitorParking {
    /**
     * Reassigned whenever a request starts, so callbacks dismiss the dialog shown most recently.
     * Reading it before the first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var progressDialogOBJ: SpotsDialog
    /**
     * Filled once in initData and sent with the checkout request.
     */
    var accessToken: String = ""

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_visitor_inside_check_out
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar must be the support action bar before toolbarFont runs, because that method
        // matches a child view's text against the toolbar title.
        setSupportActionBar(findViewById<View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // The visitor record comes from the singleton rather than the Intent. If it is null, the
        // screen stops with an exception before any view is filled.
        val visitorsInside = GlobalDataVisitorInside.getInstance().globalData
        if (visitorsInside == null) throw NullPointerException()

        accessToken = SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN).toString()
        SharedPref(this).setVisitorOpenTab("DEFAULT")
        val requestOptions = RequestOptions()
        // Glide shows ic_user_no_image if the visitor image fails to load.
        requestOptions.error(R.drawable.ic_user_no_image)
        Glide.with(this).load(visitorsInside!!.visitor.image).apply(requestOptions).into(findViewById<ImageView>(R.id.img_visitor))
        // The last name is shown only when the first name is non-empty. Otherwise txt_name keeps
        // its layout text.
        if (!TextUtils.isEmpty(visitorsInside!!.visitor.first_name)) {
            findViewById<CustomTextView>(R.id.txt_name).text = visitorsInside!!.visitor.first_name+" "+visitorsInside!!.visitor.last_name
        }
        // Only the first unit association is read, so at least one must exist. For example, block
        // "A" and unit "101" display as "A - 101".
        if (!TextUtils.isEmpty(visitorsInside!!.visitor_unit_associations[0].unit.block.block_name)) {
            val blockNo=visitorsInside!!.visitor_unit_associations[0].unit.unit_no
            val blockName=visitorsInside!!.visitor_unit_associations[0].unit.block.block_name
            findViewById<CustomTextView>(R.id.txt_block_no).text = "$blockName - $blockNo"
        }
        if (!TextUtils.isEmpty(visitorsInside!!.in_time)) {
            // Expects in_time in the form "YYYY-MM-DD hh:mm:ss". Characters 0–9 become
            // "YYYY/MM/DD", and everything from index 11 on is the time. Strings of 11 characters
            // or fewer leave txt_time unchanged.
            if (visitorsInside!!.in_time.length>11){
                val timeDate=visitorsInside!!.in_time.substring(0,10).replace("-","/")
                val timeTime=visitorsInside!!.in_time.substring(11,visitorsInside!!.in_time.length)
                findViewById<CustomTextView>(R.id.txt_time).text = "$timeDate $timeTime"

            }
        }
        if (!TextUtils.isEmpty(visitorsInside!!.vehicle_type)) {
            // For example, vehicle_no "X1" with type "4" displays as "X1 (4 Wheeler)". Parking
            // charges are requested only for visitors who have a vehicle.
            findViewById<CustomTextView>(R.id.txt_car_type).text = visitorsInside!!.vehicle_no+" (${visitorsInside!!.vehicle_type} Wheeler)"
            loadParking(visitorsInside!!)
        } else {
            findViewById<CustomTextView>(R.id.txt_car_type).text = "No vehicle"
            // With no vehicle, the whole parking-charges block is hidden.
            findViewById<LinearLayout>(R.id.ll_parking_charges).visibility = View.GONE
        }

        findViewById<CustomButton>(R.id.btn_visitor_checkout).setOnClickListener {
            // The button stays disabled while the request runs so repeat taps cannot send
            // duplicate checkouts. onErrorCheckout re-enables it.
            progressDialogOBJ =  CommonStaticClass().showProgressDialog(this@VisitorInsideCheckOut)
            findViewById<CustomButton>(R.id.btn_visitor_checkout).isEnabled = false
            // Sends the log id, the checkout type "NORMAL" and the text typed in et_visiting.
            VisitorCheckoutPresenter().checkout(this@VisitorInsideCheckOut,this@VisitorInsideCheckOut,accessToken, visitorsInside!!.id.toString(),"NORMAL",findViewById<CustomEditText>(R.id.et_visiting).text.toString())
        }
    }

    /**
     * Opens the progress dialog that the parking callbacks dismiss.
     */
    private fun loadParking(visitorsInside:VisitorInsideLogs) {
        progressDialogOBJ =  CommonStaticClass().showProgressDialog(this)
        VisitorCheckoutPresenter()
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccessvisitorParking(data: ResParkingCharges.ParkingChargesData) {
        progressDialogOBJ.dismiss()

        findViewById<CustomTextView>(R.id.txt_relieve_time).text = getString(R.string.relieve_time)+" "+data.relieveTime.toString()
        // For example, totalHours 2 and totalMinutes 15 display as the total_time label followed
        // by "2 Hrs 15 Mts.".
        findViewById<CustomTextView>(R.id.txt_total_time).text = getString(R.string.total_time)+" "+data.totalHours+" Hrs "+data.totalMinutes+" Mts."
        findViewById<CustomTextView>(R.id.txt_total_amount).text = "₹ ${data.charges} ${getString(R.string.include_tax)}"
    }

    override fun onErrorvisitorParking(message: String) {
        progressDialogOBJ.dismiss()

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * finish() removes this screen, so the checked-out visitor cannot be reached again with back.
     */
    override fun onSuccessCheckout() {
        progressDialogOBJ.dismiss()
        startActivity(Intent(this, VisitorListActivity::class.java))
        finish()
    }

    override fun onErrorCheckout(onError: String) {
        progressDialogOBJ.dismiss()
        Toast.makeText(this, onError, Toast.LENGTH_SHORT).show()
        findViewById<CustomButton>(R.id.btn_visitor_checkout).isEnabled = true
    }

    /**
     * The server ended the session. This stops MyService, clears both preference stores and sends
     * the user to login.
     */
    override fun onForceLogout(message: String) {
        progressDialogOBJ.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        stopService(Intent(this, MyService::class.java))
        SharedPreferenceHelper(this).clearPreference()
        SharedPref(this).clearShared()
        SharedPref(this).clearShared()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * The up arrow opens a fresh VisitorListActivity and returns true to mark the event as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                startActivity(Intent(this, VisitorListActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    /**
     * Gives the Montserrat-Medium font to the first toolbar TextView whose text equals the toolbar
     * title, then stops searching.
     */
    private fun toolbarFont(context: Activity) {
        for (i in 0 until findViewById<Toolbar>(R.id.toolbar).childCount) {
            val view = findViewById<Toolbar>(R.id.toolbar).getChildAt(i)
            if (view is TextView) {
                val myTypeFace = Typeface.createFromAsset(context.assets,"fonts/Montserrat-Medium.ttf")
                val thurdFonts=myTypeFace
                if (view.text == findViewById<Toolbar>(R.id.toolbar).title) {
                    view.typeface = thurdFonts
                    break
                }
            }
        }
    }

    /**
     * Back opens VisitorListActivity. super is not called, so the default back handling does not
     * run.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, VisitorListActivity::class.java))
    }
}
