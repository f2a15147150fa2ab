/*
 * Shows report counts for one chosen day. When the view is created, the fragment reads the access
 * token from shared preferences, puts today's date in the date field and requests that day's
 * report. It then sets up the date field so that a tap opens a date picker that allows no date
 * after today. Each request goes through PresenterReport with a JSON body holding the date as
 * yyyy-MM-dd. The result comes back through ICallBackReports: success writes six counts into text
 * views, and failure shows a snackbar.
 */
package com.lanravik.sentinel.module.sentinelReports.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.google.gson.JsonParser
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.sentinelReports.inter.ICallBackReports
import com.lanravik.sentinel.module.sentinelReports.model.ReportData
import com.lanravik.sentinel.module.sentinelReports.presenter.PresenterReport
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONObject

class ReportsFragment: Fragment(), ICallBackReports {

    /**
     * Stays empty until onViewCreated reads it, so showReport must not run before that.
     */
    private var accessToken = ""
    /**
     * Assigned only in initProgress, which is why onDestroyView checks isInitialized before
     * dismissing.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Holds the selected day in yyyy-MM-dd form, the form sent in the request body.
     */
    private var selectDATE: String = ""
    /**
     * Keeps only the most recent request, so onDestroyView can dispose it.
     */
    private var reportRequest: Disposable? = null

    companion object {
        fun newInstance(): Fragment = ReportsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reports, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accessToken =
            SharedPreferenceHelper(this@ReportsFragment.activity!!).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        // loadData fetches today's report at once; datePicker only handles later changes of date.
        loadData()
        datePicker()
    }

    private fun initProgress() {
        // The cast requires the host activity to be a DashboardActivity; any other host throws.
        progressDialog = ProgressDialog(activity!! as DashboardActivity, R.style.MyAlertDialogStyle)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // The dialog cannot be cancelled by the user, so it closes only through the dismiss calls
        // in the callbacks or in onDestroyView.
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
    }

    @SuppressLint("SimpleDateFormat")
    private fun datePicker() {
        requireView().findViewById<CustomEditText>(R.id.etDate)
            .setOnTouchListener(OnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // A new DatePicker starts on the current date, which becomes the dialog's
                    // initial selection.
                    val dp = DatePicker(activity)
                    val thisDay = dp.dayOfMonth
                    val thisMonth = dp.month
                    val thisYear = dp.year
                    val drop = DatePickerDialog(
                        activity!!, R.style.DialogTheme,
                        OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                            val myDate = ("$year-" + (monthOfYear + 1) + "-" + dayOfMonth)
                            val oldFormat = SimpleDateFormat("yyyy-MM-dd")
                            val newFormat = SimpleDateFormat("MMMM dd, yyyy")
                            val date = oldFormat.parse(myDate)
                            // The example becomes "March 05, 2024" for display in the field.
                            val selectDate = newFormat.format(date!!)
                            requireView().findViewById<CustomEditText>(R.id.etDate)
                                .setText(selectDate)
                            val oldFormat1 = SimpleDateFormat("MMMM dd, yyyy")
                            val newFormat1 = SimpleDateFormat("yyyy-MM-dd")
                            // Parsing the displayed text back gives "2024-03-05". Both formats use
                            // the default locale, so the month name matches in both directions.
                            val date1 =
                                oldFormat1.parse(requireView().findViewById<CustomEditText>(R.id.etDate).text.toString())
                            selectDATE = newFormat1.format(date1!!)
                            showReport(selectDATE)
                        },
                        thisYear,
                        thisMonth,
                        thisDay
                    )
                    drop.show()
                    val datePicker = drop.datePicker
                    // Setting maxDate stops the user from picking a future day.
                    datePicker.maxDate = System.currentTimeMillis()
                }
                return@OnTouchListener false
            })
    }

    @SuppressLint("SimpleDateFormat")
    private fun loadData() {
        requireView().findViewById<CustomEditText>(R.id.etDate).setText(getCurrentTimeStamp())
        val oldFormat = SimpleDateFormat("MMMM dd, yyyy")
        val newFormat = SimpleDateFormat("yyyy-MM-dd")
        // Round-trips today's display string through the same two formats the picker uses, so both
        // paths fill selectDATE the same way.
        val date = oldFormat.parse(getCurrentTimeStamp())
        selectDATE = newFormat.format(date!!)
        showReport(selectDATE)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getCurrentTimeStamp(): String {
        // The month name follows the device's default locale.
        val dateFormat = SimpleDateFormat("MMMM dd, yyyy") //Current Date format
        return dateFormat.format(Date())
    }

    fun showReport(date: String){
        // Builds a new dialog on each request, even when no request is sent.
        initProgress()
        val isNetworkAvailable = Util.isNetworkAvailable(activity!!)
        // Without a network, no request is made and only the snackbar is shown.
        if (isNetworkAvailable) {
            progressDialog.show()
            val jsonObject = JSONObject()
            // For example, the body becomes {"date":"2024-03-05"}. It is reparsed into a Gson
            // JsonObject because that is the type getReports takes.
            jsonObject.accumulate("date", date)
            val jsonParser = JsonParser()
            val jsonObject1 = jsonParser.parse(jsonObject.toString())
            reportRequest = PresenterReport().getReports(activity!!, accessToken, jsonObject1.asJsonObject, this@ReportsFragment)
        }
        else {
            showSnackBar(resources.getString(R.string.no_internet))
        }
    }

    // A request still running when the view goes is dropped with its dialog, so no callback
    // touches the destroyed view.
    override fun onDestroyView() {
        reportRequest?.dispose()
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        super.onDestroyView()
    }

    override fun onSuccessReports(data: ReportData) {
        // The callbacks use requireView, which throws once the view is gone. Disposing the request
        // in onDestroyView keeps these callbacks from arriving after that.
        progressDialog.dismiss()
        requireView().findViewById<CustomTextView>(R.id.txt_normal_visitor_count).text = data.normal_visitor_count.toString()
        requireView().findViewById<CustomTextView>(R.id.txt_regular_visitor_count).text = data.regular_visitor_count.toString()
        requireView().findViewById<CustomTextView>(R.id.txt_deliveries_count).text = data.deliveries_count.toString()
        requireView().findViewById<CustomTextView>(R.id.txt_commercial_vehicle_count).text = data.commercial_vehicle_count.toString()
        requireView().findViewById<CustomTextView>(R.id.txt_visitor_vehicle_count).text = data.visitor_vehicle_count.toString()
        requireView().findViewById<CustomTextView>(R.id.txt_guest_count).text = data.guest_count.toString()
    }

    override fun onFailureReports(jsonMessage: String) {
        // The message from the presenter is shown to the user unchanged.
        progressDialog.dismiss()
        showSnackBar(jsonMessage)
    }

    private fun showSnackBar(message: String) {
        // Hides the keyboard first so it does not cover the snackbar, which is anchored to
        // ll_root.
        CommonStaticClass().hideKeyboardView(activity!! as DashboardActivity)
        CommonSnackBar().setSnackBar(
            activity!!, requireView().findViewById<LinearLayout>(R.id.ll_root),
            message
        )
    }
}
