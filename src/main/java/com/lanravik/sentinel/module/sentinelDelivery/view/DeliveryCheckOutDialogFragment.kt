/*
 * A full-screen dialog that shows one entry of people currently inside: photo, name, phone, the
 * time since check-in and, when a vehicle is recorded, its parking charges. It then lets the user
 * check that entry out. The constructor takes the log entry, access token, list position and
 * callback, and initData fills the layout from them. When a vehicle type is present, initData also
 * asks VisitorCheckoutPresenter for charges, and the answer comes back through
 * onSuccessvisitorParking or onErrorvisitorParking. Check-out runs through a confirmation alert
 * and then doCheckOut, and is answered by onSuccessCheckout, onErrorCheckout or onForceLogout.
 * Each request path calls initProgress before showing the spinner, and each of these callbacks
 * dismisses it; contextObj is cast to DeliveryInsideActivity for both requests and the alert.
 */
package com.lanravik.sentinel.module.sentinelDelivery.view

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.CommaSeparator
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.sentinelVisitorList.inter.ICallBackVisitorCheckOut
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackCheckOut
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackVisitorParking
import com.lanravik.sentinel.module.visitorcheckout.model.ResParkingCharges
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs
import com.lanravik.sentinel.module.visitorcheckout.presenter.VisitorCheckoutPresenter

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class DeliveryCheckOutDialogFragment(
    visitorInsideLogs: VisitorInsideLogs,
    context: Context,
    accessToken: String,
    position: Int,
    callBack: ICallBackVisitorCheckOut
) : DialogFragment(), ICallBackCheckOut, ICallBackVisitorParking {

    /**
     * Set only by initProgress, which both request paths call before showing it, so the callbacks
     * that dismiss it find it initialised.
     */
    private lateinit var progressDialog: ProgressDialog
    val contextObj: Context = context
    private val accessTokenObj: String = accessToken
    private val dataObj: VisitorInsideLogs = visitorInsideLogs
    private val callBackObj: ICallBackVisitorCheckOut = callBack
    private val positionObj: Int = position

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the theme is set here; onStart also stretches the window to fill the screen.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.content_visitor_check_out, container, false)
        initData(view)
        return view
    }

    @SuppressLint("SetTextI18n", "CheckResult", "SimpleDateFormat")
    private fun initData(viewOBJ: View) {
        val cardParking: CardView = viewOBJ.findViewById(R.id.cardParking)
        val imgVisitor: ImageView = viewOBJ.findViewById(R.id.imgVisitor)
        val imgVisitorStatus: ImageView = viewOBJ.findViewById(R.id.imgVisitorStatus)
        val txtVisitorName: TextView = viewOBJ.findViewById(R.id.txtVisitorName)
        val txtPhone: TextView = viewOBJ.findViewById(R.id.txtPhone)
        val txtBlock: TextView = viewOBJ.findViewById(R.id.txtBlock)
        val txtTime: TextView = viewOBJ.findViewById(R.id.txtTime)
        val buttonCheckOut: CustomButton = viewOBJ.findViewById(R.id.buttonCheckOut)
        val txtVehicleNumber: TextView = viewOBJ.findViewById(R.id.txtVehicleNumber)
        val txtVehicleType: TextView = viewOBJ.findViewById(R.id.txtVehicleType)

        // Placeholder and error share one drawable, so both a missing image and a failed load show
        // the default user icon.
        val options = RequestOptions().apply {
            placeholder(R.drawable.ic_user_no_image)
            error(R.drawable.ic_user_no_image)
        }

        Glide.with(contextObj)
                .load(dataObj.visitor.image)
                .apply(options)
                .into(imgVisitor)

        txtVisitorName.text = dataObj.visitor.first_name + " " + dataObj.visitor.last_name
        txtPhone.text = dataObj.visitor.phone_number
        txtBlock.text = resources.getString(R.string.visit_history)
        // The underline makes the label look tappable; tapping it opens the list of associated
        // units set up below.
        txtBlock.paintFlags = txtBlock.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The length check guards substring(11); in a value shaped "dd-MM-yyyy hh:mm a", index 11
        // starts the "hh:mm a" part, which becomes dt.
        if (!TextUtils.isEmpty(dataObj.in_time) && dataObj.in_time.length > 11) {
            val s = dataObj.in_time
            val dt: String = s.substring(11, dataObj.in_time.length)

            val cal = Calendar.getInstance()
            var sdf = SimpleDateFormat("dd-MM-yyyy hh:mm a")
            // The current time is formatted and then parsed back with the same pattern as in_time,
            // so both dates are compared at minute precision with seconds dropped; an in_time not
            // matching the pattern makes parse throw ParseException.
            val currentTime: String = sdf.format(cal.time)

            sdf = SimpleDateFormat("dd-MM-yyyy hh:mm a")
            var date1: Date = sdf.parse(dataObj.in_time)
            var date2: Date = sdf.parse(currentTime)

            // elapsed time since check-in, split into days, hours and minutes
            val difference: Long = date2.getTime() - date1.getTime()
            val minuteMillis = 1000L * 60
            val hourMillis = 60 * minuteMillis
            val dayMillis = 24 * hourMillis
            // Worked example: a difference of 90,060,000 ms gives days 1, remainder 3,660,000,
            // hours 1, minutes 1, shown as "1 Days, 1 Hrs, 1 Mts"; 5,400,000 ms gives days 0, so
            // the days part is left out: "1 Hrs, 30 Mts".
            val days = difference / dayMillis
            val remainder = difference % dayMillis
            val hours = remainder / hourMillis
            val minutes = remainder % hourMillis / minuteMillis
            val status = if (days.toInt() == 0) "$hours Hrs, $minutes Mts" else "$days Days, $hours Hrs, $minutes Mts"
            txtTime.text = "$dt ( $status )"
        }

        // The status icon is hidden in every case.
        imgVisitorStatus.visibility = View.GONE
        // Without a vehicle type the parking card stays hidden and no charges request is made.
        if (TextUtils.isEmpty(dataObj.vehicle_type)) {
            cardParking.visibility = View.GONE
        } else {
            cardParking.visibility = View.VISIBLE
            txtVehicleNumber.text = dataObj.vehicle_no
            txtVehicleType.text = dataObj.vehicle_type + " Wheelers"

            // The spinner stays up until one of the parking callbacks dismisses it.
            initProgress()
            progressDialog.show()
            val visitorCheckoutPresenterOBJ: VisitorCheckoutPresenter = VisitorCheckoutPresenter()
            visitorCheckoutPresenterOBJ.visitorParkingCharges(contextObj as DeliveryInsideActivity, accessTokenObj,
                    dataObj.id.toString(), this, "WITHVISITOR")
        }

        // Check-out needs confirmation: only "Proceed" calls doCheckOut, while "Cancel" or tapping
        // outside (the alert is cancelable) just closes the alert.
        buttonCheckOut.setOnClickListener {
            val alertDialog = AlertDialog.Builder(contextObj as DeliveryInsideActivity)
            alertDialog.setMessage("Are you sure you want to Check-out this Visitor? ")
                    .setCancelable(true)
                    .setPositiveButton("Proceed") { _, _ ->
                        doCheckOut(viewOBJ)
                    }.setNegativeButton("Cancel") { dialog, _ ->
                        dialog.cancel()
                    }
            val alert = alertDialog.create()
            alert.setTitle(resources.getString(R.string.app_name))
            alert.show()
            // getButton returns the buttons only once the dialog has been shown, so the colours
            // are set after show().
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        }

        txtBlock.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val ft: FragmentManager? = fragmentManager
                // Without a fragment manager, for example once the fragment is detached, the tap
                // does nothing.
                if (ft != null) {
                    val unitNames = StringBuilder()
                    val commaSeparator = CommaSeparator(", ")
                    // Each association becomes "<block_name> #<unit_no>", e.g. block "A" with unit
                    // 101 gives "A #101".
                    for (item in dataObj.visitor_unit_associations) {
                        unitNames.append(commaSeparator)
                        unitNames.append(item.unit.block.block_name + " #" + item.unit.unit_no)
                    }
                    val strNames = unitNames.toString()
                    // The joined text is split again on "," so that SelectDialogFragment gets one
                    // list entry per piece.
                    val result: List<String> = strNames.split(",")
                    val resultUnit: ArrayList<String> = ArrayList()
                    for (i in result.indices) {
                        resultUnit.add(result[i])
                    }
                    val dialogFragmentCurrent = SelectDialogFragment(resultUnit)
                    dialogFragmentCurrent.isCancelable = true
                    dialogFragmentCurrent.show(ft.beginTransaction(), resources.getString(R.string.app_name))
                }
            }
        })
    }

    /**
     * The apartment number is read from the field at the moment Proceed is pressed, not when the
     * dialog opened.
     */
    fun doCheckOut(viewOBJ: View) {
        val edtApartmentNumber: CustomEditText = viewOBJ.findViewById(R.id.edtApartmentNumber)
        initProgress()
        progressDialog.show()
        val visitorCheckoutPresenterOBJ: VisitorCheckoutPresenter = VisitorCheckoutPresenter()
        visitorCheckoutPresenterOBJ.checkoutVisitor(contextObj as DeliveryInsideActivity,
                this@DeliveryCheckOutDialogFragment,
                accessTokenObj,
                dataObj.id.toString(),
                "ECOMMERCE",
                edtApartmentNumber.getText().toString())
    }

    /**
     * The callback receives the list position first so the caller can update its list, then the
     * spinner and this dialog are closed; dialog!! throws if the fragment has no dialog at that
     * point.
     */
    override fun onSuccessCheckout() {
        callBackObj.onSuccessVisitorCheckout(positionObj)
        progressDialog.dismiss()
        dialog!!.dismiss()
    }

    /**
     * On failure this dialog stays open, so check-out can be tried again.
     */
    override fun onErrorCheckout(onError: String) {
        CommonStaticClass().customToast(onError, contextObj)
        progressDialog.dismiss()
    }

    /**
     * The session is over: the message is shown, the stored session cleared and the login screen
     * opened in place of this screen's activity.
     */
    override fun onForceLogout(message: String) {
        progressDialog.dismiss()
        CommonStaticClass().customToast(message, contextObj)
        requireActivity().stopService(Intent(requireActivity(), MyService::class.java))
        SharedPreferenceHelper(requireActivity()).clearPreference()
        SharedPref(requireActivity()).clearShared()
        startActivity(Intent(requireActivity(), LoginActivity::class.java))
        requireActivity().finish()
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccessvisitorParking(data: ResParkingCharges.ParkingChargesData) {
        progressDialog.dismiss()
        // view!! requires the fragment's view to still exist when the charges response arrives; it
        // throws if the view has already been destroyed.
        val txtRelieveTime: CustomTextView = view!!.findViewById(R.id.txtRelieveTime)
        txtRelieveTime.text = getString(R.string.relieve_time) + " " + data.relieveTime.toString()
        val txtMoney: CustomTextView = view!!.findViewById(R.id.txtMoney)
        // The amount is shown as the currency sign, the charges and the tax-inclusion label.
        txtMoney.text = "\u20B9 " + data.charges + " " + getString(R.string.include_tax)
    }

    override fun onErrorvisitorParking(message: String) {
        progressDialog.dismiss()
        CommonStaticClass().customToast(message, contextObj)
        val txtRelieveTime: CustomTextView = view!!.findViewById(R.id.txtRelieveTime)
        // Both fields get "----" so that no stale or empty value is shown when the charges cannot
        // be loaded.
        txtRelieveTime.text = "----"
        val txtMoney: CustomTextView = view!!.findViewById(R.id.txtMoney)
        txtMoney.text = "----"
    }

    /**
     * Each call builds a new spinner and replaces the previous one in the field; it cannot be
     * cancelled by back or an outside tap, so it stays until a callback dismisses it.
     */
    private fun initProgress() {
        progressDialog = ProgressDialog(contextObj, R.style.MyAlertDialogStyle)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        // The layout is set in onStart because the dialog's window exists by then; the safe call
        // skips this when there is no dialog.
        dialog?.let {
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
