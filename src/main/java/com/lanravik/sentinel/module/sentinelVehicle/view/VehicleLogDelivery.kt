/*
 * Shows the delivery vehicle log for one day, optionally narrowed to one flat, and pages through
 * it. When the view is created it fills the date field with today, requests that day's log and
 * builds a block picker from the stored property information. Picking a block fills the flat
 * picker, and picking a flat or a new date sends a fresh request through VehicleLogPresenter with
 * the kind "DELIVERY". The presenter answers through this fragment's callbacks, which share
 * selectDATE, visitorUnitId, cursorAFTER, hasNEXT and visitorApprovedList with the paging code.
 * loadMore adds a footer row before asking for the next page, and the pagination or error callback
 * removes that row again.
 */
package com.lanravik.sentinel.module.sentinelVehicle.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.MyService
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.block.adapter.BlockAdapter
import com.lanravik.sentinel.module.block.model.BlockModel
import com.lanravik.sentinel.module.block.model.UnitModel
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.InstantAutoComplete
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.sentinelDelivery.adapter.AdapterECommerceUnit
import com.lanravik.sentinel.module.sentinelDelivery.inter.ICallBackDeliveryVisitLog
import com.lanravik.sentinel.module.sentinelDelivery.model.ModelAddBlockUnit
import com.lanravik.sentinel.module.sentinelRegularVisitor.adapter.RegularVisitorVisitStatusAdapter
import com.lanravik.sentinel.module.sentinelVehicle.adapter.VehicleLogDeliveryAdapter
import com.lanravik.sentinel.module.sentinelVehicle.presenter.VehicleLogPresenter
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackVisitorLog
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
import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the callback target for both interfaces, so the presenter reports log results, empty
 * results, errors, unit details and forced logout back here.
 */
class VehicleLogDelivery : Fragment(), ICallBackVisitorLog, ICallBackDeliveryVisitLog {

    /**
     * The one list the row adapter is built on, created in loadBlock; onSuccessLog clears and
     * refills it in place, and while a page is loading its last item is the placeholder added by
     * loadMore.
     */
    internal var visitorApprovedList: ArrayList<VisitorInsideLogs>? = null
    /**
     * Copied from cursors.hasNext on every full or paged result; the load-more listener asks for
     * another page only while this is true.
     */
    internal var hasNEXT: Boolean = false
    /**
     * True from loadMore until a pagination result, an empty result or an error arrives;
     * onErrorLog uses it to decide whether the last row is the placeholder to remove.
     */
    private var isLoadingMore = false
    /**
     * Kept so initUnitData can detach the watcher it added on an earlier block choice before
     * adding a new one, so watchers do not pile up on the flat field.
     */
    private var unitTextWatcher: TextWatcher? = null
    internal var visitorLogAdapterOBJ: VehicleLogDeliveryAdapter? = null

    /**
     * Set true only by a pick from the block dropdown, and cleared by any later edit of the block
     * text.
     */
    private var isSelectBlock = false
    /**
     * Set true only by a pick from the flat dropdown, and cleared by any later edit of the flat
     * text.
     */
    private var isSelectUnit = false

