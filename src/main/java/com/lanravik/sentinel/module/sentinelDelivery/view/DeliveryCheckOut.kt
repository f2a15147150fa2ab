/*
 * Shows the checkout screen for a delivery visitor and sends the checkout through
 * VisitorCheckoutPresenter. onCreate sets up the toolbar, then initData reads eight string extras
 * from the intent, loads the photo, formats the entry time and, when a vehicle type is present,
 * requests parking charges. The activity is the callback for both the parking-charges and the
 * checkout requests. Each request opens a progress dialog that every one of these callbacks
 * dismisses, so the dialog has to be assigned before any callback runs. A successful checkout
 * returns to the dashboard, and a forced logout clears the stored session and opens the login
 * screen.
 */
package com.lanravik.sentinel.module.sentinelDelivery.view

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
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackCheckOut
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackVisitorParking
import com.lanravik.sentinel.module.visitorcheckout.model.ResParkingCharges
import com.lanravik.sentinel.module.visitorcheckout.presenter.VisitorCheckoutPresenter

import dmax.dialog.SpotsDialog

import kotlinx.android.synthetic.main.activity_delivery_check_out.*

class DeliveryCheckOut : BaseActivity(), ICallBackVisitorParking, ICallBackCheckOut {

    // Reassigned each time a request starts, so a callback dismisses the dialog opened most
    // recently.
    private lateinit var progressDialogOBJ: SpotsDialog
    private var visitorName: String = ""
    private var visitorImage: String = ""
    private var blockName: String = ""
    private var inTime: String = ""
    private var logId: String = ""
    private var vehicleType: String = ""
    private var vehicleNo: String = ""
    // These empty defaults are replaced in initData from intent extras of the same meaning.
    private var eCommerceFrom: String = ""
    // Read lazily, so the token is taken from preferences on first use: the parking charges request
    // when a vehicle is shown, else the first checkout tap.
    private val accessToken by lazy {
        SharedPreferenceHelper(this@DeliveryCheckOut).getStringValue(
            SharedPreferenceHelper.ACCESS_TOKEN
        )
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_delivery_check_out
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this@DeliveryCheckOut)

        initData()

    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Every extra must be present and non-null, because the !! operators throw at startup if
        // one is missing.
        visitorName =  intent.extras!!.getString("visitor_name")!!
        visitorImage = intent.extras!!.getString("visitor_image")!!
        blockName = intent.extras!!.getString("block_name")!!
        inTime = intent.extras!!.getString("inTime")!!
        logId = intent.extras!!.getString("logId")!!
        vehicleType = intent.extras!!.getString("vehicle_type")!!
        vehicleNo = intent.extras!!.getString("vehicle_no")!!
        eCommerceFrom = intent.extras!!.getString("eCommerce_from")!!
        val options = RequestOptions()
        Glide.with(this@DeliveryCheckOut)
            .load(visitorImage)
            .apply(options)
            .into(img_visitor)

        txt_name.text = visitorName
        txt_e_commerce_from.text = eCommerceFrom
        txt_block_no.paintFlags = txt_block_no.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Tapping the block number splits blockName on commas into a list and shows it in
        // SelectDialogFragment, so "A-101,B-202" gives two entries; nothing opens when blockName
        // is empty.
        txt_block_no.setOnClickListener {
            if(!TextUtils.isEmpty(blockName) &&
                fragmentManager != null) {
                val temp =  blockName.split(",").toTypedArray()
                val arrayBlock = ArrayList<String>()
                for (element in temp) {
                    arrayBlock.add(element)
                }
                val dialog = SelectDialogFragment(arrayBlock)
                dialog.isCancelable = true
                dialog.show(supportFragmentManager.beginTransaction(), resources.getString(R.string.app_name))
            }
        }

        // Expects a "yyyy-MM-dd HH:mm:ss" style value. The first ten characters become the date
        // with slashes, character 10 is replaced by a space, and the rest is the time. The length
        // check makes sure substring(11) has something to show.
        if(!TextUtils.isEmpty(inTime) && inTime.length > 11) {
            val dateString = inTime.substring(0, 10).replace("-", "/")
            val timeString = inTime.substring(11, inTime.length)
            txt_time.text = dateString + " " + timeString
        }

