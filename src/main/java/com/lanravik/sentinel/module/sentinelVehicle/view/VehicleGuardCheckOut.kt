/*
 * Shows one logged vehicle's photo, entry time, number and type taken from the launching intent,
 * fetches its parking charges and lets the guard check it out. initData fills the views, shows the
 * progress dialog and requests the charges, whose callbacks fill the relieve time, total time and
 * amount and then close the dialog. The checkout button runs doCheckOut, which shows a new dialog
 * and blocks the button until onSuccessCheckout opens the vehicle list or onErrorCheckout unblocks
 * it. progressDialogOBJ is shared by every callback and replaced on each request. onForceLogout
 * clears both preference stores and returns to login.
 */
package com.lanravik.sentinel.module.sentinelVehicle.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.vehiclelog.presenter.VehicleCheckOutPresenter
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackCheckOut
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackVisitorParking
import com.lanravik.sentinel.module.visitorcheckout.model.ResParkingCharges
import com.lanravik.sentinel.module.visitorcheckout.presenter.VisitorCheckoutPresenter

import dmax.dialog.SpotsDialog
import kotlinx.android.synthetic.main.activity_vehicle_guard_check_out.*

class VehicleGuardCheckOut : BaseActivity(), ICallBackCheckOut, ICallBackVisitorParking {
    private var vehicleLogId = ""
    private var vehicleImage = ""
    private var vehicleTime = ""
    private var vehicleNumber = ""
    private var vehicleType = ""
    // Read from preferences once, on first use, so the same token is sent with both the charges
    // and the checkout requests.
    private val accessToken by lazy {
        SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
    }
    // Must be assigned before any callback runs, since every callback dismisses it; initData
    // assigns it before sending the charges request.
    lateinit var progressDialogOBJ: SpotsDialog

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_vehicle_guard_check_out
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Every extra is non-null asserted, so a launching intent missing any of the five keys
        // throws NullPointerException here.
        val extra = intent.extras!!
        vehicleLogId = extra.getString("log_id")!!
        vehicleImage = extra.getString("vehicle_image")!!
        vehicleTime = extra.getString("in_time")!!
        vehicleNumber = extra.getString("vehicle_number")!!
        vehicleType = extra.getString("vehicle_type")!!

        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_no_car)
            .error(R.drawable.ic_no_car)

        Glide.with(this)
            .setDefaultRequestOptions(options)
            .load(vehicleImage)
            .into(img_vehicle)

        // The time is formatted only when it is longer than 11 characters; a shorter value, or an
        // empty result from convertDatePartial, leaves txt_entry_time unchanged.
        if (!TextUtils.isEmpty(vehicleTime)) {
            if (vehicleTime.length > 11) {
                val visitorTimes =
                    CommonStaticClass().convertDatePartial(vehicleTime)
                if (!TextUtils.isEmpty(visitorTimes)) {
                    txt_entry_time.text = visitorTimes
                }
            }
        }


        if (!TextUtils.isEmpty(vehicleNumber))
            txt_vehicle_no.text = vehicleNumber
        if (!TextUtils.isEmpty(vehicleType))
            // For example, a vehicleType of "4" is shown as "4 Wheeler".
            txt_type.text = "$vehicleType Wheeler"


        // This dialog is closed by either charges callback or by onForceLogout.
        progressDialogOBJ = CommonStaticClass().showProgressDialog(this)

        // The charges request is sent without the network check that doCheckOut makes.
        VisitorCheckoutPresenter().visitorParkingCharges(
            this, accessToken,
            vehicleLogId, this, "ONLYVEHICLE"
        )

        btn_visitor_checkout.setOnClickListener { doCheckOut(vehicleLogId) }
    }

    private fun doCheckOut(vehicleLogId: String) {
        if (!Util.isNetworkAvailable(this)) {
            Toast.makeText(
                this,
                resources.getString(R.string.no_internet),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Replaces the dialog reference, so the callbacks dismiss only this newest dialog.
        progressDialogOBJ = CommonStaticClass().showProgressDialog(this)
        // Blocks repeat taps while the checkout request is pending; only onErrorCheckout makes the
        // button clickable again.
        btn_visitor_checkout.isClickable = false

        VehicleCheckOutPresenter().checkOUT(this, accessToken, vehicleLogId, this)
    }

    override fun onSuccessCheckout() {
        progressDialogOBJ.dismiss()
        // Sets the tab the vehicle list opens on, then finishes so that Back does not return to
        // this checked-out vehicle.
        SharedPref(this).setVehicleOpenTab("COMMERCIAL")
        startActivity(Intent(this, VehicleListActivity::class.java))
        finish()

    }

    override fun onErrorCheckout(onError: String) {
        progressDialogOBJ.dismiss()
        btn_visitor_checkout.isClickable = true
        Toast.makeText(this, onError, Toast.LENGTH_SHORT)
            .show()
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccessvisitorParking(data: ResParkingCharges.ParkingChargesData) {
        // For example, totalHours 2 and totalMinutes 15 show as "2 Hrs 15 Mts.".
        txt_relieve_time.text = "${getString(R.string.relieve_time)} " + data.relieveTime.toString()
        txt_total_time.text =
            "${getString(R.string.total_time)} " + "${data.totalHours} Hrs ${data.totalMinutes} Mts."
        txt_total_amount.text = "₹ ${data.charges} " + getString(R.string.include_tax)
        progressDialogOBJ.dismiss()
    }

    override fun onErrorvisitorParking(message: String) {
        progressDialogOBJ.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT)
            .show()
    }

    override fun onForceLogout(message: String) {
        progressDialogOBJ.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // Stops the background service and wipes stored preferences before opening login, then
        // finishes this screen.
        stopService(Intent(this, MyService::class.java))
        SharedPreferenceHelper(this).clearPreference()
        SharedPref(this).clearShared()
        SharedPref(this).clearShared()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()

    }

    // Applies the custom font to the toolbar's title view
    private fun toolbarFont(activity: Activity) {
        // Only a TextView child whose text equals the toolbar title gets the font, and the loop
        // stops at the first such match.
        for (i in 0 until toolbar.childCount) {
            val view: View = toolbar.getChildAt(i)
            if (view is TextView) {
                val typeface = Typeface.createFromAsset(
                    activity.assets,
                    "fonts/" + "Montserrat-Medium.ttf"
                )
                if (view.text == toolbar.title) {
                    view.typeface = typeface
                    break
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow behaves like Back and reports the event as handled.
        return if (id == android.R.id.home) {
            super.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
