/*
 * Shows one day's commercial vehicle log, optionally narrowed to a single unit chosen through a
 * two-step block-then-unit autocomplete. On start, it sets today's date, sends the first request
 * and fills the block list from stored property JSON. Picking a block fills the unit list; picking
 * a unit or a date sends a new request built from the shared selectDATE, visitorUnitId and
 * isSelectUnit. CommercialLogPresenter answers through the callback methods. A first page rebuilds
 * the adapter and hooks load-more, which appends a placeholder row and asks for the next page
 * using cursorAFTER; the pagination callback swaps the placeholder for the new rows.
 */
package com.lanravik.sentinel.module.sentinelVehicle.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.Toast

import androidx.fragment.app.Fragment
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
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.view.LoginActivity
import com.lanravik.sentinel.module.sentinelDashboard.view.SyncService
import com.lanravik.sentinel.module.sentinelDelivery.adapter.AdapterECommerceUnit
import com.lanravik.sentinel.module.sentinelDelivery.model.ModelAddBlockUnit
import com.lanravik.sentinel.module.sentinelVehicle.adapter.CommercialLogAdapter
import com.lanravik.sentinel.module.sentinelVehicle.inter.ICallBackVehicleLogCommercial
import com.lanravik.sentinel.module.sentinelVehicle.model.CommercialVehicleBlock
import com.lanravik.sentinel.module.sentinelVehicle.model.CommercialVehicleList
import com.lanravik.sentinel.module.sentinelVehicle.model.CommercialVehicleUnit
import com.lanravik.sentinel.module.sentinelVehicle.model.Cursors
import com.lanravik.sentinel.module.sentinelVehicle.presenter.CommercialLogPresenter

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.TreeSet

import kotlinx.android.synthetic.main.content_vehicle_log.*

import org.json.JSONArray
import org.json.JSONObject

class VehicleLogCommercial : Fragment(), ICallBackVehicleLogCommercial {


    /**
     * A new adapter is built on every first-page or empty result; loadMore and the pagination
     * callback dereference it with !!, so paging only works after one of those has run.
     */
    internal var commercialLogAdapter: CommercialLogAdapter? = null
    /**
     * Backing list handed to the adapter and mutated in place; it is created in loadBlock, and the
     * callbacks dereference it with !!, so it must exist before any presenter callback runs.
     */
    internal var vehicleList: ArrayList<CommercialVehicleList>? = null

    /**
     * Copied from the last Cursors received; the load-more listener reads hasNEXT and cursorAFTER
     * when it fires, so both must reflect the most recent page.
     */
    internal var hasNEXT: Boolean = false
    private var isSelectBlock: Boolean = false
    /**
     * True only after an item is picked from the unit dropdown; any edit to the unit text resets
     * it, and requests send unit_id only while it is true and the unit text is non-empty.
     */
    private var isSelectUnit: Boolean = false
    /**
     * Empty until a unit is picked and never cleared afterwards; a stale id is not sent, because
     * isSelectUnit is false by then.
     */
    internal var visitorUnitId: String = ""

    internal var cursorAFTER: String = ""
    /**
     * Always in yyyy-MM-dd form, derived from the date field's "MMMM dd, yyyy" text; load-more
     * reuses it for later pages.
     */
    internal var selectDATE: String = ""

