/*
 * Shows delivery visitor logs filtered by a date and an optional flat, and pages through them.
 * onCreate styles the toolbar and calls initData, which loads today's log and then builds the
 * block picker from the stored property information. Choosing a block fills the flat picker, and
 * choosing a flat or a date calls loadVisitorLog again. VisitorLogPresenter answers through the
 * callback methods: onSuccessLog rebuilds the adapter and hooks load-more, loadMore appends a
 * placeholder row and requests the next page with the stored cursor, and onSuccessLogPagination
 * swaps that row for the new page. selectDATE, visitorUnitId, hasNEXT and cursorAFTER carry the
 * filter and paging state between these calls.
 */
package com.lanravik.sentinel.module.sentinelDelivery.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.gson.JsonParser
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.block.adapter.BlockAdapter
import com.lanravik.sentinel.module.block.model.BlockModel
import com.lanravik.sentinel.module.block.model.UnitModel
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.sentinelDelivery.adapter.AdapterECommerceUnit
import com.lanravik.sentinel.module.sentinelDelivery.adapter.DeliveryVisitorLogAdapter
import com.lanravik.sentinel.module.sentinelDelivery.inter.ICallBackDeliveryVisitLog
import com.lanravik.sentinel.module.sentinelDelivery.model.ModelAddBlockUnit
import com.lanravik.sentinel.module.sentinelRegularVisitor.adapter.RegularVisitorVisitStatusAdapter
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackVisitorLog
import com.lanravik.sentinel.module.visitorLog.presenter.VisitorLogPresenter
import com.lanravik.sentinel.module.visitorcheckout.model.Cursors
import com.lanravik.sentinel.module.visitorcheckout.model.Visitor
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorGatePass
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorGatePassUnit
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideBlock
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorUnit
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorUnitAssociations

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.TreeSet

import kotlinx.android.synthetic.main.activity_delivery_log.*

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the callback target for both the visitor-log presenter and the delivery list adapter, so
 * responses and row actions come back into this screen.
 */
class DeliveryLogActivity : BaseActivity(), ICallBackVisitorLog, ICallBackDeliveryVisitLog {
    /**
     * Rows handed to the list adapter. loadVisitorLog replaces it with an empty list before each
     * request, and onSuccessLog refills it in place. loadMore and onSuccessLogPagination add and
     * remove a placeholder at its end.
     */
    var visitorApprovedList: ArrayList<VisitorInsideLogs>? = null
    var visitorLogAdapterOBJ: DeliveryVisitorLogAdapter? = null

    private var unitBlockListOBJ = ArrayList<ModelAddBlockUnit>()

    /**
     * Both flags turn true only when an item is picked from a dropdown. Any text change in the
     * matching field sets them back to false.
     */
    private var isSelectBlock: Boolean = false
    private var isSelectUnit: Boolean = false
    /**
     * Holds the watcher that initUnitData last added to the flat field, so the next call can
     * remove it first and only one such watcher is attached at a time.
     */
    private var unitTextWatcher: TextWatcher? = null
    /**
     * Sent as unit_id with every log request. It stays empty on the first load and is cleared
     * whenever the block text changes; picking a flat sets it to that unit's numeric id as a
     * string.
     */
    var visitorUnitId: String = ""