        // An empty vehicle type hides the parking panel and skips the charges request. Otherwise
        // the text reads "number (type Wheeler)", so a type of "4" shows "(4 Wheeler)", and the
        // dialog opened here is closed by onSuccessvisitorParking or onErrorvisitorParking.
        if(TextUtils.isEmpty(vehicleType)) {
            txt_car_type.text = "No car"
            ll_parking_charges.visibility = View.GONE
        } else {
            progressDialogOBJ = CommonStaticClass().showProgressDialog(this@DeliveryCheckOut)
            txt_car_type.text = "$vehicleNo ($vehicleType Wheeler)"
            ll_parking_charges.visibility = View.VISIBLE
            VisitorCheckoutPresenter().visitorParkingCharges(this@DeliveryCheckOut, accessToken, logId, this@DeliveryCheckOut, "WITHVISITOR")
        }

        // Without a network only a snackbar is shown. With one, the button is made unclickable
        // until a checkout callback re-enables it, and the text of et_visiting is sent with the
        // log id.
        btn_visitor_checkout.setOnClickListener {
            if(Util.isNetworkAvailable(this)) {
                progressDialogOBJ = CommonStaticClass().showProgressDialog(this@DeliveryCheckOut)
                btn_visitor_checkout.isClickable = false
                VisitorCheckoutPresenter().checkout(this@DeliveryCheckOut, this@DeliveryCheckOut, accessToken, logId, "ECOMMERCE", et_visiting.text.toString())
            } else {
                showSnackBar(resources.getString(R.string.no_internet))
            }
        }
    }

    // finish() removes this screen, so going back from the dashboard does not return to a visitor
    // who has already checked out.
    override fun onSuccessCheckout() {
        progressDialogOBJ.dismiss()
        btn_visitor_checkout.isClickable = true
        startActivity(Intent(this@DeliveryCheckOut, DashboardActivity::class.java))
        finish()
    }

    // Clears both preference stores and stops MyService before opening login, so no session data
    // or background work is left behind.
    override fun onForceLogout(message: String) {
        progressDialogOBJ.dismiss()
        Toast.makeText(this@DeliveryCheckOut, message, Toast.LENGTH_SHORT).show()
        stopService(Intent(this@DeliveryCheckOut, MyService::class.java))
        SharedPreferenceHelper(this@DeliveryCheckOut).clearPreference()
        SharedPref(this@DeliveryCheckOut).clearShared()
        SharedPref(this@DeliveryCheckOut).clearShared()
        startActivity(Intent(this@DeliveryCheckOut, LoginActivity::class.java))
        finish()
    }

    // The button is re-enabled here so the user can retry after the error message.
    override fun onErrorCheckout(onError: String) {
        progressDialogOBJ.dismiss()
        showSnackBar(onError)
        btn_visitor_checkout.isClickable = true
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccessvisitorParking(data: ResParkingCharges.ParkingChargesData) {
        txt_relieve_time.text = "${getString(R.string.relieve_time)} ${data.relieveTime}"
        txt_total_time.text = "${getString(R.string.total_time)} ${data.totalHours} Hrs ${data.totalMinutes} Mts."
        txt_total_amount.text = "\u20B9 ${data.charges} ${getString(R.string.include_tax)}"
        progressDialogOBJ.dismiss()
    }

    override fun onErrorvisitorParking(message: String) {
        progressDialogOBJ.dismiss()
        showSnackBar(message)
    }

    // Hides the keyboard first so it does not cover the snackbar anchored to rlRoot.
    private fun showSnackBar(message: String) {
        CommonStaticClass().hideKeyboardView(this@DeliveryCheckOut)
        CommonSnackBar().setSnackBar(this@DeliveryCheckOut, rlRoot, message)
    }

    // Applies the font only to the toolbar TextView whose text equals the title and stops after
    // the first match. The typeface is loaded again for each TextView child it checks.
    private fun toolbarFont(context: Activity) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                val tf: Typeface = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == toolbar.title) {
                    view.typeface = tf
                    break
                }
            }
        }
    }
    // The toolbar's home arrow acts like the back button, and all other items go to the default
    // handling.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                true
            } else -> super.onOptionsItemSelected(item)

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
