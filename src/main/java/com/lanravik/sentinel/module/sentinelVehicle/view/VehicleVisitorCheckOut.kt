/*
 * Shows one visitor vehicle's check-out screen, filled from intent extras, and requests its
 * parking charges as soon as it opens. Tapping the check-out button sends the check-out request.
 * The results arrive through the ICallBackCheckOut and ICallBackVisitorParking callbacks, which
 * update labels, navigate or report errors. Both requests share the one progressDialogOBJ field.
 * Each callback dismisses whichever dialog that field holds at the time.
 */
package com.lanravik.sentinel.module.sentinelVehicle.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.vehiclelog.presenter.VehicleCheckOutPresenter
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackCheckOut
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackVisitorParking
import com.lanravik.sentinel.module.visitorcheckout.model.ResParkingCharges
import com.lanravik.sentinel.module.visitorcheckout.presenter.VisitorCheckoutPresenter

import dmax.dialog.SpotsDialog

/**
 * This is class is used for Visitor Check-Out functionality
 */
class VehicleVisitorCheckOut : BaseActivity(), ICallBackCheckOut,
    ICallBackVisitorParking {
    /**
     * These six fields start empty and are overwritten once in initData from the launching
     * intent's extras.
     */
    private var visitorName: String = ""
    private var visitorImage: String = ""
    private var vehicleNumber: String = ""
    private var visitorLogId: String = ""
    private var visitorTime: String = ""
    private var vehicleType: String = ""
    /**
     * Assigned in initData before the charges request and again in doCheckOut before the check-out
     * request. Every callback dismisses it, so it must be assigned before any request is sent.
     */
    lateinit var progressDialogOBJ: SpotsDialog

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_vehicle_visitor_check_out
    }

    /**
     * Read lazily on first use, which is the charges request in initData. The same value is then
     * reused for check-out.
     */
    private val accessToken: String by lazy {
        SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar becomes the action bar before toolbarFont runs, because that method matches
        // child views against the toolbar title.
        val myToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(myToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)
        initData()
    }

    /** This is a method used to get the View and interaction */
    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Each extra is required. A missing extras bundle or any missing key throws a
        // NullPointerException through the !! operators, so the caller must supply all six
        // strings.
        visitorName = intent.extras!!.getString("visitor_name")!!
        visitorImage = intent.extras!!.getString("visitor_image")!!
        vehicleNumber = intent.extras!!.getString("vehicle_number")!!
        visitorLogId = intent.extras!!.getString("visitor_log_id")!!
        visitorTime = intent.extras!!.getString("in_time")!!
        vehicleType = intent.extras!!.getString("vehicle_type")!!

        // The ic_no_car drawable shows while the image loads and stays if loading fails.
        val requestOptions = RequestOptions()
        requestOptions.centerCrop()
        requestOptions.placeholder(R.drawable.ic_no_car)
        requestOptions.error(R.drawable.ic_no_car)
        Glide.with(this).setDefaultRequestOptions(requestOptions).load(visitorImage)
            .into(findViewById<ImageView>(R.id.img_vehicle))

        findViewById<CustomTextView>(R.id.txt_name).setText(visitorName)
        findViewById<CustomTextView>(R.id.txt_vehicle_no).setText(vehicleNumber)
        // When in_time is empty, txt_time keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(visitorTime)) {
            val convertDate = CommonStaticClass().convertDate(visitorTime)
            findViewById<CustomTextView>(R.id.txt_time).setText(convertDate)
        }
        // For example, a vehicle_type of "2" displays "2 Wheeler".
        if (!TextUtils.isEmpty(vehicleType)) findViewById<CustomTextView>(R.id.txt_car_type).setText(
            "$vehicleType Wheeler"
        )
        // The dialog opened here is closed by onSuccessvisitorParking, onErrorvisitorParking or
        // onForceLogout. The "WITHVISITOR" string is passed to the presenter as given.
        progressDialogOBJ = CommonStaticClass().showProgressDialog(this)
        VisitorCheckoutPresenter().visitorParkingCharges(
            this,
            accessToken,
            visitorLogId,
            this, "WITHVISITOR"
        )
        // When offline, a tap only shows the no-internet toast and sends no request.
        findViewById<CustomButton>(R.id.btn_visitor_checkout)
            .setOnClickListener {
                if (Util.isNetworkAvailable(this)) {
                    doCheckOut(visitorLogId)
                } else {
                    Toast.makeText(
                        this,
                        this.resources.getString(R.string.no_internet),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
    }

    /** This is a method used to do the CheckOut*/
    private fun doCheckOut(logId: String) {
        if (Util.isNetworkAvailable(this)) {
            progressDialogOBJ = CommonStaticClass().showProgressDialog(this)
            // The button is made non-clickable to block repeated check-out taps while the request
            // is pending. Only onErrorCheckout makes it clickable again, because a successful
            // check-out finishes this activity.
            val button = findViewById<CustomButton>(R.id.btn_visitor_checkout)
            button.isClickable = false
            VehicleCheckOutPresenter().checkOUT(
                this,
                accessToken,
                logId,
                this
            )
        } else {
            Toast.makeText(
                this, this.resources.getString(R.string.no_internet), Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * This is a method used to Success response of Check-out API Object
     */
    override fun onSuccessCheckout() {
        progressDialogOBJ.dismiss()
        // WITH_VISITOR is stored as the vehicle open tab before VehicleListActivity starts. finish
        // then removes this screen so back navigation does not return to it.
        SharedPref(this).setVehicleOpenTab("WITH_VISITOR")
        val intent = Intent(this, VehicleListActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * This is a method used to Success response of Check-out API Error
     */
    override fun onErrorCheckout(onError: String) {
        progressDialogOBJ.dismiss()
        // The button is made clickable again so the user can retry after the error toast.
        val button = findViewById<CustomButton>(R.id.btn_visitor_checkout)
        button.isClickable = true
        Toast.makeText(this, onError, Toast.LENGTH_SHORT).show()
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccessvisitorParking(data: ResParkingCharges.ParkingChargesData) {
        // For example, totalHours 1 and totalMinutes 30 display as the total_time string followed
        // by "1 Hrs 30 Mts.". The charges value is shown after a currency symbol and before the
        // include_tax string.
        findViewById<CustomTextView>(R.id.txt_relieve_time).text =
            getString(R.string.relieve_time) + " " + data.relieveTime
        findViewById<CustomTextView>(R.id.txt_total_time).text =
            getString(R.string.total_time) + " " + data.totalHours + " Hrs " + data.totalMinutes + " Mts."
        findViewById<CustomTextView>(R.id.txt_total_amount).text =
            "\u20B9 " + data.charges + " " + getString(R.string.include_tax)
        progressDialogOBJ.dismiss()
    }

    override fun onErrorvisitorParking(message: String) {
        // Only a toast is shown. The relieve time, total time and amount labels keep their layout
        // text, and check-out can still be attempted.
        progressDialogOBJ.dismiss()
        Toast.makeText(
            this, message, Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Clear all the local data and go back to the login screen
     */
    override fun onForceLogout(message: String) {
        progressDialogOBJ.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // The steps run in this order: stop MyService, clear both preference stores, then open
        // LoginActivity and finish this screen.
        val intent = Intent(this, MyService::class.java)
        stopService(intent)
        val preferenceHelper: SharedPreferenceHelper =
            SharedPreferenceHelper(this)
        preferenceHelper.clearPreference()
        val sharedPref = SharedPref(this)
        sharedPref.clearShared()
        sharedPref.clearShared()
        val loginIntent = Intent(this, LoginActivity::class.java)
        startActivity(loginIntent)
        finish()
    }

    /**
     * This is a method used to set the font for the Toolbar title
     */
    private fun toolbarFont(context: Activity) {
        val myToolbar = findViewById<Toolbar>(R.id.toolbar)
        // The loop walks the toolbar's direct children and applies the asset font to the first
        // TextView whose text equals the toolbar title. The typeface is created for each TextView
        // checked until that match is found.
        for (i in 0 until myToolbar.childCount) {
            val view = findViewById<Toolbar>(R.id.toolbar).getChildAt(i)
            if (view is TextView) {
                val typeface = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.getText() == findViewById<Toolbar>(R.id.toolbar).getTitle()) {
                    view.setTypeface(typeface)
                    break
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home arrow behaves the same as the back button.
            android.R.id.home -> {
                super@VehicleVisitorCheckOut.onBackPressed()
                true
            }
            else -> super@VehicleVisitorCheckOut.onOptionsItemSelected(item)
        }
    }

    /**
     * Defers entirely to the base back handling, with nothing added.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