    /**
     * Paging state copied from the last Cursors received. Load-more requests only run while
     * hasNEXT is true, and they resume from cursorAFTER.
     */
    var hasNEXT: Boolean = false
    var cursorAFTER: String = ""
    /**
     * Request date in yyyy-MM-dd form, always derived from the text shown in et_selectDate.
     */
    var selectDATE: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        toolbarFont(this)
        initData()
    }

    /**
     * Hides the soft keyboard first so it does not cover the snackbar, which is anchored to
     * ll_root.
     */
    fun showSnackBar(message: String) {
        CommonStaticClass().hideKeyboardView(this)
        val snackBar = CommonSnackBar()
        snackBar.setSnackBar(this@DeliveryLogActivity, ll_root, message)
    }

    @SuppressLint("SimpleDateFormat")
    private fun initData() {
        showCurrentDate()
        loadBlock()

        // The listener returns false, so the touch still reaches the field. The picker dialog
        // opens only when the finger lifts.
        et_selectDate.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {

                    // a fresh DatePicker supplies today's date as the dialog's start value
                    val pickerTemp = DatePicker(this@DeliveryLogActivity)
                    val dayTemp = pickerTemp.dayOfMonth
                    val monthTemp = pickerTemp.month
                    val yearTemp = pickerTemp.year

                    val datePickerDialog = DatePickerDialog(
                        this@DeliveryLogActivity,
                        R.style.DialogTheme,
                        { picker, year, month, day ->

                            var date = ""
                            // The picker gives a zero-based month, hence the +1. Month index 2 and
                            // day 5 give a string ending in "-3-5", which the "yyyy-MM-dd" parser
                            // accepts even with single digits. fmtOut then renders it with a full
                            // month name and a two-digit day.
                            date = "" + year + "-" + (month + 1) + "-" + day
                            val fmtOut = SimpleDateFormat("MMMM dd, yyyy")
                            val inSDF = SimpleDateFormat("yyyy-MM-dd")
                            val fromDate = inSDF.parse(date)
                            val toDate = fmtOut.format(fromDate)

                            et_selectDate.setText(toDate)

                            // Reads the displayed text back into yyyy-MM-dd, so selectDATE always
                            // matches what the field shows before the reload.
                            val fromDate1 = SimpleDateFormat("MMMM dd, yyyy")
                            val toDate1 = SimpleDateFormat("yyyy-MM-dd")
                            selectDATE = toDate1.format(fromDate1.parse(et_selectDate.getText().toString()))
                            loadVisitorLog(selectDATE, visitorUnitId)
                        },
                        yearTemp,
                        monthTemp,
                        dayTemp
                    )

                    datePickerDialog.show()
                    val pickerDialog = datePickerDialog.datePicker
                    // Set after show(); it limits the picker to today and earlier days.
                    pickerDialog.maxDate = System.currentTimeMillis()
                }
                return false
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun loadBlock() {
        unitBlockListOBJ = ArrayList()
        visitorApprovedList = ArrayList()
        val sharedPref = SharedPref(this@DeliveryLogActivity)
        val propertyInfo = sharedPref.getPropertyInformation()
        // Expects a JSON array of blocks, each with id, property_id, block_name and units. A
        // missing key makes the getter throw JSONException.
        val jsonArrPropertyInfo = JSONArray(propertyInfo)

        val jsonArrRadiusTemp = ArrayList<BlockModel>()
        // Blocks that BlockModel's own ordering treats as equal are kept only once. The list is
        // then sorted again with BlockModel.shortList.
        val jsonArrRadius = TreeSet<BlockModel>()
        for (i in 0 until jsonArrPropertyInfo.length()) {
            val jb = jsonArrPropertyInfo.getJSONObject(i)
            val id = jb.getInt("id")
            val propertyId = jb.getInt("property_id")
            val blockName = jb.getString("block_name")
            val units = jb.getJSONArray("units")
            // Blocks whose units array is empty are left out, so every block offered has at least
            // one flat.
            if (units.length() != 0) {
                val modelAppComplex = BlockModel()
                modelAppComplex.id = id
                modelAppComplex.propertyId = propertyId
                modelAppComplex.blockName = blockName
                jsonArrRadius.add(BlockModel(id, propertyId, blockName, units))
            }
        }
        jsonArrRadiusTemp.addAll(jsonArrRadius)
        Collections.sort<BlockModel>(jsonArrRadiusTemp, BlockModel.shortList)
        val adapter = BlockAdapter(this@DeliveryLogActivity, R.layout.block_layout, jsonArrRadiusTemp)
        autoCompleteBlock.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        // Opens the full block list on every touch, even before anything is typed. Returning false
        // keeps normal editing.
        autoCompleteBlock.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                autoCompleteBlock.showDropDown()
                return false
            }
        })

        autoCompleteBlock.addTextChangedListener(object : TextWatcher {
            // Any edit to the block text, including the text a dropdown pick puts there, clears
            // the chosen flat. It empties the flat field, collapses its dropdown to zero height
            // and disables it, so a flat from another block cannot stay selected. A pick
            // re-enables the field right after, through initUnitData.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSelectBlock = false
                visitorUnitId = ""
                autoCompleteUnit.setText("")
                autoCompleteUnit.hint = "Flat"
                autoCompleteUnit.dropDownHeight = 0
                autoCompleteUnit.isEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Collapses double spaces. setText re-enters this watcher, so a run of three
                // spaces becomes two on the first pass and one on the next. The cursor is moved to
                // the end after each pass.
                if (autoCompleteBlock.text.toString().contains("  ")) {
                    autoCompleteBlock.setText(autoCompleteBlock.text.toString().replace("  ", " "))
                    autoCompleteBlock.setSelection(autoCompleteBlock.text.length)
                }
            }
        })

        // Builds the flat list from the chosen block's own units array and opens it at once.
        autoCompleteBlock.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val auto = parent.getItemAtPosition(position) as BlockModel
                isSelectBlock = true
                initUnitData(auto.array)
                autoCompleteUnit.showDropDown()
            }

    }

    @SuppressLint("ClickableViewAccessibility", "SimpleDateFormat")
    private fun initUnitData(jsonArrUnit: JSONArray?) {
        // Undoes the disabling and zero dropdown height set by the block text watcher.
        autoCompleteUnit.isEnabled = true
        autoCompleteUnit.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        var jsonArrUnit = jsonArrUnit!!
        var jsonArrUnitTemp = ArrayList<UnitModel>()
        var jsonArrUnit_ = TreeSet<UnitModel>()
        for (i in 0 until jsonArrUnit.length()) {
            var jbUnit = jsonArrUnit.getJSONObject(i)
            val id = jbUnit.getInt("id")
            val unit_no = jbUnit.getString("unit_no")
            val approval_status = jbUnit.getInt("approval_status")
            // Each unit needs id, unit_no, approval_status and lockdown_status, or the getter
            // throws JSONException.
            val lockdown_status = jbUnit.getString("lockdown_status")

            // Units whose number is blank after trimming are skipped. Equal entries under
            // UnitModel's ordering collapse in the TreeSet before sorting with
            // UnitModel.shortList.
            if (!TextUtils.isEmpty(unit_no.trim().toString())) {
                val modelUnit = UnitModel()
                modelUnit.unit_id = id
                modelUnit.unit_no = unit_no
                modelUnit.lockdown_status = lockdown_status
                jsonArrUnit_.add(UnitModel(id, unit_no, lockdown_status, approval_status, jbUnit))
            }
        }

        jsonArrUnitTemp.addAll(jsonArrUnit_)
        Collections.sort(jsonArrUnitTemp, UnitModel.shortList)
        val adapter = AdapterECommerceUnit(this@DeliveryLogActivity, R.layout.layout_ecommerce_unit, jsonArrUnitTemp)
        autoCompleteUnit.setAdapter(adapter)
        // setOnTouchListener keeps a single listener, so repeated block picks replace this one
        // rather than stacking.
        autoCompleteUnit.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                autoCompleteUnit.showDropDown()
                return false
            }
        })

        // Without this removal, each block pick would add another double-space watcher to the same
        // field.
        unitTextWatcher?.let { autoCompleteUnit.removeTextChangedListener(it) }
        autoCompleteUnit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSelectUnit = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (autoCompleteUnit.text.toString().contains("  ")) {
                    autoCompleteUnit.setText(autoCompleteUnit.text.toString().replace("  ", " "))
                    autoCompleteUnit.setSelection(autoCompleteUnit.text.length)
                }
            }
        }.also { unitTextWatcher = it })

        // Picking a flat stores its id and reloads the log for the date currently shown in
        // et_selectDate, converted back to yyyy-MM-dd.
        autoCompleteUnit.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val modelUnit = parent.getItemAtPosition(position) as UnitModel
                visitorUnitId = "" + modelUnit.unit_id

                isSelectUnit = true
                val fromDate = SimpleDateFormat("MMMM dd, yyyy")
                val toDate = SimpleDateFormat("yyyy-MM-dd")
                selectDATE = toDate.format(fromDate.parse(et_selectDate.getText().toString()))
                loadVisitorLog(selectDATE, visitorUnitId)
            }


    }

    @SuppressLint("SimpleDateFormat")
    private fun getCurrentTimeStamp(): String {
        val sdfDate = SimpleDateFormat("MMMM dd, yyyy")
        val now = Date()
        return sdfDate.format(now)
    }

    @SuppressLint("SimpleDateFormat")
    private fun showCurrentDate() {
        progressBar.visibility = View.VISIBLE
        et_selectDate.setText(getCurrentTimeStamp())
        val fromDate = SimpleDateFormat("MMMM dd, yyyy")
        val toDate = SimpleDateFormat("yyyy-MM-dd")
        selectDATE = toDate.format(fromDate.parse(getCurrentTimeStamp()))
        loadVisitorLog(selectDATE, visitorUnitId)
    }

    /**
     * Stops MyService and clears both preference stores before opening LoginActivity. Finishing
     * this screen removes it from the back stack.
     */
    override fun onForceLogout(message: String) {
        progressBar.visibility = View.INVISIBLE
        Toast.makeText(this@DeliveryLogActivity, message, Toast.LENGTH_SHORT).show()
        stopService(Intent(this@DeliveryLogActivity, MyService::class.java))
        SharedPreferenceHelper(this@DeliveryLogActivity).clearPreference()
        SharedPref(this@DeliveryLogActivity).clearShared()
        SharedPref(this@DeliveryLogActivity).clearShared()
        startActivity(Intent(this@DeliveryLogActivity, LoginActivity::class.java))
        this@DeliveryLogActivity.finish()
    }

    @Throws(JSONException::class)
    fun loadVisitorLog(date: String, unit_id: String) {
        val activity = this@DeliveryLogActivity
        val token = SharedPreferenceHelper(activity).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        if (Util.isNetworkAvailable(activity)) {
            progressBar.visibility = View.VISIBLE
            // The previous rows are replaced by an empty list before the response arrives.
            // onSuccessLog and onEmptyLog then work on this new list.
            visitorApprovedList = ArrayList<VisitorInsideLogs>()

            // The filter is built as {"date": date} with org.json and re-parsed by Gson into the
            // JsonObject the presenter takes. accumulate on an absent key behaves like put.
            val json = JSONObject()
            json.accumulate("date", date)
            val jsonParser = JsonParser()
            val filter = jsonParser.parse(json.toString())

            val presenter = VisitorLogPresenter()
            presenter.visitorLog(activity, token, unit_id, "DELIVERY", filter.asJsonObject, this)

        } else {
            progressBar.visibility = View.INVISIBLE
            val noInternetText = resources.getString(R.string.no_internet)
            showSnackBar(noInternetText)
        }
    }

    override fun onSuccessLog(visitor_logs: ArrayList<VisitorInsideLogs>, cursors: Cursors) {
        // Runs on the main thread because it touches views, whichever thread the presenter answers
        // on.
        ThreadUtils.runOnUiThread(object : Runnable {
            override fun run() {
                // The cursors are stored first so the load-more listener set below can read them.
                hasNEXT = cursors.hasNext
                cursorAFTER = cursors.after

                progressBar.visibility = View.INVISIBLE
                visitorApprovedList!!.clear()
                visitorApprovedList!!.addAll(visitor_logs)

                // Each first-page response gets a new adapter and layout manager rather than
                // reusing the previous ones.
                visitorLogAdapterOBJ = DeliveryVisitorLogAdapter(this@DeliveryLogActivity,
                    visitorApprovedList!!, this@DeliveryLogActivity)
                val layoutManager = LinearLayoutManager(this@DeliveryLogActivity)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                recyclerList.layoutManager = layoutManager
                recyclerList.adapter = visitorLogAdapterOBJ

                visitorLogAdapterOBJ!!.notifyDataSetChanged()


                visitorLogAdapterOBJ!!.setLoadMoreListener(object : DeliveryVisitorLogAdapter.OnLoadMoreListener {
                    override fun onLoadMore() {
                        // Posting defers loadMore until RecyclerView finishes its current scroll
                        // or layout pass, during which it rejects change notifications.
                        recyclerList.post(object : Runnable {
                            override fun run() {
                                if (Util.isNetworkAvailable(this@DeliveryLogActivity)) {
                                    // Past the last page nothing is requested. When offline, a
                                    // snackbar is shown instead of a request.
                                    if (hasNEXT) {
                                        loadMore(cursorAFTER, selectDATE, visitorUnitId)
                                    }
                                } else {
                                    val noInternetText = resources.getString(R.string.no_internet)
                                    showSnackBar(noInternetText)
                                }
                            }
                        })

                    }
                })
            }
        })
    }

    fun loadMore(cursorAFTER: String?, date: String, unitId: String) {
        val activity = this@DeliveryLogActivity
        val token = SharedPreferenceHelper(activity).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        // empty placeholder row shown at the end of the list while the next page loads
        val visitor = Visitor(0, "", "", "", "", "", "")
        val block = VisitorInsideBlock("")
        val unit = VisitorUnit("", "", "", 0, "", 0, block)
        val gate_pass_unit = VisitorGatePassUnit("")
        val gate_pass = VisitorGatePass(0, "", "", "", gate_pass_unit)
        val unit_association = VisitorUnitAssociations("", unit)

        val unit_association_list: ArrayList<VisitorUnitAssociations> = java.util.ArrayList()
        val gate_pass_list: ArrayList<VisitorGatePass> = java.util.ArrayList()

        gate_pass_list.add(gate_pass)
        unit_association_list.add(unit_association)

        val item_loading = VisitorInsideLogs(0, "", "",
            "", "", "", 0,
            "", "", visitor, unit_association_list, gate_pass_list
        )

        val json = JSONObject()
        json.accumulate("date", date)
        val jsonParser = JsonParser()
        val filter = jsonParser.parse(json.toString())

        // The placeholder goes in before the request, so onSuccessLogPagination can remove the
        // last row, assuming it is this one. cursorAFTER!! throws if a null cursor is passed.
        visitorApprovedList!!.add(item_loading)
        visitorLogAdapterOBJ!!.notifyItemInserted(visitorApprovedList!!.size - 1)
        val presenter = VisitorLogPresenter()
        presenter.visitorLogPagination(activity, token, unitId, "DELIVERY", cursorAFTER!!, filter.asJsonObject, this)

    }

    /**
     * Clears the rows and attaches a fresh adapter so results from an earlier date or flat
     * disappear before the message is shown.
     */
    override fun onEmptyLog(message: String) {
        visitorApprovedList!!.clear()
        visitorLogAdapterOBJ = DeliveryVisitorLogAdapter(this@DeliveryLogActivity,
            visitorApprovedList!!, this@DeliveryLogActivity)
        val layoutManager = LinearLayoutManager(this@DeliveryLogActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerList.layoutManager = layoutManager
        recyclerList.adapter = visitorLogAdapterOBJ
        visitorLogAdapterOBJ!!.notifyDataSetChanged()

        progressBar.visibility = View.INVISIBLE
        showSnackBar(message)
    }

    /**
     * Leaves the current rows and adapter as they are, and only hides the progress bar and reports
     * the message.
     */
    override fun onErrorLog(error_message: String) {
        progressBar.visibility = View.INVISIBLE
        showSnackBar(error_message)
    }

    override fun onSuccessLogPagination(visitor_logs: ArrayList<VisitorInsideLogs>, cursors: Cursors) {
        // The cursor is updated before the rows, so the next load-more continues from this page.
        hasNEXT = cursors.hasNext
        cursorAFTER = cursors.after


        // Example: 10 rows plus the placeholder make 11. Removing the last one leaves 10, so
        // insertStart is 10, and 5 new logs fill positions 10 to 14. With an empty list nothing
        // changes, and any exception inside the block is discarded.
        if (visitorApprovedList!!.size != 0) {
            try {
                visitorApprovedList!!.removeAt(visitorApprovedList!!.size - 1) //Remove LoadMore Item
                visitorLogAdapterOBJ!!.notifyDataChanged()
                val insertStart = visitorApprovedList!!.size
                visitorApprovedList!!.addAll(visitor_logs)
                visitorLogAdapterOBJ!!.notifyItemRangeInserted(insertStart, visitor_logs.size)
            } catch (e: Exception) {

            }
        }
    }


    /**
     * Builds a new dialog on each call, listing the unit associations with
     * RegularVisitorVisitStatusAdapter. The title feature is removed before the dialog is shown,
     * and tapping outside closes it.
     */
    override fun onSuccessDeliveryVisitList(visitor_unit_associations: ArrayList<VisitorUnitAssociations>) {
        val activity = this@DeliveryLogActivity
        val dialog = AlertDialog.Builder(activity).create()

        val inflater = LayoutInflater.from(activity)
        val inputDialogView = inflater.inflate(R.layout.dialog_list_regular_units, null)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)

        val recyclerViewVisitList = inputDialogView.findViewById<View>(R.id.recyclerList) as RecyclerView

        val regularVisitorAdapter = RegularVisitorVisitStatusAdapter(activity, visitor_unit_associations)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerViewVisitList.layoutManager = layoutManager
        recyclerViewVisitList.adapter = regularVisitorAdapter

        regularVisitorAdapter.notifyDataChanged()
        dialog.setView(inputDialogView)
        dialog.show()
    }

    /**
     * Loads the title font and applies it to the first TextView child whose text equals the
     * toolbar title. If no child matches, the toolbar keeps its default font.
     */
    private fun toolbarFont(context: Activity) {
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                val titleFont = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == toolbar.title) {
                    view.typeface = titleFont
                    break
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow goes back just like the system back button.
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The layout whose views the synthetic imports here refer to, such as et_selectDate,
     * recyclerList and progressBar.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_delivery_log
    }
}
