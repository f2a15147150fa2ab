package com.lanravik.sentinel.module.sentinelRegularVisitor.view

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
import androidx.appcompat.widget.Toolbar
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
import com.lanravik.sentinel.module.sentinelDelivery.model.ModelAddBlockUnit
import com.lanravik.sentinel.module.sentinelRegularVisitor.adapter.RegularVisitorLogAdapter
import com.lanravik.sentinel.module.sentinelRegularVisitor.adapter.RegularVisitorVisitStatusAdapter
import com.lanravik.sentinel.module.sentinelRegularVisitor.inter.ICallBackRegularVisitorLog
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
import java.util.Collections
import java.util.Date
import java.util.TreeSet

import kotlinx.android.synthetic.main.activity_regular_visitor_log.*

import org.json.JSONArray
import org.json.JSONObject

/**
 * Shows the regular-visitor log for one date and, optionally, one flat. The date field and the
 * block and flat pickers each end in loadVisitorLog. Presenter results come back through the
 * overridden callbacks. Later pages are appended through loadMore using cursorAFTER and hasNEXT
 * from the newest response.
 */
class RegularVisitorLogActivity : BaseActivity(), ICallBackVisitorLog,
    ICallBackRegularVisitorLog {
    private var unitBlockListOBJ: ArrayList<ModelAddBlockUnit> = ArrayList()
    /**
     * True only after a block is picked from the drop-down; any edit to the block text sets it
     * back to false.
     */
    private var isSelectBlock = false
    /**
     * True only after a flat is picked from the drop-down; any edit to the flat text sets it back
     * to false.
     */
    private var isSelectUnit = false
    /**
     * Kept so initUnitData can remove the previous watcher before adding a new one, since it runs
     * again on every block pick.
     */
    private var unitTextWatcher: TextWatcher? = null
    /**
     * Id of the picked flat as text. It stays empty until a flat is chosen and is emptied again
     * whenever the block text changes. It is sent as unit_id, so the first load from
     * showCurrentDate goes out with an empty id.
     */
    private var visitorUnitId: String = ""
    /**
     * After-cursor from the newest response, sent by loadMore to fetch the following page.
     */
    var cursorAFTER: String = ""
    /**
     * Selected date in "yyyy-MM-dd" form, converted from the "MMMM dd, yyyy" text shown in
     * et_selectDate.
     */
    var selectDATE: String = ""
    /**
     * Backing list shared with the adapter. It is cleared before each fresh load and appended to
     * by pagination. While a page is loading, its last element is a placeholder added by loadMore.
     */
    var visitorApprovedList: ArrayList<VisitorInsideLogs>? = null
    var visitorLogAdapterOBJ: RegularVisitorLogAdapter? = null
    /**
     * Whether the server reported another page; onLoadMore does nothing when this is false.
     */
    var hasNEXT: Boolean = false
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_regular_visitor_log
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)
        // initData needs the toolbar already set up only for styling; it also fires the first log
        // request for today's date.
        initData()

    }
    /**
     * Hides the soft keyboard first, then shows the message on the root layout.
     */
    fun showSnackBar(message: String) {
        CommonStaticClass().hideKeyboardView(this)
        CommonSnackBar().setSnackBar(this, ll_root as View, message)
    }
    @SuppressLint("SimpleDateFormat", "ClickableViewAccessibility")
    private fun initData() {

        // Runs first so et_selectDate already holds a parseable "MMMM dd, yyyy" date. The flat
        // item listener parses that text, and SimpleDateFormat.parse throws on empty or
        // unparseable text.
        showCurrentDate()
        loadBlock()
        // Opens the picker only on finger-up. Returning false leaves the touch unconsumed, so the
        // field still handles it normally.
        et_selectDate.setOnTouchListener(View.OnTouchListener { _, event ->
            val action = event.action
            if (action == MotionEvent.ACTION_UP) {


                // This DatePicker is never shown. It is only read for its initial year, month and
                // day, which default to today, to seed the dialog.
                val endDate: DatePicker = DatePicker(this@RegularVisitorLogActivity)
                val dateEnd = DatePickerDialog(
                    this@RegularVisitorLogActivity,
                    R.style.DialogTheme,
                    DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                        val date = "$year-${(monthOfYear + 1)}-$dayOfMonth"
                        // monthOfYear is zero-based, hence the +1, and the built string is
                        // unpadded. For example, month index 0 and day 5 give "...-1-5". Parsing
                        // with "yyyy-MM-dd" still accepts it, and format1 turns it into the
                        // display form.
                        val format = SimpleDateFormat("yyyy-MM-dd")
                        val format1 = SimpleDateFormat("MMMM dd, yyyy")
                        val endDate1 = format.parse(date)
                        val profDateEnd1 = format1.format(endDate1!!)
                        et_selectDate.setText(profDateEnd1.toString())
                        // Round-trips the displayed text back to "yyyy-MM-dd", so selectDATE gets
                        // padded fields: month index 0 and day 5 end as "-01-05".
                        val format3 = SimpleDateFormat("MMMM dd, yyyy")
                        val format2 = SimpleDateFormat("yyyy-MM-dd")
                        val endDate3 = format3.parse(et_selectDate.text.toString())
                        val profDateEnd2 = format2.format(endDate3!!)
                        selectDATE = profDateEnd2.toString()
                        // Reloads for the new date with whatever flat is currently chosen, which
                        // may be none.
                        loadVisitorLog(profDateEnd2.toString(), visitorUnitId)

                    },
                    endDate.year,
                    endDate.month,
                    endDate.dayOfMonth
                )
                dateEnd.show()
                // Set after show(), this stops any date later than now from being picked.
                dateEnd.datePicker.maxDate = System.currentTimeMillis()
            }
            false
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun loadBlock() {
        // Both lists are replaced here. initData calls showCurrentDate before this, so the first
        // loadVisitorLog has already run by then.
        this.unitBlockListOBJ = ArrayList()
        visitorApprovedList = ArrayList()
        // The stored property information must be a JSON array of blocks, each with id,
        // property_id, block_name and units. getInt, getString and getJSONArray throw
        // JSONException if any of these keys is missing.
        val block_data = SharedPref(this).propertyInformation
        val blockList = ArrayList<BlockModel>()
        // A TreeSet keeps only one of any blocks that compare equal under BlockModel's natural
        // ordering, so duplicates collapse before sorting.
        val blockListSet = TreeSet<BlockModel>()
        val jsonProset = JSONArray(block_data)
        val len = jsonProset.length()

        for (i in 0 until len) {
            val objProset = jsonProset.getJSONObject(i)
            val blockID = objProset.getInt("id")
            val propertyID = objProset.getInt("property_id")
            val blockName = objProset.getString("block_name")
            val unitArray = objProset.getJSONArray("units")
            // Blocks without units are left out, because no flat could be picked from them.
            if (unitArray.length() != 0) {
                val blockModel = BlockModel()
                blockModel.id = blockID
                blockModel.propertyId = propertyID
                blockModel.blockName = blockName
                blockListSet.add(BlockModel(blockID, propertyID, blockName, unitArray))
            }
        }

        // Add everything from the set to the list.
        blockList.addAll(blockListSet)
        // The final order comes from the BlockModel.shortList comparator, not the set's ordering.
        Collections.sort(blockList, BlockModel.shortList)
        val blockaAdapter = BlockAdapter(this, R.layout.block_layout, blockList)
        autoCompleteBlock.setAdapter(blockaAdapter)
        blockaAdapter.notifyDataSetChanged()
        // Touching the field opens the full drop-down even before anything is typed.
        autoCompleteBlock.setOnTouchListener { v, event ->
            autoCompleteBlock.showDropDown()
            false
        }
        autoCompleteBlock.addTextChangedListener(object : TextWatcher {
            // Any change to the block text resets the flat choice and disables the flat field.
            // Picking an item also triggers this, because the drop-down replaces the text before
            // calling the item click listener, which then re-enables the flat field.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                isSelectBlock = false
                visitorUnitId = ""
                autoCompleteUnit.setText("")
                autoCompleteUnit.hint = "Flat"
                // A zero height hides flat suggestions until initUnitData restores WRAP_CONTENT.
                autoCompleteUnit.dropDownHeight = 0;
                autoCompleteUnit.isEnabled = false

            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Collapses double spaces. setText fires this watcher again, so longer runs shrink
                // step by step: three spaces become two, then one.
                if (autoCompleteBlock.text.toString().contains("  ")) {
                    autoCompleteBlock.setText(autoCompleteBlock.text.toString().replace("  ", " "))
                    // Keeps the cursor at the end after the text is replaced.
                    autoCompleteBlock.setSelection(autoCompleteBlock.text.length)
                }
            }
        })
        // A picked block hands its raw units array to initUnitData and immediately opens the flat
        // list.
        autoCompleteBlock.onItemClickListener =
            (AdapterView.OnItemClickListener { parent, _, position, _ ->
                val model = parent.getItemAtPosition(position) as BlockModel
                isSelectBlock = true
                initUnitData(model.array)
                autoCompleteUnit.showDropDown()

            })

    }

    @SuppressLint("ClickableViewAccessibility", "SimpleDateFormat")
    private fun initUnitData(unit_info_array: JSONArray?) {
        autoCompleteUnit.isEnabled = true
        autoCompleteUnit.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        val unitList = java.util.ArrayList<UnitModel>()
        val unitListSet = java.util.TreeSet<UnitModel>()
        val jsonUnitSet = unit_info_array!!
        val len = jsonUnitSet.length()
        for (i in 0 until len) {
            val objProset = jsonUnitSet.getJSONObject(i)
            val unitID = objProset.getInt("id")
            val unitNO = objProset.getString("unit_no")
            val approvalStatus = objProset.getInt("approval_status")
            val emergencyStatus = objProset.getString("lockdown_status")
            // Units whose unit_no is blank after trimming are skipped.
            if (!TextUtils.isEmpty(unitNO.trim().toString())) {
                val unitModel = UnitModel()
                unitModel.unit_id = unitID
                unitModel.unit_no = unitNO
                unitModel.lockdown_status = emergencyStatus
                // As with blocks, the TreeSet keeps one of any units that compare equal;
                // UnitModel.shortList then sets the final order.
                unitListSet.add(
                    UnitModel(
                        unitID,
                        unitNO,
                        emergencyStatus,
                        approvalStatus,
                        objProset
                    )
                )
            }
        }

        // Add everything from the set to the list.
        unitList.addAll(unitListSet)
        Collections.sort(unitList, UnitModel.shortList)
        val unitAdapter = AdapterECommerceUnit(
            this,
            R.layout.layout_ecommerce_unit,
            unitList
        )
        autoCompleteUnit.setAdapter(unitAdapter)
        // Touching opens the flat drop-down without typing; returning false leaves the touch
        // unconsumed.
        autoCompleteUnit.setOnTouchListener { v, event ->
            autoCompleteUnit.showDropDown()
            false
        }
        // Without this removal, each block pick would stack one more watcher on the same field.
        unitTextWatcher?.let { autoCompleteUnit.removeTextChangedListener(it) }
        unitTextWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit, including the text replacement from a pick, clears the flag before the
                // item listener sets it again.
                isSelectUnit = false
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Same double-space collapsing as on the block field.
                if (autoCompleteUnit.text.toString().contains("  ")) {
                    autoCompleteUnit.setText(autoCompleteUnit.text.toString().replace("  ", " "))
                    autoCompleteUnit.setSelection(autoCompleteUnit.text.length)
                }
            }
        }
        autoCompleteUnit.addTextChangedListener(unitTextWatcher!!)


        // Assigning replaces the listener set by any earlier block pick, so only one is ever
        // active.
        autoCompleteUnit.onItemClickListener =
            (AdapterView.OnItemClickListener { parent, _, position, _ ->
                val model = parent.getItemAtPosition(position) as UnitModel
                // Stores the flat id and then reloads, converting the displayed date back to
                // "yyyy-MM-dd" for the request.
                visitorUnitId = model.unit_id.toString()
                isSelectUnit = true

                val format3 = SimpleDateFormat("MMMM dd, yyyy")
                val format2 = SimpleDateFormat("yyyy-MM-dd")
                val endDate3 = format3.parse(et_selectDate.text.toString())
                val profDateEnd2 = format2.format(endDate3)
                selectDATE = profDateEnd2.toString()

                loadVisitorLog(selectDATE, visitorUnitId)
            })


    }

    @SuppressLint("SimpleDateFormat")
    private fun getCurrentTimeStamp(): String {
        // Today's date in the display format, with the month name in the default locale.
        return SimpleDateFormat("MMMM dd, yyyy").format(Date())
    }

    @SuppressLint("SimpleDateFormat")
    private fun showCurrentDate() {
        // Shows the spinner even before the network check in loadVisitorLog.
        progressBar.visibility = View.VISIBLE
        et_selectDate.setText(getCurrentTimeStamp())
        val format3 = SimpleDateFormat("MMMM dd, yyyy")
        val format2 = SimpleDateFormat("yyyy-MM-dd")
        // Parses today's display string back to build selectDATE in "yyyy-MM-dd" form.
        val endDate3 = format3.parse(getCurrentTimeStamp().toString())
        val profDateEnd2 = format2.format(endDate3!!)
        selectDATE = profDateEnd2.toString()
        // No flat has been chosen yet, so the request carries an empty unit id.
        loadVisitorLog(profDateEnd2.toString(), visitorUnitId)
    }

    /**
     * Starts a fresh load for one date and unit. The shared list is cleared and the adapter told
     * before the request, so old rows disappear. The presenter answers via onSuccessLog,
     * onEmptyLog, onErrorLog or onForceLogout. When offline, only a snackbar is shown and the list
     * is left untouched.
     */
    fun loadVisitorLog(date: String, unit_id: String) {
        var userToken = SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        if (Util.isNetworkAvailable(this)) {
            progressBar.visibility = View.VISIBLE
            // The first call comes from showCurrentDate before loadBlock creates the list, so the
            // list is created here.
            if (visitorApprovedList == null) visitorApprovedList = ArrayList()
            visitorApprovedList!!.clear()
            visitorLogAdapterOBJ?.notifyDataSetChanged()
            val obj = JSONObject()
            // The request body is just {"date": date}. The org.json object is turned into a Gson
            // JsonObject by re-parsing its string form.
            obj.accumulate("date", date)
            val jsonParser = JsonParser()
            val bodyobj = jsonParser.parse(obj.toString()).asJsonObject
            VisitorLogPresenter().visitorLog(
                this,
                userToken,
                unit_id,
                "REGULAR",
                bodyobj,
                this
            )


        } else {
            showSnackBar(this.resources.getString(R.string.no_internet))
        }

    }

    /**
     * Posted to the UI thread because it touches views. Each success builds a new adapter and
     * layout manager, so the list starts again from the top.
     */
    override fun onSuccessLog(visitor_logs: ArrayList<VisitorInsideLogs>, cursors: Cursors) {
        ThreadUtils.runOnUiThread(Runnable {
            // Stores the paging state; the load-more listener reads these fields only when it
            // fires, so it always uses the newest cursor.
            hasNEXT = cursors.hasNext
            cursorAFTER = cursors.after
            progressBar.visibility = View.INVISIBLE
            visitorApprovedList!!.clear()
            visitorApprovedList!!.addAll(visitor_logs)
            visitorLogAdapterOBJ = RegularVisitorLogAdapter(this, visitorApprovedList!!, this)
            val manager7 = LinearLayoutManager(this)
            manager7.orientation = LinearLayoutManager.VERTICAL
            recyclerList.layoutManager = manager7
            recyclerList.adapter = visitorLogAdapterOBJ
            visitorLogAdapterOBJ!!.notifyDataSetChanged()
            visitorLogAdapterOBJ!!.setLoadMoreListener(object :
                RegularVisitorLogAdapter.OnLoadMoreListener {
                override fun onLoadMore() {
                    // Posting defers loadMore, and its placeholder insert, until after the
                    // RecyclerView's current pass, instead of changing the adapter inside it.
                    recyclerList.post(Runnable {
                        if (Util.isNetworkAvailable(this@RegularVisitorLogActivity)) {
                            if (hasNEXT) {
                                loadMore(cursorAFTER, selectDATE, visitorUnitId)
                            }
                        } else {
                            showSnackBar(resources.getString(R.string.no_internet))
                        }
                    })
                }
            })
        })

    }

    /**
     * Fetches the next page. It first appends a placeholder row built from zeros and empty
     * strings. onSuccessLogPagination removes the last row before adding the new page, so exactly
     * one placeholder must sit at the end while a request is out.
     */
    fun loadMore(cursorAFTER: String, date: String, unitId: String) {
        var userToken = SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        var visitor = Visitor(0, "", "", "", "", "", "")
        var block = VisitorInsideBlock("")
        var visitorUnit = VisitorUnit("", "", "", 0, "", 0, block)
        var visitorGatePassUnit = VisitorGatePassUnit("")
        var visitorGatePass = VisitorGatePass(0, "", "", "", visitorGatePassUnit)
        var visitor_unit_associations = VisitorUnitAssociations("", visitorUnit)
        var visitorUnitAssociations: ArrayList<VisitorUnitAssociations> =
            ArrayList<VisitorUnitAssociations>()
        var visitorGatePasses: ArrayList<VisitorGatePass> = ArrayList<VisitorGatePass>()
        visitorGatePasses.add(visitorGatePass)
        visitorUnitAssociations.add(visitor_unit_associations)
        var visitorLogsOBJ = VisitorInsideLogs(
            0,
            "",
            "",
            "",
            "",
            "",
            0,
            "",
            "",
            visitor,
            visitorUnitAssociations,
            visitorGatePasses
        )
        val obj = JSONObject()
        obj.accumulate("date", date)
        val jsonParser = JsonParser()
        val bodyobj = jsonParser.parse(obj.toString()).asJsonObject

        // Appends the placeholder. With 10 rows, it is inserted at index 10 and the list grows to
        // 11.
        visitorApprovedList!!.add(visitorLogsOBJ)
        visitorLogAdapterOBJ!!.notifyItemInserted(visitorApprovedList!!.size - 1)
        // Same body as a fresh load, plus cursorAFTER; results arrive in onSuccessLogPagination.
        VisitorLogPresenter().visitorLogPagination(
            this,
            userToken,
            unitId,
            "REGULAR",
            cursorAFTER,
            bodyobj,
            this
        )

    }

    /*** Regular Visit*/

    override fun onClickRecyclerView(visitorInsideLogs: VisitorInsideLogs, position: Int) {

    }

    /**
     * Shows an empty list for a date or flat with no visits. A new empty adapter replaces the old
     * one, so no stale rows stay on screen, and the message is shown as a snackbar.
     */
    override fun onEmptyLog(message: String) {
        visitorApprovedList!!.clear()
        visitorLogAdapterOBJ = RegularVisitorLogAdapter(this, visitorApprovedList!!, this)
        val manager7 = LinearLayoutManager(this)
        manager7.orientation = LinearLayoutManager.VERTICAL
        recyclerList.layoutManager = manager7
        recyclerList.adapter = visitorLogAdapterOBJ
        visitorLogAdapterOBJ!!.notifyDataSetChanged()
        progressBar.visibility = View.INVISIBLE
        showSnackBar(message)
    }

    /**
     * Only hides the spinner and shows the message; for a fresh load the list was already cleared
     * in loadVisitorLog.
     */
    override fun onErrorLog(error_message: String) {
        progressBar.visibility = View.INVISIBLE
        showSnackBar(error_message)
    }

    /**
     * The cursor is updated first, so the next load-more continues from this page. The size check
     * stops removeAt from running on an empty list.
     */
    override fun onSuccessLogPagination(visitor_logs: ArrayList<VisitorInsideLogs>, cursors: Cursors) {
        hasNEXT = cursors.hasNext
        cursorAFTER = cursors.after

        if (visitorApprovedList!!.size != 0) {
            try {
                // Removes the placeholder added by loadMore. Example: 10 rows plus the placeholder
                // make 11; after removal, start is 10, and a page of 5 is announced as 5 rows
                // inserted from index 10.
                visitorApprovedList!!.removeAt(visitorApprovedList!!.size - 1)
                visitorLogAdapterOBJ!!.notifyDataChanged()
                val start = visitorApprovedList!!.size
                visitorApprovedList!!.addAll(visitor_logs)
                visitorLogAdapterOBJ!!.notifyItemRangeInserted(
                    start,
                    visitor_logs.size
                )
            } catch (e: java.lang.Exception) {

            }
        }
    }

    /**
     * Shows the given unit associations in a cancelable dialog with its own list. The no-title
     * feature is requested before the view is set and the dialog shown, since window features must
     * be requested before content is added.
     */
    override fun onSuccessRegularVisitList(visitor_unit_associations: ArrayList<VisitorUnitAssociations>) {
        val alertDialog = AlertDialog.Builder(this).create()
        val factory = LayoutInflater.from(this)
        val dialogView: View = factory.inflate(R.layout.dialog_list_regular_units, null)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setCancelable(true)

        val recycler = dialogView.findViewById<View>(R.id.recycler) as RecyclerView
        var adapter = RegularVisitorVisitStatusAdapter(this, visitor_unit_associations)
        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycler.setLayoutManager(manager)
        recycler.setAdapter(adapter)
        adapter.notifyDataChanged()
        alertDialog.setView(dialogView)
        alertDialog.show()
    }

    /**
     * Ends the session: hides the spinner, shows the message, stops MyService and clears both
     * preference stores. It then opens LoginActivity and finishes this screen so Back does not
     * return here.
     */
    override fun onForceLogout(message: String) {
        progressBar.visibility = View.INVISIBLE
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        stopService(Intent(this, MyService::class.java))
        SharedPreferenceHelper(this).clearPreference()
        SharedPref(this).clearShared()
        SharedPref(this).clearShared()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()

    }

    /**
     * Looks for the toolbar child TextView whose text equals the toolbar title and gives it the
     * Montserrat asset font. It stops at the first match.
     */
    private fun toolbarFont(context: Activity) {
        val toolbar1 = findViewById<View>(R.id.toolbar) as Toolbar
        val childCount = toolbar1.childCount
        for (i in 0 until childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                val myCustomFont = Typeface.createFromAsset(
                    context.assets,
                    "fonts/Montserrat-Medium.ttf"
                )
                val tv1 = view
                if (tv1.text == toolbar1!!.title) {
                    tv1.typeface = myCustomFont
                    break
                }
            }
        }
    }

    /**
     * The toolbar's up arrow behaves like the Back key; any other item goes to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId === android.R.id.home) {
            super@RegularVisitorLogActivity.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }


}