    private var unitBlockListOBJ = ArrayList<ModelAddBlockUnit>()
    /**
     * Kept so initUnitData can remove the previous watcher before adding a new one; without this,
     * every block pick would stack one more watcher on the unit field.
     */
    private var unitTextWatcher: TextWatcher? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.content_vehicle_log, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLoadLog()
    }

    @SuppressLint("SimpleDateFormat")
    private fun initLoadLog() {
        // Runs before loadBlock, so the first request goes out with isSelectUnit still false,
        // meaning it has no unit filter.
        showCurrentDate()
        loadBlock()

        // Opens the picker on ACTION_UP only; returning false leaves the touch unconsumed, so the
        // EditText still handles it normally.
        et_selectDate.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {

                    // Created only to read today's year, month and day as the dialog's starting
                    // values.
                    val currentDate = DatePicker(activity)
                    val datePickerDialog = DatePickerDialog(
                            activity!!,
                            R.style.DialogTheme,
                            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->

                                val dateInString = "$year-${month + 1}-$dayOfMonth"
                                val dateStr = SimpleDateFormat("yyyy-MM-dd")
                                val dateFull = SimpleDateFormat("MMMM dd, yyyy")
                                val date: Date = dateStr.parse(dateInString)!!
                                et_selectDate.setText(dateFull.format(date))

                                val dateFull2 = SimpleDateFormat("MMMM dd, yyyy")
                                val dateStr2 = SimpleDateFormat("yyyy-MM-dd")
                                // Parses the displayed text back, so selectDATE always matches
                                // what the field shows; both steps use the default locale's month
                                // names.
                                val date2 = dateFull2.parse(et_selectDate.text.toString())!!
                                selectDATE = dateStr2.format(date2)

                                // Refetches for the new date while keeping the current unit
                                // filter, if one is active.
                                loadVehicleLog(selectDATE, visitorUnitId)

                            }, currentDate.year
                            , currentDate.month
                            , currentDate.dayOfMonth)

                    datePickerDialog.show()

                    val datePicker = datePickerDialog.datePicker
                    // Set after show(), limiting selection to today and earlier.
                    datePicker.maxDate = System.currentTimeMillis()
                }
            }
            false
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun showCurrentDate() {
        et_selectDate.setText(getCurrentTimeStamp())
        val dateFull = SimpleDateFormat("MMMM dd, yyyy")
        val dateStr = SimpleDateFormat("yyyy-MM-dd")
        // The same round trip as the picker: today is formatted for display, then parsed back into
        // yyyy-MM-dd for selectDATE.
        val date = dateFull.parse(getCurrentTimeStamp())!!
        selectDATE = dateStr.format(date)

        loadVehicleLog(selectDATE, visitorUnitId)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getCurrentTimeStamp(): String {
        val dateFormat = SimpleDateFormat("MMMM dd, yyyy")
        return dateFormat.format(Date()) // Current date
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun loadBlock() {
        unitBlockListOBJ = ArrayList()
        vehicleList = ArrayList()

        // The stored string must be a JSON array whose elements each have id, property_id,
        // block_name and units; a missing key makes getInt, getString or getJSONArray throw
        // JSONException.
        val propertyOBJ = SharedPref(activity!!).propertyInformation
        val jsonObj = JSONArray(propertyOBJ)

        val blockList = ArrayList<BlockModel>()
        val finalDataSet = TreeSet<BlockModel>()

        for (i in 0 until jsonObj.length()) {

            val objectId = jsonObj.getJSONObject(i)
            val id = objectId.getInt("id")
            val property_id = objectId.getInt("property_id")
            val block_name = objectId.getString("block_name")
            val unitArray = objectId.getJSONArray("units")

            // Blocks with an empty units array are left out of the dropdown.
            if (unitArray.length() != 0) {
                BlockModel().also {
                    it.id = id
                    it.propertyId = property_id
                    it.blockName = block_name
                }
                // The TreeSet drops entries that BlockModel's ordering treats as equal before the
                // list is sorted with shortList.
                finalDataSet.add(BlockModel(id, property_id, block_name, unitArray))
            }
        }
        blockList.addAll(finalDataSet)
        Collections.sort(blockList, BlockModel.shortList)
        val adapter: BlockAdapter? = BlockAdapter(activity!!, R.layout.block_layout, blockList)
        autoCompleteBlock?.setAdapter(adapter) // block adapter responsible for display list
        adapter!!.notifyDataSetChanged()

        // Shows all blocks on any touch, not only after typing; returning false lets the field
        // still take focus and place the cursor.
        autoCompleteBlock!!.setOnTouchListener { _, _ ->
            autoCompleteBlock!!.showDropDown()
            false
        }

        autoCompleteBlock.addTextChangedListener(object : TextWatcher {
            // Any change to the block text clears, hides and disables the unit field. Clearing the
            // unit text also fires the unit watcher, if one is attached, which resets
            // isSelectUnit, so later requests drop the unit filter until a unit is picked again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSelectBlock = false
                autoCompleteUnit.setText("")
                autoCompleteUnit.hint = "Flat"
                autoCompleteUnit.dropDownHeight = 0
                autoCompleteUnit.isEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                // Collapses double spaces. setText re-enters both callbacks, so a run of three
                // spaces becomes two and then one on the next pass, and the loop stops once no "
                // " remains; setSelection puts the cursor back at the end.
                if (autoCompleteBlock.text.toString().contains("  ")) {
                    autoCompleteBlock.setText(autoCompleteBlock.text.toString().replace("  ", " "))
                    autoCompleteBlock.setSelection(autoCompleteBlock.text.length)
                }
            }
        })


        autoCompleteBlock.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Choosing an item replaces the block text first, which fires onTextChanged and
                // disables the unit field; initUnitData below re-enables it.
                val model = parent.getItemAtPosition(position) as BlockModel
                isSelectBlock = true
                initUnitData(model.array)
                autoCompleteUnit.showDropDown()
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility", "SimpleDateFormat")
    private fun initUnitData(jsonArray: JSONArray?) {
        // Undoes the block watcher's state: that watcher set dropDownHeight to 0, which would keep
        // the unit list hidden.
        autoCompleteUnit.isEnabled = true
        autoCompleteUnit.dropDownHeight = RecyclerView.LayoutParams.WRAP_CONTENT

        val unitList = ArrayList<UnitModel>()
        val finalDataSet = TreeSet<UnitModel>()
        // A null units array throws here; each element needs id, unit_no, approval_status and
        // lockdown_status, or a JSONException is thrown.
        for (i in 0 until jsonArray!!.length()) {
            val obj = jsonArray.getJSONObject(i)
            val id = obj.getInt("id")
            val unit_no = obj.getString("unit_no")
            val approval_status = obj.getInt("approval_status")
            val lockdown_status = obj.getString("lockdown_status")

            // Units whose number is blank after trimming are skipped.
            if (!TextUtils.isEmpty(unit_no.trim())) {
                UnitModel().also {
                    it.unit_id = id
                    it.unit_no = unit_no
                    it.lockdown_status = lockdown_status
                }
                // As with blocks, the TreeSet removes units that UnitModel's ordering treats as
                // equal, and unitList is then sorted by shortList.
                finalDataSet.add(UnitModel(id, unit_no, lockdown_status, approval_status, obj))
            }
        }
        unitList.addAll(finalDataSet)
        Collections.sort(unitList, UnitModel.shortList)

        val adapter = AdapterECommerceUnit(activity!!, R.layout.layout_ecommerce_unit, unitList)
        autoCompleteUnit.setAdapter(adapter) // unit adapter responsible for display list

        autoCompleteUnit!!.setOnTouchListener { _, _ ->
            autoCompleteUnit!!.showDropDown()
            false
        }

        // Detaches the watcher from the previous block's setup before attaching a new one.
        unitTextWatcher?.let { autoCompleteUnit.removeTextChangedListener(it) }
        val unitWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Typing, clearing or the double-space cleanup all count as deselecting the unit.
                isSelectUnit = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                if (autoCompleteUnit.text.toString().contains("  ")) {
                    autoCompleteUnit.setText(autoCompleteUnit.text.toString().replace("  ", " "))
                    autoCompleteUnit.setSelection(autoCompleteUnit.text.length)
                }
            }
        }
        unitTextWatcher = unitWatcher
        autoCompleteUnit.addTextChangedListener(unitWatcher)


        autoCompleteUnit.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                val unitModel = parent.getItemAtPosition(position) as UnitModel
                visitorUnitId = unitModel.unit_id.toString()
                isSelectUnit = true

                val dateFull2 = SimpleDateFormat("MMMM dd, yyyy")
                val dateStr2 = SimpleDateFormat("yyyy-MM-dd")
                // Uses the date currently shown, so a picked unit combines with whichever date was
                // last chosen.
                val date2 = dateFull2.parse(et_selectDate.text.toString())!!
                selectDATE = dateStr2.format(date2)

                loadVehicleLog(selectDATE, visitorUnitId)

            }
        }
    }


    /**
     * Sends a first-page request. Without a network it only shows a snackbar; the progress bar and
     * the list stay as they are.
     */
    internal fun loadVehicleLog(date: String, unit_id: String) {
        val preferenceHelper: SharedPreferenceHelper? = SharedPreferenceHelper(activity!!)
        val token = preferenceHelper!!.getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        if (Util.isNetworkAvailable(activity!!)) {
            progressBar.visibility = View.VISIBLE

            val obj = JSONObject()
            // The body always has date; unit_id is added only under the rule below.
            obj.accumulate("date", date)

            if (isSelectUnit) {
                if (!TextUtils.isEmpty(autoCompleteUnit.text.toString())) {
                    obj.accumulate("unit_id", unit_id)
                }
            }

            // Converts the org.json body into the Gson JsonObject that the presenter takes.
            val gsonObject = JsonParser().parse(obj.toString())

            val model = CommercialLogPresenter()
            // The presenter answers through one of this fragment's callbacks: success, empty,
            // error or logout.
            model.commercialVehicleLog(activity!!, token, gsonObject.asJsonObject, this)
        } else {
            showSnackBar(resources.getString(R.string.no_internet))
        }
    }

    internal fun showSnackBar(message: String) {
        // Casts the host to VehicleLogActivity, so this throws ClassCastException if the fragment
        // is hosted by any other activity.
        CommonStaticClass().hideKeyboardView(activity!! as VehicleLogActivity)
        CommonSnackBar().setSnackBar(activity!!, ll_root, message)
    }

    override fun onSuccessVehicleLogCommercial(results: ArrayList<CommercialVehicleList>, cursors: Cursors) {
        // Replaces the whole list with the first page and builds a new adapter and layout manager
        // each time.
        ThreadUtils.runOnUiThread {

            hasNEXT = cursors.hasNext
            cursorAFTER = cursors.after

            progressBar.visibility = View.INVISIBLE
            // Clears and refills the same list instance instead of swapping it, so later paging
            // edits the list the adapter holds.
            vehicleList!!.clear()
            vehicleList!!.addAll(results)

            commercialLogAdapter = CommercialLogAdapter(activity!!, vehicleList!!)
            val mLayoutManager = LinearLayoutManager(activity!!)
            mLayoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerList.layoutManager = mLayoutManager
            recyclerList.adapter = commercialLogAdapter
            commercialLogAdapter!!.notifyDataSetChanged()

            // The listener is attached to each new adapter; post defers the work to a later
            // main-thread pass rather than running it inside the adapter's callback.
            commercialLogAdapter!!.setLoadMoreListener(object : CommercialLogAdapter.OnLoadMoreListener {
                override fun onLoadMore() {
                    recyclerList.post(Runnable {

                        if (Util.isNetworkAvailable(activity!!)) {

                            // When hasNEXT is false, reaching the end does nothing.
                            if (hasNEXT) {
                                loadMore(cursorAFTER, selectDATE, visitorUnitId)
                            }
                        } else
                            showSnackBar(resources.getString(R.string.no_internet))

                    })
                }
            })

        }
    }

    /**
     * Has no network check of its own; the load-more listener checks before calling it.
     */
    internal fun loadMore(cursorAFTER: String, date: String, unitId: String) {
        val preferenceHelper: SharedPreferenceHelper? = SharedPreferenceHelper(activity!!)
        val token = preferenceHelper!!.getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)

        // Placeholder row of zero and empty strings, appended so the adapter shows one extra row;
        // the pagination callback removes the last element on the assumption that it is this row.
        val modelObj = CommercialVehicleList(0,
                "",
                "",
                "",
                "",
                "",
                "",
                CommercialVehicleUnit(
                        "",
                        CommercialVehicleBlock("")
                ))

        val obj = JSONObject()
        obj.accumulate("date", date)

        // Uses the same unit_id rule as loadVehicleLog, so later pages keep the first page's
        // filter.
        if (isSelectUnit)
            if (!TextUtils.isEmpty(autoCompleteUnit.text.toString()))
                obj.accumulate("unit_id", unitId)

        vehicleList!!.add(modelObj)
        commercialLogAdapter!!.notifyItemInserted(vehicleList!!.size - 1)

        val gsonObject = JsonParser().parse(obj.toString())

        val model = CommercialLogPresenter()
        // The cursor goes to the presenter separately from the JSON body.
        model.commercialVehicleLogPaginate(activity!!, token, cursorAFTER, gsonObject.asJsonObject, this)
    }


    override fun onSuccessVehicleLogCommercialPagination(results: ArrayList<CommercialVehicleList>, cursors: Cursors) {

        hasNEXT = cursors.hasNext
        cursorAFTER = cursors.after

        // Guards removeAt against a list that is already empty.
        if (vehicleList!!.size != 0) {
            try {

                // Example: 10 rows plus the placeholder make 11; removing it leaves 10, so start
                // is 10, and 10 new results are reported as inserted at positions 10 to 19.
                vehicleList!!.removeAt(vehicleList!!.size - 1)
                commercialLogAdapter!!.notifyDataChanged()
                val start = vehicleList!!.size
                vehicleList!!.addAll(results)
                commercialLogAdapter!!.notifyItemRangeInserted(start, results.size)

            } catch (e: java.lang.Exception) {
            }
        }
    }


    /**
     * Clears the list and attaches a new adapter with no load-more listener, so nothing pages
     * until a later successful result.
     */
    override fun onEmptyVehicleLogCommercial(s: String) {
        vehicleList!!.clear()
        commercialLogAdapter = CommercialLogAdapter(activity!!, vehicleList!!)
        val mLayoutManager = LinearLayoutManager(activity!!)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerList.layoutManager = mLayoutManager
        recyclerList.adapter = commercialLogAdapter
        commercialLogAdapter!!.notifyDataSetChanged()


        progressBar.visibility = View.INVISIBLE
        showSnackBar(s)
    }

    /**
     * Leaves the current list as it is and only reports the message.
     */
    override fun onErrorVehicleLogCommercial(jsonMessage: String) {
        progressBar.visibility = View.INVISIBLE
        showSnackBar(jsonMessage)
    }

    companion object {

        fun newInstance(): Fragment {
            return VehicleLogCommercial()
        }
    }

    override fun onLogout(jsonMessage: String) {

        progressBar.visibility = View.INVISIBLE

        val pref = SharedPref(context)
        Toast.makeText(activity!!, jsonMessage, Toast.LENGTH_SHORT).show()

        // The flag is read before the stored data is cleared below, which is why this check comes
        // first.
        if (pref.knowlarityCallStatus == "1") {
            activity!!.stopService(Intent(context, SyncService::class.java))
        }

        // Stops MyService in every case, then clears both preference stores and replaces the host
        // with LoginActivity.
        val mIntent = Intent(activity!!, MyService::class.java)
        activity!!.stopService(mIntent)

        SharedPreferenceHelper(activity!!).clearPreference()
        SharedPref(activity!!).clearShared()
        pref.clearShared()
        activity!!.startActivity(Intent(activity!!, LoginActivity::class.java))
        activity!!.finish()
    }
}