    private var unitBlockListOBJ = ArrayList<ModelAddBlockUnit>()
    /**
     * The chosen flat id as a string, or empty when no flat is chosen; it is sent as unit_id on
     * every full and paged request and cleared whenever the block text changes.
     */
    internal var visitorUnitId = ""
    /**
     * The after cursor from the last response, passed to vehicleLogPagination to get the next
     * page.
     */
    internal var cursorAFTER = ""
    /**
     * The current day in yyyy-MM-dd form, updated whenever a request starts, so that load-more
     * pages stay on the same day as the list they extend.
     */
    internal var selectDATE = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.content_vehicle_log, container, false)
    }

    /**
     * initLoadLog reads views through view!!, so it must run here, after the layout exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLoadLog()
    }

    @SuppressLint("SimpleDateFormat")
    private fun initLoadLog() {
        showCurrentDate()
        loadBlock()
        // Opens the date dialog on finger-up; returning false lets the field's normal touch
        // handling still run.
        view!!.findViewById<CustomEditText>(R.id.et_selectDate).setOnTouchListener(object: View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    // A DatePicker is built here only to read its initial day, month and year,
                    // which become the dialog's starting date.
                    val date: DatePicker = DatePicker(activity)
                    val date1: Int = date.getDayOfMonth()
                    val date2: Int = date.getMonth()
                    val date3: Int = date.getYear()
                    val onDateListener: DatePickerDialog.OnDateSetListener =
                        object : DatePickerDialog.OnDateSetListener {
                            override fun onDateSet(view: DatePicker, Year: Int, Month: Int, dayOfMonth: Int) {
                                // Month comes zero-based, so it is written plus one; the unpadded
                                // month and day still parse under yyyy-MM-dd.
                                val outPut: String = Year.toString() + "-" + (Month + 1) + "-" + dayOfMonth

                                val fromFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                                val toFormat: SimpleDateFormat = SimpleDateFormat("MMMM dd, yyyy")
                                val convertDate: Date = fromFormat.parse(outPut)
                                val toDateVal: String = toFormat.format(convertDate)

                                // The field shows the long form, for example "MMMM dd, yyyy",
                                // which every other date read in this class expects.
                                getView()!!.findViewById<CustomEditText>(R.id.et_selectDate).setText(toDateVal)

                                val format_FROM: SimpleDateFormat = SimpleDateFormat("MMMM dd, yyyy")
                                val format_TO: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

                                // Reading the field back yields the zero-padded yyyy-MM-dd string
                                // the request needs.
                                val date = format_FROM.parse(getView()!!.findViewById<CustomEditText>(R.id.et_selectDate).getText().toString())
                                val output = format_TO.format(date)

                                // selectDATE is stored before the request so later loadMore calls
                                // use the new day; the current flat filter is kept.
                                selectDATE = output
                                loadVehicleLog(output, visitorUnitId)
                            }
                        }

                    val datePicker: DatePickerDialog =
                        DatePickerDialog(activity!!, R.style.DialogTheme, onDateListener, date3, date2, date1)
                    datePicker.show()
                    val picker: DatePicker = datePicker.getDatePicker()
                    // Set after show; days after today cannot be picked.
                    picker.setMaxDate(System.currentTimeMillis())
                }
                return false
            }
        })
    }

    @SuppressLint("SimpleDateFormat")
    private fun showCurrentDate() {
        view!!.findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.VISIBLE)
        view!!.findViewById<CustomEditText>(R.id.et_selectDate).setText(getCurrentTimeStamp())
        val format_FROM: SimpleDateFormat = SimpleDateFormat("MMMM dd, yyyy")
        val format_TO: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Both formats use the default locale, so the text written by getCurrentTimeStamp parses
        // back with the same pattern.
        val date = format_FROM.parse(getCurrentTimeStamp())
        val DATE: String = format_TO.format(date)
        selectDATE = DATE
        loadVehicleLog(DATE, visitorUnitId)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getCurrentTimeStamp(): String {
        val dateFormat: SimpleDateFormat = SimpleDateFormat("MMMM dd, yyyy")
        return dateFormat.format(Date())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun loadBlock() {
        unitBlockListOBJ = ArrayList()
        visitorApprovedList = ArrayList()

        val sharedPref: SharedPref = SharedPref(activity!!)
        val propertyInfoList: JSONArray = JSONArray(sharedPref.propertyInformation)

        //BLOCK ARRAY LIST COLLECT
        var blockList = ArrayList<BlockModel>()
        // The TreeSet drops blocks that its comparison ranks as equal, then the list is re-sorted
        // with BlockModel.shortList.
        var treeSetBlock = TreeSet<BlockModel>()

        for (i in 0 until propertyInfoList.length()) {
            val obs: JSONObject = propertyInfoList.getJSONObject(i)
            val id: Int = obs.getInt("id")
            val property_id: Int = obs.getInt("property_id")
            val block_name: String = obs.getString("block_name")
            val array: JSONArray = obs.getJSONArray("units")
            if (array.length() != 0) {
                val insertBlock: BlockModel = BlockModel()
                insertBlock.id = id
                insertBlock.propertyId = property_id
                insertBlock.blockName = block_name
                // Each block keeps its own units array, which initUnitData reads when the block is
                // picked.
                treeSetBlock.add(BlockModel(id, property_id, block_name, array))
            }
        }
        blockList.addAll(treeSetBlock)
        // The TreeSet order is replaced by BlockModel.shortList order for display.
        Collections.sort(blockList, BlockModel.shortList)
        //Block adapter for the block picker
        var adapter: BlockAdapter = BlockAdapter(activity!!, R.layout.block_layout, blockList)
        view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).setAdapter(adapter)
        adapter.notifyDataSetChanged()

        view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).setOnTouchListener(object: View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Every touch opens the dropdown; returning false keeps normal typing and cursor
                // handling.
                view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).showDropDown()
                return false
            }
        })

        view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            // Any edit to the block text drops the flat filter and disables the flat field, so
            // visitorUnitId never points into a block other than the one shown; the list is not
            // reloaded here.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSelectBlock = false
                visitorUnitId = ""
                view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setText("")
                view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setHint("Flat")
                view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setDropDownHeight(0)
                view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setEnabled(false)
            }
            override fun afterTextChanged(s: Editable) {
                // setText runs this watcher again, so a run of spaces shrinks on each pass until
                // none are doubled, for example three spaces become two, then one; the cursor is
                // then moved to the end.
                if(view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).text.toString().contains("  ")) {
                    view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).setText(view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).text.toString().replace("  "," "))
                    view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).setSelection(view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).text.length)
                }
            }
        })

        // AutoCompleteTextView puts the chosen text into the field before calling this listener,
        // so the clearing done in onTextChanged runs first and isSelectBlock ends up true.
        view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).setOnItemClickListener(AdapterView.OnItemClickListener { parent, _, position, _ ->
            val selectedPoi: BlockModel = parent.getItemAtPosition(position) as BlockModel
            isSelectBlock = true
            // array was given to the BlockModel constructor in loadBlock, so it is set for any
            // block in the dropdown.
            initUnitData(selectedPoi.array!!)
            view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).showDropDown()
        })
    }

    @SuppressLint("ClickableViewAccessibility", "SimpleDateFormat")
    private fun initUnitData(jsonArray: JSONArray) {
        view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setEnabled(true)
        // Undoes the zero dropdown height set when the block text changed.
        view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        //UNIT ARRAY LIST COLLECT
        var unitList = ArrayList<UnitModel>()
        var treeSetUnit = TreeSet<UnitModel>()

        for (i in 0 until jsonArray.length()) {
            val obs: JSONObject = jsonArray.getJSONObject(i)
            val id: Int = obs.getInt("id")
            val unit_no: String = obs.getString("unit_no")
            val approval_status: Int = obs.getInt("approval_status")
            val lockdown_status: String = obs.getString("lockdown_status")
            if(!TextUtils.isEmpty(unit_no.trim())) {
                val insertUtil: UnitModel = UnitModel()
                insertUtil.unit_id = id
                insertUtil.unit_no = unit_no
                insertUtil.lockdown_status = lockdown_status
                treeSetUnit.add(UnitModel(id, unit_no, lockdown_status, approval_status, obs))
            }
        }
        unitList.addAll(treeSetUnit)
        Collections.sort(unitList, UnitModel.shortList)
        //UnitModel adapter for Ecommerce Units
        var adapter: AdapterECommerceUnit = AdapterECommerceUnit(activity!!, R.layout.layout_ecommerce_unit, unitList)
        view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setAdapter(adapter)

        view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setOnTouchListener(object: View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).showDropDown()
                return false
            }
        })

        // Removes the watcher from an earlier block choice, because this method runs again for
        // every block picked.
        unitTextWatcher?.let { view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).removeTextChangedListener(it) }
        unitTextWatcher = object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Typing in the flat field does not clear visitorUnitId, so the last picked flat
                // keeps filtering requests until the block text changes.
                isSelectUnit = false
            }
            override fun afterTextChanged(s: Editable) {
                if(view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).text.toString().contains("  ")) {
                    view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setText(view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).text.toString().replace("  "," "))
                    view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setSelection(view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).text.length)
                }
            }
        }
        view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).addTextChangedListener(unitTextWatcher!!)

        // Picking a flat stores its id and reloads the log for the day now in the date field.
        view!!.findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setOnItemClickListener(AdapterView.OnItemClickListener { parent, _, position, _ ->
            val selectedPoi: UnitModel = parent.getItemAtPosition(position) as UnitModel
            visitorUnitId = selectedPoi.unit_id.toString()
            isSelectUnit = true

            val format_FROM: SimpleDateFormat = SimpleDateFormat("MMMM dd, yyyy")
            val format_TO: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date = format_FROM.parse(view!!.findViewById<CustomEditText>(R.id.et_selectDate).getText().toString())
            val DATE: String = format_TO.format(date)
            selectDATE = DATE
            loadVehicleLog(DATE, visitorUnitId)
        })
    }

    /**
     * Reads the access token, and when the network is up sends {"date": date} for the given flat
     * with kind "DELIVERY"; the answer comes back through onSuccessLog, onEmptyLog, onErrorLog or
     * onForceLogout.
     */
    internal fun loadVehicleLog(date: String, unit_id: String) {
        val mContext: Context = activity!!
        val sharedPref: SharedPreferenceHelper = SharedPreferenceHelper(mContext!!)
        val token = sharedPref.getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)

        if (Util.isNetworkAvailable(mContext)) {
            view!!.findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.VISIBLE)

            val jsonObject = JSONObject()
            // On a new object, accumulate just stores the value under "date".
            jsonObject.accumulate("date", date)

            // The org.json body is parsed again into a Gson JsonElement because the presenter
            // takes a Gson JsonObject.
            val jsonArray: JsonElement = JsonParser().parse(jsonObject.toString())
            val vehicleLogPresenterOBJ: VehicleLogPresenter = VehicleLogPresenter()
            vehicleLogPresenterOBJ.vehicleLog(mContext!!, token, unit_id, "DELIVERY", jsonArray.getAsJsonObject(), this!!)
        } else {
            // Offline, no request is sent and the progress bar is hidden.
            view!!.findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.INVISIBLE)
            showSnackBar(resources.getString(R.string.no_internet))
        }
    }

    /**
     * Hides the keyboard and shows a snackbar on ll_root; the cast requires the host activity to
     * be VehicleLogActivity, or a ClassCastException is thrown.
     */
    internal fun showSnackBar(message: String) {
        val commonStaticClass: CommonStaticClass= CommonStaticClass()
        commonStaticClass.hideKeyboardView(activity!! as VehicleLogActivity)

        val commonSnackBar: CommonSnackBar = CommonSnackBar()
        commonSnackBar.setSnackBar(activity!!, view!!.findViewById<LinearLayout>(R.id.ll_root), message)
    }

    /**
     * Handles page one of a result: updates the cursor state and swaps the list contents inside a
     * runOnUiThread block. A new adapter and layout manager are set each time, so the list is
     * shown from the top and the load-more listener is attached again to the new adapter.
     */
    override fun onSuccessLog(visitor_logs: ArrayList<VisitorInsideLogs>, cursors: Cursors) {
        ThreadUtils.runOnUiThread(object : Runnable {
            override fun run() {
                isLoadingMore = false
                hasNEXT = cursors.hasNext
                cursorAFTER = cursors.after
                view!!.findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.INVISIBLE)

                visitorApprovedList!!.clear()
                visitorApprovedList!!.addAll(visitor_logs)

                visitorLogAdapterOBJ = VehicleLogDeliveryAdapter(activity!!, visitorApprovedList!!, this@VehicleLogDelivery)
                val mLayoutManager: LinearLayoutManager = LinearLayoutManager(activity!!)
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
                view!!.findViewById<RecyclerView>(R.id.recyclerList).setLayoutManager(mLayoutManager)
                view!!.findViewById<RecyclerView>(R.id.recyclerList).setAdapter(visitorLogAdapterOBJ)
                visitorLogAdapterOBJ!!.notifyDataSetChanged()

                visitorLogAdapterOBJ!!.setLoadMoreListener(object : VehicleLogDeliveryAdapter.OnLoadMoreListener {
                    override fun onLoadMore() {
                        // Posting delays loadMore, whose notifyItemInserted must not run while
                        // RecyclerView is computing a layout or scrolling.
                        view!!.findViewById<RecyclerView>(R.id.recyclerList).post(Runnable {
                            if (Util.isNetworkAvailable(activity!!)) {
                                if (hasNEXT) {
                                    loadMore(cursorAFTER, selectDATE, visitorUnitId)
                                }
                            } else {
                                // Offline, no page is requested, and the list is left as it is.
                                showSnackBar(resources.getString(R.string.no_internet))
                            }
                        })
                    }
                })
            }
        })
    }

    /**
     * Adds a placeholder row as the loading footer, then asks for the page after the cursor for
     * the same day and flat. The placeholder stays last until onSuccessLogPagination or onErrorLog
     * removes it.
     */
    internal fun loadMore(cursorAFTER: String, date: String, unitId: String) {
        val mContext: Context = activity!!
        val sharedPref: SharedPreferenceHelper = SharedPreferenceHelper(mContext!!)
        val token = sharedPref.getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)

        // Placeholder row shown as the loading footer until the next page arrives
        val visitorInsideLogs: VisitorInsideLogs = VisitorInsideLogs(
            0, "", "", "", "",
            "", 0, "", "", Visitor(0, "", "", "", "", "", ""),
            arrayListOf(VisitorUnitAssociations("", VisitorUnit("", "", "", 0, "", 0, VisitorInsideBlock(""))
            )),
            arrayListOf(VisitorGatePass(0, "", "", "", VisitorGatePassUnit("")))
        )
        val jsonObject = JSONObject()
        jsonObject.accumulate("date", date)

        val jsonArray: JsonElement = JsonParser().parse(jsonObject.toString())
        // The placeholder must be added before the request, so that the callbacks can remove the
        // last item and know it is the footer.
        visitorApprovedList!!.add(visitorInsideLogs)
        visitorLogAdapterOBJ!!.notifyItemInserted(visitorApprovedList!!.size - 1)
        isLoadingMore = true

        val vehicleLogPresenterOBJ: VehicleLogPresenter = VehicleLogPresenter()
        vehicleLogPresenterOBJ.vehicleLogPagination(mContext!!, token, unitId, "DELIVERY", cursorAFTER, jsonArray.getAsJsonObject(), this!!)
    }

    /**
     * Clears the list and sets a new empty adapter, so rows from the previous day or flat do not
     * stay on screen; the message is then shown.
     */
    override fun onEmptyLog(message: String) {
        isLoadingMore = false
        visitorApprovedList!!.clear()
        visitorLogAdapterOBJ = VehicleLogDeliveryAdapter(activity!!, visitorApprovedList!!, this@VehicleLogDelivery)
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(activity!!)
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        view!!.findViewById<RecyclerView>(R.id.recyclerList).setLayoutManager(mLayoutManager)
        view!!.findViewById<RecyclerView>(R.id.recyclerList).setAdapter(visitorLogAdapterOBJ)
        visitorLogAdapterOBJ!!.notifyDataSetChanged()

        view!!.findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.INVISIBLE)
        showSnackBar(message)
    }

    /**
     * Removes the footer only while paging. For example, with 21 rows including the footer, index
     * 20 is removed and, since the size is now 20, item 20 is reported removed.
     */
    override fun onErrorLog(error_message: String) {
        if (isLoadingMore && visitorApprovedList!!.size != 0) {
            isLoadingMore = false
            visitorApprovedList!!.removeAt(visitorApprovedList!!.size - 1)
            visitorLogAdapterOBJ!!.notifyItemRemoved(visitorApprovedList!!.size)
        }
        view!!.findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.INVISIBLE)
        showSnackBar(error_message)
    }

    /**
     * Removes the footer and appends the new page. For example, 21 rows including the footer
     * become 20, and a page of 10 makes 30, so the insert is reported from 20 with a count of 10;
     * with an empty list nothing is appended.
     */
    override fun onSuccessLogPagination(visitor_logs: ArrayList<VisitorInsideLogs>, cursors: Cursors) {
        isLoadingMore = false
        hasNEXT = cursors.hasNext
        cursorAFTER = cursors.after

        if(visitorApprovedList!!.size != 0) {
            try {
                visitorApprovedList!!.removeAt(visitorApprovedList!!.size - 1)
                visitorLogAdapterOBJ!!.notifyDataChanged()
                visitorApprovedList!!.addAll(visitor_logs)
                visitorLogAdapterOBJ!!.notifyItemRangeInserted(visitorApprovedList!!.size - visitor_logs.size, visitor_logs.size)
            } catch (e: Exception) {
            }
        }
    }

    //DELIVERY VISITOR LOG STATUS INFO
    override fun onSuccessDeliveryVisitList(visitor_unit_associations: ArrayList<VisitorUnitAssociations>) {
        // Shows the unit associations of one delivery in a cancellable dialog without a title;
        // inside this method the local view refers to the dialog layout, not the fragment's view.
        val alertDialog: AlertDialog = AlertDialog.Builder(activity!! as VehicleLogActivity).create()
        val view: View = LayoutInflater.from(activity!! as VehicleLogActivity).inflate(R.layout.dialog_list_regular_units, null)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setCancelable(true)
        val dialogView: RecyclerView = view.findViewById<RecyclerView>(R.id.recyclerList)
        val regularUnitApproveAdapter: RegularVisitorVisitStatusAdapter = RegularVisitorVisitStatusAdapter(activity!! as VehicleLogActivity, visitor_unit_associations)
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(activity!! as VehicleLogActivity)
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        dialogView.setLayoutManager(mLayoutManager)
        dialogView.setAdapter(regularUnitApproveAdapter)
        regularUnitApproveAdapter.notifyDataChanged()
        alertDialog.setView(view)
        alertDialog.show()
    }

    override fun onForceLogout(message: String) {
        // Clears everything the session used: it stops MyService, clears both preference stores,
        // then opens LoginActivity and finishes the host activity.
        view!!.findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.INVISIBLE)
        Toast.makeText(activity!!, message, Toast.LENGTH_SHORT).show()
        activity!!.stopService(Intent(activity, MyService::class.java))
        val sharedPref: SharedPreferenceHelper = SharedPreferenceHelper(activity!!)
        sharedPref.clearPreference()
        val sharedPrefOBJ: SharedPref = SharedPref(activity!!)
        sharedPrefOBJ.clearShared()
        sharedPrefOBJ.clearShared()
        activity!!.startActivity(Intent(activity!!, LoginActivity::class.java))
        activity!!.finish()
    }

    companion object {
        /**
         * Takes no arguments; all state lives in this fragment's fields and is set up again in
         * onViewCreated.
         */
        fun newInstance(): Fragment {
            return VehicleLogDelivery()
        }
    }
}
