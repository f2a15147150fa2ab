/*
 * Shows the checkout screen for one regular visitor and sends the checkout request. initData reads
 * the visitor's details from the launching intent's extras and fills the views. When a vehicle
 * type is present, it also asks VisitorCheckoutPresenter for parking charges. Gate passes come
 * from the GlobalRegularVisitorGatePass singleton instead of the intent. The presenter answers
 * through the ICallBackVisitorParking and ICallBackCheckOut methods, and every one of those
 * callbacks dismisses progressDialogOBJ, so a dialog must be assigned before each presenter call.
 * A successful checkout opens RegularVisitorInsideActivity, while a forced logout clears the
 * stored preferences and returns to LoginActivity.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.view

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

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.lanravik.sentinel.module.sentinelDelivery.view.SelectDialogFragment
import com.lanravik.sentinel.module.sentinelRegularVisitor.adapter.AdapterGatePass
import com.lanravik.sentinel.module.sentinelRegularVisitor.model.GlobalRegularVisitorGatePass
import com.lanravik.sentinel.module.sentinelRegularVisitor.model.ResGatePassData
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackCheckOut
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackVisitorParking
import com.lanravik.sentinel.module.visitorcheckout.model.ResParkingCharges
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs
import com.lanravik.sentinel.module.visitorcheckout.presenter.VisitorCheckoutPresenter

import dmax.dialog.SpotsDialog
import kotlinx.android.synthetic.main.activity_regular_visitor_check_out.*

class RegularVisitorCheckOut : BaseActivity(), ICallBackVisitorParking, ICallBackCheckOut {
    // Holds the dialog for the request in flight; it is reassigned before the parking-charges call
    // and before each checkout call, and the callbacks dismiss whichever dialog was assigned last.
    private lateinit var progressDialogOBJ: SpotsDialog
    private var visitorId: String = ""
    private var visitorName: String = ""
    private var visitorImage: String = ""
    private var visitorPurpose: String = ""
    private var vehicleType: String = ""
    private var vehicleNumber: String = ""
    private var inTime: String = ""
    private var visitorBlock: String = ""
    private var eCommerceFrom: String = ""
    // Read from SharedPreferenceHelper on first access, which is the first presenter call, and
    // reused afterwards.
    private val accessToken: String by lazy {
        SharedPreferenceHelper(this)
            .getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_regular_visitor_check_out
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar becomes the action bar before toolbarFont runs, so its title TextView can be
        // found by matching the title.
        setSupportActionBar(toolbar as Toolbar?)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Every key read below must be in the extras as a non-null string; a missing key throws a
        // NullPointerException through the !! operators.
        visitorId = intent.extras!!.getString("visitor_id")!!
        visitorName = intent.extras!!.getString("visitor_name")!!
        visitorImage = intent.extras!!.getString("visitor_image")!!
        visitorPurpose = intent.extras!!.getString("purpose")!!
        vehicleType = intent.extras!!.getString("vehicle_type")!!
        inTime = intent.extras!!.getString("inTime")!!
        visitorBlock = intent.extras!!.getString("visitor_block")!!
        eCommerceFrom = intent.extras!!.getString("eCommerceFrom")!!
        vehicleNumber = intent.extras!!.getString("vehicle_number")!!
        txt_name.text = visitorName
        // visitorBlock is comma-separated, so a value such as "A-101,B-202" opens a selection
        // dialog listing two entries; an empty value shows nothing.
        txt_block_no.setOnClickListener {
            if (!TextUtils.isEmpty(visitorBlock) && fragmentManager != null) {
                val vendorFragment: SelectDialogFragment = SelectDialogFragment(ArrayList(visitorBlock.split(",")))
                vendorFragment.setCancelable(true)
                vendorFragment.show(supportFragmentManager.beginTransaction(), resources.getString(R.string.app_name))
            }
        }

        var options: RequestOptions = RequestOptions()
        Glide.with(this).load(visitorImage).apply(options).into(img_visitor)
        // inTime is expected in the form "yyyy-MM-dd HH:mm:ss", which becomes "yyyy/MM/dd
        // HH:mm:ss". The first ten characters are the date, character 10 is the separator, and the
        // time starts at index 11. The length check keeps substring(11) from failing or coming
        // back empty.
        if (!TextUtils.isEmpty(inTime) && inTime.length > 11) {
            val d: String = inTime.substring(0, 10)
            val correctDate: String = d.replace("-", "/")
            val correctTime: String = inTime.substring(11, inTime.length)
            txt_time.text = "$correctDate $correctTime"
        }
        // Without a vehicle type the parking section is hidden and no charges request is made, so
        // no dialog is created on this path.
        if (TextUtils.isEmpty(vehicleType)) {
            txt_vehicle_info.text = "No car"
            ll_parking_charges.visibility = View.GONE
        } else {
            progressDialogOBJ = CommonStaticClass().showProgressDialog(this)
            txt_vehicle_info.text = "$vehicleNumber ($vehicleType Wheeler)"
            ll_parking_charges.visibility = View.VISIBLE
            val idType = "WITHVISITOR"
            // Passes this activity as the ICallBackVisitorParking, so the result arrives in
            // onSuccessvisitorParking or onErrorvisitorParking.
            VisitorCheckoutPresenter().visitorParkingCharges(
                this,
                accessToken,
                visitorId,
                this,
                idType
            )
        }
        btn_visitor_checkout.setOnClickListener {
            if (Util.isNetworkAvailable(this@RegularVisitorCheckOut)) {
                // The button stays unclickable until onSuccessCheckout or onErrorCheckout runs,
                // which blocks repeat taps while a checkout is pending.
                btn_visitor_checkout.isClickable = false
                progressDialogOBJ = CommonStaticClass().showProgressDialog(this@RegularVisitorCheckOut)
                // Sends the "REGULAR" type and the text typed in et_visiting; the result arrives
                // in onSuccessCheckout or onErrorCheckout.
                VisitorCheckoutPresenter().checkout(
                    this@RegularVisitorCheckOut,
                    this@RegularVisitorCheckOut,
                    accessToken,
                    visitorId,
                    "REGULAR",
                    et_visiting.text.toString()
                )
            } else {
                showSnackBar(resources.getString(R.string.no_internet))
            }
        }
        // The singleton must already hold regularVisitorData when this screen opens; otherwise the
        // !! throws.
        val regularVisitorData: VisitorInsideLogs = GlobalRegularVisitorGatePass.getInstance().regularVisitorData!!
        val gateSize: Int = regularVisitorData.gate_pass.size
        // The purpose stored with the visitor log is shown as entry notes, and the notes row is
        // hidden when it is empty.
        if (TextUtils.isEmpty(regularVisitorData.purpose)) {
            rl_entry_notes.visibility = View.GONE
        } else {
            rl_entry_notes.visibility = View.VISIBLE
            txt_entry_notes.text = regularVisitorData.purpose

        }
        // Copies each gate pass into a ResGatePassData for AdapterGatePass. A null image_url is
        // replaced by an empty string, so the adapter always receives a non-null URL.
        if (gateSize > 0) {
            val gatepassArray: ArrayList<ResGatePassData> = ArrayList<ResGatePassData>()
            recyclerGatePass.visibility = View.VISIBLE
            for (i in 0 until gateSize) {
                gatepassArray.add(
                    ResGatePassData(
                        regularVisitorData.gate_pass.get(i).visitor_log_id,
                        regularVisitorData.gate_pass.get(i).unit.unit_no,
                        if (regularVisitorData.gate_pass.get(i).image_url == null) "" else regularVisitorData.gate_pass.get(
                            i
                        ).image_url,
                        regularVisitorData.gate_pass.get(i).description
                    )
                )
            }

            val adapter: AdapterGatePass = AdapterGatePass(this, gatepassArray)
            // Gate passes scroll sideways in a single row.
            recyclerGatePass.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            recyclerGatePass.adapter = adapter

        } else {
            recyclerGatePass.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccessvisitorParking(data: ResParkingCharges.ParkingChargesData) {
        // Fills the parking section from the charges response; for example, 2 hours and 15 minutes
        // shows as the total-time label followed by "2 Hrs 15 Mts.".
        txt_relieve_time.text = getString(R.string.relieve_time) + " " + data.relieveTime.toString()
        txt_total_time.text =
            getString(R.string.total_time) + " " + data.totalHours + " Hrs " + data.totalMinutes + " Mts."
        // Prefixes the amount with the rupee sign and appends the include-tax label.
        txt_total_amount.text = "\u20B9 " + data.charges + " " + getString(R.string.include_tax)
        progressDialogOBJ.dismiss()
    }

    override fun onErrorvisitorParking(message: String) {
        progressDialogOBJ.dismiss()
        showSnackBar(message)
    }

    // Re-enables the button, then opens the inside-visitors screen and finishes this one so that
    // Back does not return to a visitor who has already checked out.
    override fun onSuccessCheckout() {
        progressDialogOBJ.dismiss()
        btn_visitor_checkout.isClickable = true
        startActivity(Intent(this, RegularVisitorInsideActivity::class.java))
        finish()
    }

    override fun onErrorCheckout(onError: String) {
        progressDialogOBJ.dismiss()
        btn_visitor_checkout.isClickable = true
        showSnackBar(onError)
    }

    private fun showSnackBar(message: String) {
        CommonStaticClass().hideKeyboardView(this)
        CommonSnackBar().setSnackBar(this, rl_root, message)
    }

    // Stops MyService, clears both preference stores and opens the login screen, then finishes
    // this activity.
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

    // Scans the toolbar's direct children and gives the Montserrat asset font only to the TextView
    // whose text equals the toolbar title, stopping at the first match. The typeface is created
    // again for each TextView child it checks.
    private fun toolbarFont(context: Activity) {
        for (i in 0 until toolbar.childCount) {
            val view: View = toolbar.getChildAt(i)
            if (view is TextView) {
                val typefaceToolbar: Typeface = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == toolbar.title) {
                    view.typeface = typefaceToolbar
                    break
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        // The action-bar home arrow behaves the same as the system Back key.
        return if (id == android.R.id.home) {
            super@RegularVisitorCheckOut.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
