/*
 * Shows a property's visitor log for one day and one flat, with paging as the list scrolls. On
 * create, today's log is requested with an empty unit id, and the block dropdown is filled from
 * the property JSON saved in SharedPref. Choosing a block fills the unit dropdown; choosing a unit
 * or a date calls loadVisitorLog, which hands the request to VisitorLogPresenter with this
 * activity as the callback. The ICallBackVisitorLog overrides then rebuild the list, show a
 * message or force a logout. The fields selectDATE, visitorUnitId, hasNEXT and cursorAFTER carry
 * the current query and cursor between the first load and each loadMore.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.app.Activity

import androidx.recyclerview.widget.LinearLayoutManager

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
import com.lanravik.sentinel.module.sentinelDelivery.model.ModelAddBlockUnit
import com.lanravik.sentinel.module.visitorLog.adapter.VisitorLogAdapter
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackVisitorLog
import com.lanravik.sentinel.module.visitorLog.presenter.VisitorLogPresenter
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackListonClick
import com.lanravik.sentinel.module.visitorcheckout.model.Cursors
import com.lanravik.sentinel.module.visitorcheckout.model.Visitor
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorGatePass
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorGatePassUnit
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideBlock
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorUnit
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorUnitAssociations

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.TreeSet

import kotlinx.android.synthetic.main.activity_visitor_log.*

import org.json.JSONArray
import org.json.JSONObject

class VisitorLogActivity : BaseActivity(), ICallBackVisitorLog, ICallBackListonClick {

    /**
     * Set from the last response's cursors; the load-more listener calls loadMore only while this
     * is true.
     */
    var hasNEXT = false
    private var isSelectBlock = false
    private var isSelectUnit = false
    /**
     * Held so initUnitData can remove the previous watcher before adding a new one; otherwise each
     * block selection would stack one more watcher on the unit field.
     */
    private var unitTextWatcher: TextWatcher? = null
    /**
     * Backing list handed to the adapter. loadVisitorLog replaces it with a new list, while paging
     * changes it in place so the adapter keeps seeing the same rows.
     */
    var visitorApprovedList: ArrayList<VisitorInsideLogs>? = null
    var visitorLogAdapterOBJ: VisitorLogAdapter? = null
    private var unitBlockListOBJ = ArrayList<ModelAddBlockUnit>()

    /**
     * Empty until a unit is picked and cleared again whenever the block text changes, so a request
     * can go out with an empty unit id.
     */
    var visitorUnitId = ""
    /**
     * Paging cursor from the last response, passed to visitorLogPagination as the position to
     * continue from.
     */
    var cursorAFTER = ""
    /**
     * Selected day in yyyy-MM-dd form, the form sent in the request body and reused by loadMore.
     */
    var selectDATE = ""

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_visitor_log
    }

    /**
     * The support action bar must be set before toolbarFont runs, because toolbarFont searches the
     * toolbar's child views for the title text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar) as androidx.appcompat.widget.Toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        toolbarFont(this)
        initData()
    }

    override fun onClickRecyclerView(visitorInsideLogs: VisitorInsideLogs, position: Int) {

    }

    /**
     * Hides the soft keyboard first so it does not cover the snackbar, which is anchored to the
     * ll_root layout.
     */
    fun showSnackBar(message: String) {
        CommonStaticClass().hideKeyboardView(this)
        CommonSnackBar().setSnackBar(this@VisitorLogActivity, findViewById<LinearLayout>(R.id.ll_root),message)
    }

    @SuppressLint("SimpleDateFormat")
    private fun initData() {
        // Today's log is requested before the dropdowns are built, so a list appears before any
        // block or unit is chosen.
        showCurrentDate()
        loadBlock()

        /* For Choose Date */
        et_selectDate.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                // Acts only on ACTION_UP, so one tap opens one dialog. Returning false lets the
                // field still handle the touch itself.
                if (event.action == MotionEvent.ACTION_UP) {
                    // A fresh DatePicker starts at today, so its day, month and year become the
                    // dialog's default selection.
                    val datePicker = DatePicker(this@VisitorLogActivity)
                    val day = datePicker.dayOfMonth
                    val month = datePicker.month
                    val year = datePicker.year
                    val datePickerDialog = DatePickerDialog(this@VisitorLogActivity, R.style.DialogTheme,
                        object : DatePickerDialog.OnDateSetListener {
                            override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                                // monthOfYear is zero-based, hence the +1; the fifth day of the
                                // third month gives monthOfYear 2 and the text year-3-5, which the
                                // yyyy-MM-dd parser still accepts without zero padding.
                                val input_date = "$year-${monthOfYear + 1}-$dayOfMonth"
                                val inputDateFormat = SimpleDateFormat("yyyy-MM-dd")
                                val outputDateFormat = SimpleDateFormat("MMMM dd, yyyy")
                                val date = inputDateFormat.parse(input_date)
                                val output_date = outputDateFormat.format(date)
                                et_selectDate.setText(output_date)

                                // Parses the displayed text back into yyyy-MM-dd, so selectDATE
                                // and the request always match what the field shows.
                                val inputDateFormat1 = SimpleDateFormat("MMMM dd, yyyy")
                                val outputDateFormat1 = SimpleDateFormat("yyyy-MM-dd")
                                val date1 = inputDateFormat1.parse(et_selectDate.text.toString())
                                val output_date1 = outputDateFormat1.format(date1)
                                selectDATE = output_date1
                                // Uses the current visitorUnitId, which is empty if no unit has
                                // been chosen yet.
                                loadVisitorLog(output_date1, visitorUnitId)

                            }
                        }, year, month, day)
                    datePickerDialog.show()
                    /* to disable future date use given line */
                    datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
                }
                return false
            }

        })

    }


    /**
     * Builds the block dropdown from the stored property JSON. Each entry must have id,
     * property_id, block_name and units, or getInt, getString or getJSONArray throws a
     * JSONException. Blocks with an empty units array are left out.
     */
    @SuppressLint("ClickableViewAccessibility", "SimpleDateFormat")
    private fun loadBlock() {
        unitBlockListOBJ = ArrayList()
        visitorApprovedList = ArrayList()
        val blockJson = SharedPref(this).getPropertyInformation()
        val propertyWiseBlock = JSONArray(blockJson)
        val allBlockWithUnitList = arrayListOf<BlockModel>()
        // A TreeSet keeps blocks ordered by BlockModel's own ordering and drops any that compare
        // equal; the copy is then sorted again with BlockModel.shortList.
        val finalBlockList = TreeSet<BlockModel>()
        for (z in 0 until propertyWiseBlock.length()) //Block wise list
        {
            var blockObjects = propertyWiseBlock.getJSONObject(z)
            val id = blockObjects.getInt("id")
            val property_id = blockObjects.getInt("property_id")
            val block_name = blockObjects.getString("block_name")
            val unitArr = blockObjects.getJSONArray("units")

            if (unitArr.length() != 0) {
                var modelBlock = BlockModel()
                modelBlock.id = id
                modelBlock.propertyId = property_id
                modelBlock.blockName = block_name
                finalBlockList.add(BlockModel(id, property_id, block_name, unitArr))
            }
        }

        allBlockWithUnitList.addAll(finalBlockList)
        Collections.sort(allBlockWithUnitList, BlockModel.shortList)
        val blockAdapter = BlockAdapter(this, R.layout.block_layout, allBlockWithUnitList)
        autoCompleteBlock.setAdapter(blockAdapter)
        blockAdapter.notifyDataSetChanged()


        //Select block.
        autoCompleteBlock.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // The dropdown is not shown once the activity is finishing. Returning false keeps
                // normal text handling for the field.
                if (!this@VisitorLogActivity.isFinishing) {
                    autoCompleteBlock.showDropDown()
                }
                return false
            }
        })


        autoCompleteBlock.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Collapses double spaces. setText fires this watcher again, so it repeats until
                // no double space is left, and the cursor is then moved to the end.
                if (autoCompleteBlock.text.toString().contains("  ")) {
                    autoCompleteBlock.setText(autoCompleteBlock.text.toString().replace("  ", " "))
                    autoCompleteBlock.setSelection(autoCompleteBlock.text.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Any edit to the block text, including the replacement made when an item is picked,
            // clears the chosen unit and disables the unit field. A dropDownHeight of 0 keeps its
            // list hidden until initUnitData restores it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSelectBlock = false
                visitorUnitId = ""
                autoCompleteUnit.setText("")
                autoCompleteUnit.hint = "Flat"

                autoCompleteUnit.dropDownHeight = 0
                autoCompleteUnit.isEnabled = false
            }

        })
        // The picked block's raw units array feeds initUnitData, which re-enables the unit field
        // and fills it; the dropdown is then opened at once.
        autoCompleteBlock.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->

                var blockModel = parent?.getItemAtPosition(position) as BlockModel

                isSelectBlock = true

                initUnitData(blockModel.array)

                autoCompleteUnit.showDropDown()

            }

    }

    /**
     * Fills the unit dropdown for one block. Each unit needs id, unit_no, approval_status and
     * lockdown_status, or a JSONException is thrown. Units whose unit_no is blank after trimming
     * are skipped. As with blocks, a TreeSet removes units that compare equal before sorting with
     * UnitModel.shortList.
     */
    @SuppressLint("ClickableViewAccessibility", "SimpleDateFormat")
    private fun initUnitData(unitIdList: JSONArray?) {

        autoCompleteUnit.isEnabled = true
        autoCompleteUnit.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        val unitCategoryModel = arrayListOf<UnitModel>()
        val unitWithUnitid = TreeSet<UnitModel>()

        // The parameter is nullable, but a null array fails here with a NullPointerException.
        for (m in 0 until unitIdList!!.length())//Unit wise list
        {
            var unitObjects = unitIdList.getJSONObject(m)
            val unitId = unitObjects.getInt("id")
            val unitNO = unitObjects.getString("unit_no")
            val status = unitObjects.getInt("approval_status")
            val lockdown_status = unitObjects.getString("lockdown_status")
            if (!TextUtils.isEmpty(unitNO.trim())) {
                val unitModel = UnitModel()
                unitModel.unit_id = unitId
                unitModel.unit_no = unitNO
                unitModel.lockdown_status = lockdown_status
                unitWithUnitid.add(UnitModel(unitId, unitNO, lockdown_status, status, unitObjects))
            }

        }
        unitCategoryModel.addAll(unitWithUnitid)
        Collections.sort(unitCategoryModel, UnitModel.shortList)
        val unitAdapter = AdapterECommerceUnit(this, R.layout.layout_ecommerce_unit, unitCategoryModel)
        autoCompleteUnit.setAdapter(unitAdapter)
        //Select unit.

        autoCompleteUnit.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                autoCompleteUnit.showDropDown()
                return false
            }
        })


        unitTextWatcher?.let { autoCompleteUnit.removeTextChangedListener(it) }
        unitTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (autoCompleteUnit.text.toString().contains("  ")) {
                    autoCompleteUnit.setText(autoCompleteUnit.text.toString().replace("  ", " "))
                    autoCompleteUnit.setSelection(autoCompleteUnit.text.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Unit text edits only clear the flag; unlike block edits, they leave visitorUnitId
            // unchanged.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSelectUnit = false
            }

        }
        autoCompleteUnit.addTextChangedListener(unitTextWatcher!!)


        // Picking a unit stores its id and reloads the log for the date currently shown in
        // et_selectDate, converted back to yyyy-MM-dd.
        autoCompleteUnit.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->

                var unitModel = parent?.getItemAtPosition(position) as UnitModel
                visitorUnitId = unitModel.unit_id.toString()
                isSelectUnit = true
                val inputDateFormat1 = SimpleDateFormat("MMMM dd, yyyy")
                val outputDateFormat1 = SimpleDateFormat("yyyy-MM-dd")
                val date1 = inputDateFormat1.parse(et_selectDate.text.toString())
                val output_date1 = outputDateFormat1.format(date1)
                selectDATE = output_date1

                loadVisitorLog(output_date1,visitorUnitId)

            }


    }


    /**
     * Returns today in the display format MMMM dd, yyyy, the same form the date field shows and
     * the date parsers expect.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getCurrentTimeStamp(): String {
        val sdf = SimpleDateFormat("MMMM dd, yyyy")
        return sdf.format(Date())
    }


    /**
     * Fills the date field with today and requests today's log. visitorUnitId is still empty at
     * this point.
     */
    @SuppressLint("SimpleDateFormat")
    private fun showCurrentDate() {
        progressBar.visibility = View.VISIBLE
        et_selectDate.setText(getCurrentTimeStamp())
        val inputDateFormat = SimpleDateFormat("MMMM dd, yyyy")
        val outputDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = inputDateFormat.parse(getCurrentTimeStamp())
        val output_date = outputDateFormat.format(date)
        selectDATE = output_date
        loadVisitorLog(output_date,visitorUnitId)
    }

    /**
     * Sends {"date": date}, built with org.json and converted to a Gson JsonObject for the
     * presenter, along with the access token, the unit id and the fixed type "NORMAL". When
     * offline, no request is made; the spinner is hidden and a snackbar is shown.
     */
    fun loadVisitorLog(date : String,unit_id : String){
        val accessToken = SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        if (Util.isNetworkAvailable(this@VisitorLogActivity)) {
            progressBar.visibility = View.VISIBLE
            // A new list replaces the old one here; onSuccessLog fills it and builds a new adapter
            // around it.
            visitorApprovedList = ArrayList()
            val jsonObject1 = JSONObject()
            jsonObject1.accumulate("date", date)
            val parser = JsonParser()
            val gsonObject = parser.parse(jsonObject1.toString()).asJsonObject
            VisitorLogPresenter().visitorLog(this@VisitorLogActivity, accessToken, unit_id, "NORMAL",gsonObject,this@VisitorLogActivity)
        } else {
            progressBar.visibility = View.INVISIBLE
            showSnackBar(resources.getString(R.string.no_internet))
        }
    }

    /**
     * The result is applied on the UI thread because it touches views. A fresh adapter and layout
     * manager replace the old ones on every first-page result.
     */
    override fun onSuccessLog(visitor_logs: ArrayList<VisitorInsideLogs>, cursors: Cursors) {
        ThreadUtils.runOnUiThread {
            hasNEXT = cursors.hasNext
            cursorAFTER = cursors.after

            progressBar.visibility = View.INVISIBLE
            visitorApprovedList!!.clear()
            visitorApprovedList!!.addAll(visitor_logs)
            visitorLogAdapterOBJ = VisitorLogAdapter(this@VisitorLogActivity, visitorApprovedList!!)
            val linearLayoutManager = LinearLayoutManager(this@VisitorLogActivity)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerList.layoutManager = linearLayoutManager
            recyclerList.adapter = visitorLogAdapterOBJ
            visitorLogAdapterOBJ!!.notifyDataSetChanged()

            visitorLogAdapterOBJ!!.setLoadMoreListener(object : VisitorLogAdapter.OnLoadMoreListener {
                override fun onLoadMore() {
                    // Posting defers loadMore, which calls notifyItemInserted, until the
                    // RecyclerView's current pass ends. The network and hasNEXT are checked again
                    // at that moment.
                    recyclerList.post(object : Runnable {
                        override fun run() {
                            if (Util.isNetworkAvailable(this@VisitorLogActivity)) {
                                if (hasNEXT) {
                                    loadMore(cursorAFTER,selectDATE,visitorUnitId)
                                }
                            } else {
                                showSnackBar(resources.getString(R.string.no_internet))
                            }
                        }
                    })
                }
            })


        }
    }

    /**
     * Appends a blank VisitorInsideLogs made of zeros and empty strings as the last row before
     * requesting the next page; onSuccessLogPagination removes that row when the page arrives. The
     * request reuses the date body and "NORMAL" type and adds the cursor.
     */
    fun loadMore(cursorAFTER : String, date: String, unit_id: String){
        val accessToken = SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)

        val visitor = Visitor(0,"","","","","","")
        val visitorInsideBlock = VisitorInsideBlock("")
        val visitorUnit = VisitorUnit("","","",0,"",
            0, visitorInsideBlock
        )
        val visitorGatePassUnit = VisitorGatePassUnit("")
        val visitorGatePass = VisitorGatePass(0,"","","",visitorGatePassUnit)

        val visitorUnitAssociations = VisitorUnitAssociations("",visitorUnit)
        val visitorUnitAssociationsArrayList = ArrayList<VisitorUnitAssociations>()
        val listGatePass = ArrayList<VisitorGatePass>()
        listGatePass.add(visitorGatePass)
        visitorUnitAssociationsArrayList.add(visitorUnitAssociations)
        val model = VisitorInsideLogs(0,"","","","","",
            0,"","",visitor, visitorUnitAssociationsArrayList,
            listGatePass
        )
        val jsonObject1 = JSONObject()
        jsonObject1.accumulate("date", date)
        val parser = JsonParser()
        val gsonObject = parser.parse(jsonObject1.toString()).asJsonObject
        // Example: with 10 rows, the blank row goes in at index 10 and the list size becomes 11.
        visitorApprovedList!!.add(model)
        visitorLogAdapterOBJ!!.notifyItemInserted(visitorApprovedList!!.size - 1)
        VisitorLogPresenter().visitorLogPagination(this@VisitorLogActivity, accessToken, unit_id, "NORMAL", cursorAFTER,gsonObject,this@VisitorLogActivity)

    }



    /**
     * Clears the rows and attaches a new empty adapter, so results from an earlier query do not
     * stay on screen next to the message.
     */
    override fun onEmptyLog(message: String) {
        visitorApprovedList!!.clear()
        visitorLogAdapterOBJ = VisitorLogAdapter(this@VisitorLogActivity, visitorApprovedList!!)
        val linearLayoutManager = LinearLayoutManager(this@VisitorLogActivity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerList.layoutManager = linearLayoutManager
        recyclerList.adapter = visitorLogAdapterOBJ
        visitorLogAdapterOBJ!!.notifyDataSetChanged()
        progressBar.visibility = View.INVISIBLE
        showSnackBar(message)
    }

    /**
     * The current rows are kept; only the spinner is hidden and the error is shown.
     */
    override fun onErrorLog(error_message: String) {
        progressBar.visibility = View.INVISIBLE
        showSnackBar(error_message)
    }

    /**
     * Stops MyService, clears both preference stores, opens LoginActivity and finishes, so the
     * user cannot return to this screen with the cleared session.
     */
    override fun onForceLogout(message: String) {
        progressBar.visibility = View.INVISIBLE
        Toast.makeText(this@VisitorLogActivity, message, Toast.LENGTH_SHORT).show()
        stopService(Intent(this@VisitorLogActivity, MyService::class.java))
        val sharedPreferenceHelper = SharedPreferenceHelper(this@VisitorLogActivity)
        sharedPreferenceHelper.clearPreference()
        SharedPref(this@VisitorLogActivity).clearShared()
        SharedPref(this@VisitorLogActivity).clearShared()
        startActivity(Intent(this@VisitorLogActivity, LoginActivity::class.java))
        finish()
    }

    /**
     * Stores the new cursor first, so the next load-more continues after this page.
     */
    override fun onSuccessLogPagination(visitor_logs: ArrayList<VisitorInsideLogs>, cursors: Cursors) {
        hasNEXT = cursors.hasNext
        cursorAFTER = cursors.after
        if (visitorApprovedList!!.size != 0){
            try {
                // Removes the blank row added by loadMore before the real rows are appended.
                // Continuing the example: 11 rows drop to 10, a page of 5 makes 15, and the range
                // inserted starts at 15 - 5 = 10 and has 5 items.
                visitorApprovedList!!.removeAt(visitorApprovedList!!.size - 1)
                visitorLogAdapterOBJ!!.notifyDataChanged()
                visitorApprovedList!!.addAll(visitor_logs)
                visitorLogAdapterOBJ!!.notifyItemRangeInserted(visitorApprovedList!!.size - visitor_logs.size, visitor_logs.size)
            }catch (error : Exception){

            }
        }
    }

    /**
     * Finds the toolbar child TextView whose text equals the toolbar title and gives it the asset
     * font. It stops at the first match, so no other text view is changed.
     */
    private fun toolbarFont(context: Activity) {
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                val myCustomFont = Typeface.createFromAsset(
                    context.assets,
                    "fonts/Montserrat-Medium.ttf"
                )
                if (view.text == toolbar.title) {
                    //Toolbar title
                    view.typeface = myCustomFont
                    break
                }
            }
        }
    }

    /**
     * The toolbar's up arrow acts the same as the back button; other menu items go to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                super@VisitorLogActivity.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
