/*
 * Shows one visitor who is currently inside in a full-screen dialog: photo, name, phone, block and
 * unit, check-in time with the time elapsed since then, a verification colour, a guest badge and,
 * when a vehicle type is present, the parking charges. The fragment is its own callback for two
 * VisitorCheckoutPresenter requests. Parking charges are requested while the view is built, and
 * check-out is requested after the user confirms in an alert. Both requests show the
 * progressDialog field first, and every callback dismisses it. A successful check-out reports the
 * position to callBack and closes the dialog.
 */
package com.lanravik.sentinel.module.sentinelVisitorList.view

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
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
import java.util.Calendar

/**
 * contextObj is cast to VisitorListActivity for both presenter calls, the confirmation alert and
 * the progress dialog, so it must be that activity or a ClassCastException follows. positionObj is
 * only handed back to callBack after a successful check-out.
 */
class VisitorCheckOutDialogFragment(
    private val dataObj: VisitorInsideLogs, val contextObj: Context,
    private val positionObj: Int,
    private val accessTokenObj: String,
    private val callBack: ICallBackVisitorCheckOut
) : DialogFragment(), ICallBackCheckOut, ICallBackVisitorParking {

    /**
     * Assigned only by initProgress, so touching it earlier throws
     * UninitializedPropertyAccessException. For a visitor without a vehicle it is first set when
     * check-out starts.
     */
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with the MATCH_PARENT layout applied in onStart, this makes the dialog fill the
        // screen.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parking callbacks find their views through requireView(), which only succeeds once
        // this method has returned the view.
        val viewObj = inflater.inflate(R.layout.content_visitor_check_out, container, false)
        loadData(viewObj)
        return viewObj
    }

    @SuppressLint("CheckResult", "SetTextI18n", "SimpleDateFormat")
    private fun loadData(viewOBJ: View) {
        val cardParking = viewOBJ.findViewById(R.id.cardParking) as CardView
        val imgVisitor = viewOBJ.findViewById(R.id.imgVisitor) as ImageView
        val imgVisitorStatus = viewOBJ.findViewById(R.id.imgVisitorStatus) as ImageView
        val txtName = viewOBJ.findViewById(R.id.txtName) as TextView
        val txtPhone = viewOBJ.findViewById(R.id.txtPhone) as TextView
        val txtBlock = viewOBJ.findViewById(R.id.txtBlock) as TextView
        val txtDuration = viewOBJ.findViewById(R.id.txtDuration) as TextView
        val llVisitedStatus = viewOBJ.findViewById(R.id.llVisitedStatus) as LinearLayout
        val buttonCheckOut = viewOBJ.findViewById(R.id.buttonCheckOut) as CustomButton
        val txtVehicleNumber = viewOBJ.findViewById(R.id.txtVehicleNumber) as TextView
        val txtVehicleType = viewOBJ.findViewById(R.id.txtVehicleType) as TextView
        val options = RequestOptions()
        options.placeholder(R.drawable.ic_user_no_image)
        options.error(R.drawable.ic_user_no_image)
        // The placeholder shows while the image loads, and the same drawable replaces it if
        // loading fails.
        Glide.with(contextObj).load(dataObj.visitor.image).apply(options).into(imgVisitor)
        txtName.text = dataObj.visitor.first_name + " " + dataObj.visitor.last_name
        txtPhone.text = dataObj.visitor.phone_number
        // Only the first unit association is used; an empty list throws IndexOutOfBoundsException
        // here and at the verification check.
        txtBlock.text =
            dataObj.visitor_unit_associations[0].unit.block.block_name + " - " + dataObj.visitor_unit_associations[0].unit.unit_no

        if (!TextUtils.isEmpty(dataObj.in_time)) {
            // in_time is expected as "dd-MM-yyyy hh:mm a". Index 11 skips the 10-character date
            // and the following space, so timeIn keeps only the "hh:mm a" part.
            if (dataObj.in_time.length > 11) {
                val timeIn = dataObj.in_time.substring(11, dataObj.in_time.length)
                val c = Calendar.getInstance()

                // The current time is formatted and then parsed back with the same
                // minute-precision pattern, which drops seconds so both sides compare at whole
                // minutes.
                val cur = SimpleDateFormat("dd-MM-yyyy hh:mm a")
                val currentDate = cur.format(c.time)

                val sdf = SimpleDateFormat("dd-MM-yyyy hh:mm a")
                // A value that does not fit the pattern makes parse throw ParseException; the !!
                // only covers a null result.
                val inTimeDate = sdf.parse(dataObj.in_time)!!
                val currentDateStr = sdf.parse(currentDate)!!

                // Worked example: a difference of 93,780,000 ms gives days = 1 with a remainder of
                // 7,380,000, which gives hours = 2 and min = 3, shown as "1 Days, 2 Hrs, 3 Mts".
                val difference = currentDateStr.time - inTimeDate.time
                val days = difference / (1000L * 60 * 60 * 24)
                val remainder = difference % (1000L * 60 * 60 * 24)
                val hours = remainder / (1000L * 60 * 60)
                val min = remainder % (1000L * 60 * 60) / (1000L * 60)
                // The days part is left out when the visit is shorter than a day.
                val visitorPeriod: String = if (days.toInt() == 0) {
                    hours.toString() + " Hrs, " + min + " Mts"
                } else {
                    days.toString() + " Days, " + hours + " Hrs, " + min + " Mts"
                }
                txtDuration.text = timeIn + " ( " + visitorPeriod + " )"
            }
        }
        // Red only for exactly "NOT_VERIFIED"; every other value, null included, gets green.
        if (dataObj.visitor_unit_associations[0].verified_by_owner == "NOT_VERIFIED") {
            llVisitedStatus.setBackgroundColor(Color.parseColor("#e9504f"))
        } else {
            llVisitedStatus.setBackgroundColor(Color.parseColor("#75b21e"))
        }

        // The guest badge appears only for visitor_type "GUEST".
        if (dataObj.visitor_type == "GUEST") {
            imgVisitorStatus.visibility = View.VISIBLE
        } else {
            imgVisitorStatus.visibility = View.GONE
        }

        // TextUtils.isEmpty treats null like an empty string, so a visitor without a vehicle type
        // gets neither the parking card nor the charges request.
        if (TextUtils.isEmpty(dataObj.vehicle_type)) {
            cardParking.visibility = View.GONE
        } else {
            cardParking.visibility = View.VISIBLE
            txtVehicleNumber.text = dataObj.vehicle_no
            txtVehicleType.text = dataObj.vehicle_type + " Wheelers"
            initProgress()
            progressDialog.show()
            val presenterObj: VisitorCheckoutPresenter = VisitorCheckoutPresenter()
            // The result comes back through onSuccessvisitorParking or onErrorvisitorParking, and
            // each of them dismisses the progress dialog shown just above.
            presenterObj.visitorParkingCharges(
                contextObj as VisitorListActivity,
                accessTokenObj, dataObj.id.toString(), this, "WITHVISITOR"
            )
        }


        // Check-out needs a confirmation. Cancel closes only the alert and leaves this dialog
        // open.
        buttonCheckOut.setOnClickListener {
            val builder = AlertDialog.Builder(contextObj as VisitorListActivity)
            builder.setMessage("Are you sure you want to Check-out this Visitor? ")
                .setCancelable(
                    true
                )
                .setPositiveButton("Proceed") { _, _ ->
                    doCheckOut(viewOBJ)
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.cancel()
                }
            val alert = builder.create()

            //Setting the title manually
            alert.setTitle(this.resources.getString(R.string.app_name))
            alert.show()
            // AlertDialog creates its buttons during show(), so the colours can only be set after
            // it.
            alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(Color.BLACK)
            alert.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(Color.BLACK)
        }
    }

    /**
     * The review text is sent as typed, so an untouched field goes out as an empty string.
     */
    fun doCheckOut(viewOBJ: View) {
        val edReview = viewOBJ.findViewById(R.id.edReview) as CustomEditText
        initProgress()
        progressDialog.show()
        val presenterObj: VisitorCheckoutPresenter = VisitorCheckoutPresenter()
        presenterObj.checkoutVisitor(
            contextObj as VisitorListActivity,
            this,
            accessTokenObj, dataObj.id.toString(), "NORMAL", edReview.text.toString()
        )
    }


    /**
     * The caller is told the position before the dialogs close. The !! assumes the fragment is
     * still showing its dialog.
     */
    override fun onSuccessCheckout() {
        callBack.onSuccessVisitorCheckout(positionObj)
        progressDialog.dismiss()
        dialog!!.dismiss()
    }

    /**
     * The dialog stays open, so the user can edit the review and try again.
     */
    override fun onErrorCheckout(onError: String) {
        CommonStaticClass().customToast(onError, contextObj)
        progressDialog.dismiss()
    }

    /**
     * Stops MyService, clears both preference stores, then opens LoginActivity and finishes the
     * hosting activity, so the user has to sign in again.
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
        // The relieve time follows the localized label, and the charge is shown in rupees with the
        // tax note appended.
        progressDialog.dismiss()
        (requireView().findViewById(R.id.txtRelieveTime) as CustomTextView).text =
            getString(R.string.relieve_time) + " " + data.relieveTime.toString()
        (requireView().findViewById(R.id.txtMoney) as CustomTextView).text =
            "₹ " + data.charges + " " + getString(
                R.string.include_tax
            )
    }

    /**
     * "----" replaces both values, so the card shows no stale or empty figures after a failed
     * lookup.
     */
    override fun onErrorvisitorParking(message: String) {
        progressDialog.dismiss()
        CommonStaticClass().customToast(message, contextObj)
        (requireView().findViewById(R.id.txtRelieveTime) as CustomTextView).text = "----"

        (requireView().findViewById(R.id.txtMoney) as CustomTextView).text = "----"
    }

    /**
     * Each call builds a new ProgressDialog and replaces the field. Because back presses and
     * outside touches cannot cancel it, only the presenter callbacks close it.
     */
    private fun initProgress() {
        progressDialog = ProgressDialog(
            contextObj as VisitorListActivity,
            R.style.MyAlertDialogStyle
        )
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(this.resources.getString(R.string.loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
    }


    override fun onStart() {
        super.onStart()
        // The nullable dialog property is copied to a local so that it can be smart-cast; its
        // window is assumed to exist once the dialog has started.
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            (dialog.window!!).setLayout(width, height)
        }
    }
}
