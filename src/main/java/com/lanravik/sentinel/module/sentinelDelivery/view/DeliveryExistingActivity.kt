/*
 * Records a new delivery entry for a visitor who already exists: it shows the visitor passed in
 * the intent, then collects an optional vehicle number, a company picked from stored franchise
 * data, and one or more block and unit pairs picked from stored property data, and submits them
 * through PresenterDeliveryBoy. Picking a block feeds initUnitData, which builds the unit
 * dropdown, and each unit pick goes through addBlockUnit into unitBlockListOBJ, the list shown in
 * gridData and later sent as unit_id. The isSelect flags record whether the current field text
 * came from a dropdown pick, and the text watchers clear them when the user types. The edit icon
 * first asks PresenterVisitorOTP to verify the phone and opens VisitorEditActivity only on
 * success. Server results arrive through the callback methods, which dismiss the shared
 * progressDialog and then either return to DashboardActivity or show an alert.
 */
package com.lanravik.sentinel.module.sentinelDelivery.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.block.adapter.BlockAdapter
import com.lanravik.sentinel.module.block.model.BlockModel
import com.lanravik.sentinel.module.block.model.UnitModel
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.ModelStateList
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.sentinelDelivery.adapter.AdapterBlockUnit
import com.lanravik.sentinel.module.sentinelDelivery.adapter.AdapterECommerceUnit
import com.lanravik.sentinel.module.sentinelDelivery.adapter.FranchiseAdapter
import com.lanravik.sentinel.module.sentinelDelivery.inter.ICallBackUnitList
import com.lanravik.sentinel.module.sentinelDelivery.model.ModelBlockUnit
import com.lanravik.sentinel.module.sentinelDelivery.model.ModelFranchise
import com.lanravik.sentinel.module.sentinelDelivery.presenter.PresenterDeliveryBoy
import com.lanravik.sentinel.module.sentinelVisitorLog.inter.ICallbackOTP
import com.lanravik.sentinel.module.sentinelVisitorLog.presenter.PresenterVisitorOTP
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackExistingVisitor

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.TreeSet

import kotlinx.android.synthetic.main.activity_delivery_existing_visitor.*

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements ICallBackUnitList for the unit grid adapter (removeUnit, callUnit),
 * ICallBackExistingVisitor for the delivery submission result, and ICallbackOTP for the phone
 * verification done before editing.
 */
class DeliveryExistingActivity : BaseActivity(), ICallBackUnitList, ICallBackExistingVisitor, ICallbackOTP {

    /**
     * True only while the block field holds text picked from the block dropdown. Typing in the
     * field resets it to false, and addBlockUnit refuses a unit without it.
     */
    private var isSelectBlock: Boolean = false
    /**
     * Set by the company dropdown pick and never cleared, so once a company has been picked,
     * editing its text afterwards still passes the check in entryProcess.
     */
    private var isSelectFranchise: Boolean = false
    /**
     * True only right after a unit is picked from the dropdown. Any text change in the unit field
     * resets it to false through unitTextWatcher.
     */
    private var isSelectUnit: Boolean = false
    /**
     * Kept so initUnitData can detach the previous watcher before it attaches a new one, which
     * leaves exactly one watcher on the unit field however many blocks are picked.
     */
    private var unitTextWatcher: TextWatcher? = null
    /**
     * Created by initProgress before each request. Callbacks that arrive before any initProgress
     * call would find it uninitialized.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Unit id of the last unit picked from the dropdown. It is used for the duplicate check and
     * stored in each ModelBlockUnit.
     */
    private var visitorUnitId = 0
    private var visitorId: String = ""
    private var visitorFirstName: String = ""
    private var visitorLastName: String = ""
    private var visitorPhone: String = ""
    private var visitorImage: String = ""

    /**
     * Block and unit pairs chosen so far. It backs gridData through adapterBlockUnitOBJ, is saved
     * across recreation, and its unit ids form the unit_id array of the request.
     */
    private var unitBlockListOBJ = ArrayList<ModelBlockUnit>()
    private lateinit var adapterBlockUnitOBJ: AdapterBlockUnit

    /**
     * Holds the tag of the picked franchise, not its company_name, and is sent as
     * ecommerce_category.
     */
    private var companyName: String = ""
    private var visitorBlockName: String = ""
    private var ownerPhoneNumber: String = ""

    private var visitorUnitNo: String = ""

    /**
     * Blocks that have at least one unit, gathered in a TreeSet, so their order and duplicate
     * removal follow the BlockModel comparison.
     */
    private var setBlockListOBJ = TreeSet<BlockModel>()
    private var filterBlockListOBJ = ArrayList<BlockModel>()
    private var filterUnitListOBJ = ArrayList<UnitModel>()
    private lateinit var blockAdapterOBJ: BlockAdapter

    /**
     * Read once on first use and then reused for both the OTP and the delivery requests.
     */
    private val accessToken: String by lazy {
        SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
    }

    /**
     * setSupportActionBar must run before toolbarFont, which looks for the toolbar's title view.
     * initData wires the block, unit and company fields, and vehicleNumber then sets up the state
     * spinner and the three number fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)
        initData()
        vehicleNumber()
    }

    /**
     * Wraps the chosen list so it can be stored as a single Serializable under the key "list".
     */
    data class UiBlockData(val  list: ArrayList<ModelBlockUnit>): Serializable

    /**
     * Any exception while the list is being stored is swallowed, so a failure only means the
     * selections will not come back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            outState.putSerializable("list", UiBlockData(unitBlockListOBJ))
        } catch (e: Exception) {

        }
    }

    /**
     * Runs after onCreate, so initData has already installed an empty list and adapter. Here both
     * are replaced with the saved list. If the key is missing or the cast fails, the exception is
     * swallowed and the empty list stays.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        try {
            val store = savedInstanceState.getSerializable("list") as UiBlockData
            unitBlockListOBJ = store.list
            adapterBlockUnitOBJ = AdapterBlockUnit(this@DeliveryExistingActivity, unitBlockListOBJ, this)
            gridData.adapter = adapterBlockUnitOBJ

        }catch (e: Exception){

        }
    }

    /**
     * Every one of the five extras must be present: the !! operators throw if the extras bundle or
     * any of these strings is null.
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun initData() {
        val intent = intent
        val extras = intent.extras
        visitorId = extras!!.getString("visitor_id")!!
        visitorFirstName = extras.getString("visitor_first_name")!!
        visitorLastName = extras.getString("visitor_last_name")!!
        visitorPhone = extras.getString("visitor_phone")!!
        visitorImage = extras.getString("visitor_image")!!

        // The time shown is the moment the screen opens, formatted as a 12-hour time with AM/PM,
        // for example 02:05 PM.
        val c = Calendar.getInstance()
        val df = SimpleDateFormat("hh:mm a")

        val options = RequestOptions()
        Glide.with(this)
            .setDefaultRequestOptions(options)
            .load(visitorImage)
            .into(img_visitor)

        txtName.text = "$visitorFirstName $visitorLastName"
        txtPhone.text = visitorPhone
        txtTime.text = df.format(c.time)

        // The adapter must be bound to this exact list object, because addBlockUnitList and
        // removeUnit change the list in place and then call notifyDataSetChanged.
        unitBlockListOBJ = ArrayList()
        adapterBlockUnitOBJ = AdapterBlockUnit(this@DeliveryExistingActivity, unitBlockListOBJ, this)
        gridData.adapter = adapterBlockUnitOBJ

        setBlockListOBJ = TreeSet()
        filterBlockListOBJ = ArrayList()
        filterUnitListOBJ = ArrayList()

        // loadBlock runs before loadFranchise, so the block field takes focus first. Both read
        // JSON from SharedPref, and malformed data throws JSONException here, during onCreate.
        loadBlock()
        loadFranchise()

        checkFunction()


        buttonAddRecord.setOnClickListener {
            entryProcess()
        }

        // Editing needs a confirmation. On Proceed, doEdit starts the phone verification, and the
        // edit screen opens only after onSuccessSendOTP.
        imgEdit.setOnClickListener {
            val builder = AlertDialog.Builder(this@DeliveryExistingActivity)
            builder.setMessage("Are you sure you want to edit this user? ")
                .setCancelable(false)
                .setPositiveButton("Proceed"
                ) { _, _ ->
                    doEdit()
                }
                .setNegativeButton("Cancel"
                ) { dialog, _ ->
                    dialog.cancel()
                }
            val alert = builder.create()
            alert.setTitle(resources.getString(R.string.app_name))
            alert.show()

            // The buttons exist only after show(), so their colours are set after it.
            alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(Color.BLACK)
            alert.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(Color.BLACK)
        }
    }

    /**
     * initProgress must run before the dialog is used. Without a network the dialog is built but
     * never shown, and only a snackbar appears.
     */
    fun doEdit() {
        initProgress()
        if (Util.isNetworkAvailable(this@DeliveryExistingActivity)) {
            progressDialog.show()
            val xyz = JsonObject()
            xyz.addProperty("phone_number", visitorPhone)
            PresenterVisitorOTP().verifyNumber(
                this@DeliveryExistingActivity,
                accessToken,
                xyz,
                this
            )
        } else {
            showSnackBar(resources.getString(R.string.no_internet))
        }
    }

    /**
     * Called after the phone is verified. The token from the server is passed on as visitorToken,
     * together with the visitor fields read in initData, under the type "Delivery".
     */
    override fun onSuccessSendOTP(jsonToken: String, jsonMessage: String) {
        CommonStaticClass().customToast(jsonMessage, this).show()
        progressDialog.dismiss()
        val i = Intent(this@DeliveryExistingActivity, VisitorEditActivity::class.java)
        val b = Bundle()
        b.putString("type", "Delivery")
        b.putString("visitorId", visitorId)
        b.putString("visitorFirstName", visitorFirstName)
        b.putString("visitorLastName", visitorLastName)
        b.putString("visitorPhone", visitorPhone)
        b.putString("visitorImage", visitorImage)
        b.putString("visitorToken", jsonToken)
        i.putExtras(b)
        startActivity(i)
    }

    /**
     * Dismisses the dialog shown by doEdit and shows the server message. The user stays on this
     * screen.
     */
    override fun onFailureSendOTP(jsonMessage: String) {
        progressDialog.dismiss()
        showSnackBar(jsonMessage)
    }


    /**
     * Fills the state spinner from ModelStateList and selects the state saved in SharedPref, then
     * attaches the focus-advance watchers through getVehicleNo.
     */
    private fun vehicleNumber() {
        val sampleTest = ModelStateList()
        val stateList: MutableList<String> = ArrayList()
        stateList.addAll(sampleTest.geStateList())

        val dataAdapter = ArrayAdapter(this@DeliveryExistingActivity, R.layout.simple_spinner_item, stateList)
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)

        val sharedPref = SharedPref(this@DeliveryExistingActivity)
        spinnerState.adapter = dataAdapter
        // Preselect the saved state, falling back to the first entry
        for (i in stateList.indices) {
            if (stateList[i] == sharedPref.getStateName()) {
                spinnerState.setSelection(i)
                break
            } else {
                spinnerState.setSelection(0)
            }
        }
        getVehicleNo()
    }

    /**
     * Moves focus across the vehicle number fields as they fill. The first and second fields move
     * on once they hold 2 characters, and the third moves to the company field once it holds 4.
     */
    private fun getVehicleNo() {
        etNumberOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isFinishing) {
                    if (s.toString().length > 1) {
                        etNumberTwo.requestFocus()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Adds AllCaps to the existing filters instead of replacing them, so letters typed in the
        // second field are stored in upper case.
        etNumberTwo.filters += InputFilter.AllCaps()
        etNumberTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isFinishing) {
                    if (s.toString().length > 1) {
                        etNumberThree.requestFocus()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        etNumberThree.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isFinishing) {
                    if (s.toString().length > 3) {
                        autoCompleteCompany.requestFocus()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }


    /**
     * Builds the company dropdown from the stored franchise JSON array. Each entry must have tag
     * and company_name, or getString throws.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun loadFranchise() {
        val sharedPref = SharedPref(this)
        val str = sharedPref.getFranchiseInformation()
        val jsonArray = JSONArray(str)
        val responseBlock: MutableList<ModelFranchise> = ArrayList()
        // Passing through a TreeSet drops entries whose ModelFranchise comparison is equal and
        // orders the rest. position still records each entry's index in the JSON array.
        val setList = TreeSet<ModelFranchise>()
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val tag = jsonObject.getString("tag")
            val companyName = jsonObject.getString("company_name")
            val dataOBJ = ModelFranchise()
            dataOBJ.position = i
            dataOBJ.tag = tag
            dataOBJ.company_name = companyName
            setList.add(dataOBJ)
        }
        responseBlock.addAll(setList)
        val adapter = FranchiseAdapter(this, R.layout.block_layout, responseBlock)
        autoCompleteCompany.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        // Returning false leaves the touch to the field's normal handling, so focus and the cursor
        // still work after the dropdown is shown.
        autoCompleteCompany.setOnTouchListener { _, _ ->
            if (!isFinishing) {
                autoCompleteCompany.showDropDown()
            }
            false
        }

        // A pick stores the item's tag and marks the company as chosen, then opens the block
        // dropdown so the user can go straight on to blocks.
        autoCompleteCompany.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                if (!isFinishing) {
                    val item = parent.getItemAtPosition(position) as ModelFranchise
                    companyName = item.tag!!
                    isSelectFranchise = true
                    autoCompleteBlock.showDropDown()
                    autoCompleteBlock.requestFocus()
                }
            }
    }


    /**
     * Builds the block dropdown from stored property JSON, in which each block carries its own
     * units array. The unit field stays disabled until a block is picked.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun loadBlock() {
        setBlockListOBJ.clear()
        filterBlockListOBJ.clear()

        autoCompleteUnit.isEnabled = false

        val sharedPref = SharedPref(this)
        val str = sharedPref.getPropertyInformation()
        val jsonArray = JSONArray(str)
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val id = jsonObject.getInt("id")
            val propertyId = jsonObject.getInt("property_id")
            val blockName = jsonObject.getString("block_name")
            val array = jsonObject.getJSONArray("units")
            // Blocks without units are skipped
            if (array.length() != 0) {
                val dataOBJ = BlockModel()
                dataOBJ.id = id
                dataOBJ.propertyId = propertyId
                dataOBJ.blockName = blockName
                // The units JSONArray is kept inside the model so that initUnitData can build the
                // unit list later without reading the stored data again.
                setBlockListOBJ.add(BlockModel(id, propertyId, blockName, array))
            }
        }
        filterBlockListOBJ = ArrayList(setBlockListOBJ)
        // Sorted with BlockModel.shortList, so the dropdown order follows that comparator rather
        // than the TreeSet order.
        Collections.sort(filterBlockListOBJ, BlockModel.shortList)
        blockAdapterOBJ = BlockAdapter(this@DeliveryExistingActivity, R.layout.block_layout, filterBlockListOBJ)
        autoCompleteBlock.setAdapter(blockAdapterOBJ)
        blockAdapterOBJ.notifyDataSetChanged()
        autoCompleteBlock.requestFocus()


        autoCompleteBlock.setOnTouchListener { _, _ ->
            autoCompleteBlock.showDropDown()
            false
        }

        autoCompleteBlock.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Any change to the block text, including the clearing done by addBlockUnitList,
            // cancels the block pick. It also empties the unit field and hides and disables it
            // until another pick.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isFinishing) {
                    isSelectBlock = false
                    autoCompleteUnit.setText("")
                    autoCompleteUnit.hint = resources.getString(R.string.flat)
                    autoCompleteUnit.dropDownHeight = 0
                    autoCompleteUnit.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (!isFinishing) {
                    // Collapse double spaces
                    if (autoCompleteBlock.text.toString().contains("  ")) {
                        autoCompleteBlock.setText(
                            autoCompleteBlock.text.toString().replace("  ", " ")
                        )
                        autoCompleteBlock.setSelection(autoCompleteBlock.text.length)
                    }
                }
            }
        })

        // Picking a block enables the unit field, remembers the block name for the later
        // ModelBlockUnit, and rebuilds the unit list from that block's units array.
        autoCompleteBlock.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                if (!isFinishing) {
                    val item = parent.getItemAtPosition(position) as BlockModel
                    autoCompleteUnit.isEnabled = true
                    isSelectBlock = true
                    visitorBlockName = item.blockName!!
                    initUnitData(item.array!!)
                    autoCompleteUnit.showDropDown()
                    autoCompleteUnit.requestFocus()
                }
            }
    }

    /**
     * Turns one block's units array into the unit dropdown. Each id, unit_no and lockdown_status
     * must be present, or getInt or getString throws.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initUnitData(array: JSONArray) {
        // Restores the dropdown height that the block watcher and addBlockUnitList set to 0 to
        // hide the unit list.
        autoCompleteUnit.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        val unitData: MutableList<UnitModel> = ArrayList()
        val setList = TreeSet<UnitModel>()
        for (j in 0 until array.length()) {
            val jsonObject2 = array.getJSONObject(j)
            val unit_id = jsonObject2.getInt("id")
            val unit_no = jsonObject2.getString("unit_no")
            val lockdown_status = jsonObject2.getString("lockdown_status")

            var phone_number : String

            // A unit is listed only if its number is not blank, its occupancy_status is SELF or
            // TENANT, and it has an occupancy of the matching user_type with a non-null user. For
            // SELF this means the first OWNER entry with a user, and for TENANT the first TENANT
            // entry with a user. Units of any other kind are left out.
            if (!TextUtils.isEmpty(unit_no.trim())) {
                // Units take the phone number of their first owner or tenant with a user
                if (jsonObject2.getString("occupancy_status") == "SELF") {
                    val unitOccupancies = jsonObject2.getJSONArray("unit_occupancies")
                    if (unitOccupancies.length() != 0) {
                        for (k in 0 until unitOccupancies.length()) {
                            if (unitOccupancies.getJSONObject(k).getString("user_type") == "OWNER") {
                                if (!unitOccupancies.getJSONObject(k).isNull("user")) {
                                    phone_number = unitOccupancies.getJSONObject(k)
                                        .getJSONObject("user").getString("phone_number")
                                    val dataObj = UnitModel()
                                    dataObj.unit_id = unit_id
                                    dataObj.unit_no = unit_no
                                    dataObj.phone_number = phone_number
                                    dataObj.lockdown_status = lockdown_status
                                    setList.add(dataObj)
                                    break
                                }
                            }

                        }
                    }

                } else if (jsonObject2.getString("occupancy_status") == "TENANT") {
                    val unitOccupancies = jsonObject2.getJSONArray("unit_occupancies")
                    if (unitOccupancies.length() != 0) {
                        for (k in 0 until unitOccupancies.length()) {
                            if (unitOccupancies.getJSONObject(k).getString("user_type") == "TENANT") {
                                if (!unitOccupancies.getJSONObject(k).isNull("user")) {
                                    phone_number = unitOccupancies.getJSONObject(k)
                                        .getJSONObject("user").getString("phone_number")
                                    val dataObj = UnitModel()
                                    dataObj.unit_id = unit_id
                                    dataObj.unit_no = unit_no
                                    dataObj.phone_number = phone_number
                                    dataObj.lockdown_status = lockdown_status
                                    setList.add(dataObj)
                                    break
                                }
                            }

                        }
                    }
                }
            }
        }
        unitData.addAll(setList)
        // Sorted with UnitModel.shortList after the TreeSet has removed units that compare as
        // equal.
        Collections.sort(unitData, UnitModel.shortList)

        val blockAdapterOBJ = AdapterECommerceUnit(this, R.layout.layout_ecommerce_unit, unitData)
        autoCompleteUnit.setAdapter(blockAdapterOBJ)
        // The unit dropdown opens on touch only while a block pick is active, so touching the
        // field after typing in the block field shows nothing.
        autoCompleteUnit.setOnTouchListener { _, _ ->
            if (!isFinishing) {
                if (isSelectBlock) {
                    autoCompleteUnit.showDropDown()
                }
            }
            false
        }

        // Without this removal, each block pick would stack another watcher on the same field.
        unitTextWatcher?.let { autoCompleteUnit.removeTextChangedListener(it) }
        unitTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSelectUnit = false
            }

            override fun afterTextChanged(s: Editable) {
                if (!isFinishing) {
                    // Collapse double spaces
                    if (autoCompleteUnit.text.toString().contains("  ")) {
                        autoCompleteUnit.setText(
                            autoCompleteUnit.text.toString().replace("  ", " ")
                        )
                        autoCompleteUnit.setSelection(autoCompleteUnit.text.length)
                    }
                }
            }
        }
        autoCompleteUnit.addTextChangedListener(unitTextWatcher!!)

        // A pick copies the unit's id, number and phone into the fields that addBlockUnit reads,
        // then tries to add the pair at once. The !! operators need unit_no and phone_number to be
        // set, which initUnitData always does.
        autoCompleteUnit.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                if (!isFinishing) {
                    val item = parent.getItemAtPosition(position) as UnitModel

                    visitorUnitId = item.unit_id
                    visitorUnitNo = item.unit_no!!
                    ownerPhoneNumber = item.phone_number!!

                    isSelectUnit = true

                    addBlockUnit()
                }
            }
    }

    /**
     * Requires both picks to be active. The same unit id cannot be added twice: for example, if
     * unit 7 is already in the list, picking unit 7 again only clears the field and shows a
     * message.
     */
    private fun addBlockUnit() {

        if (!isSelectBlock) {
            showSnackBar("Required Building Number")
        } else if (!isSelectUnit) {
            showSnackBar("Required Flat Name")
        } else {
            // With an empty list there is nothing to compare, so the pair is added straight away.
            if (unitBlockListOBJ.size == 0) {
                addBlockUnitList()
            } else {
                val list: MutableList<ModelBlockUnit> = ArrayList()
                list.addAll(unitBlockListOBJ)
                if (checkExistingUnit(list, visitorUnitId)) {
                    showSnackBar("Choose Different Flat Name")
                    autoCompleteUnit.setText("")
                    autoCompleteUnit.hint = "Flat"
                } else {
                    addBlockUnitList()
                }
            }
        }

    }

    /**
     * Clearing the block text fires the block watcher, which resets isSelectBlock and disables the
     * unit field, so every new pair needs a fresh block pick. The block dropdown is reopened for
     * that next pick.
     */
    private fun addBlockUnitList() {
        autoCompleteUnit.setText("")
        autoCompleteBlock.setText("")
        autoCompleteUnit.dropDownHeight = 0
        unitBlockListOBJ.add(
            ModelBlockUnit(
                visitorBlockName,
                visitorUnitNo,
                visitorUnitId,
                ownerPhoneNumber
            )
        )
        adapterBlockUnitOBJ.notifyDataSetChanged()
        autoCompleteBlock.showDropDown()
    }

    /**
     * Linear scan by unit_id only. Block names and unit numbers are not compared.
     */
    private fun checkExistingUnit(unitBlockListOBJ: MutableList<ModelBlockUnit>, unit_id: Int): Boolean {
        var exist = false
        for (i in unitBlockListOBJ) {
            if (i.unit_id == unit_id) {
                exist = true
                break
            }
        }
        return exist
    }

    /**
     * Called from the grid adapter with the index of the row being removed. The index must be
     * within the list, or removeAt throws.
     */
    override fun removeUnit(position: Int) {
        unitBlockListOBJ.removeAt(position)
        adapterBlockUnitOBJ.notifyDataSetChanged()
    }

    /**
     * Hides the keyboard before showing the message so it is not covered.
     */
    private fun showSnackBar(message: String) {
        CommonStaticClass().hideKeyboardView(this@DeliveryExistingActivity)
        val bar = CommonSnackBar()
        bar.setSnackBar(this@DeliveryExistingActivity, rootLayout, message)
    }

    /**
     * Makes the two vehicle type boxes exclusive. Checking one unchecks the other, and the number
     * fields lose focusability only when neither box is checked.
     */
    private fun checkFunction() {
        check_two_Wheeler.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Unchecking the other box runs that box's listener with false, but this box
                // already reads as checked, so the number fields stay focusable.
                check_four_Wheeler.isChecked = false
                etNumberOne.isFocusable = true
                etNumberOne.isFocusableInTouchMode = true
                etNumberTwo.isFocusable = true
                etNumberTwo.isFocusableInTouchMode = true
                etNumberThree.isFocusable = true
                etNumberThree.isFocusableInTouchMode = true
            } else {
                if (!check_four_Wheeler.isChecked) {
                    etNumberOne.isFocusable = false
                    etNumberOne.isFocusableInTouchMode = false
                    etNumberTwo.isFocusable = false
                    etNumberTwo.isFocusableInTouchMode = false
                    etNumberThree.isFocusable = false
                    etNumberThree.isFocusableInTouchMode = false
                }
            }
        }

        check_four_Wheeler.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                check_two_Wheeler.isChecked = false
                etNumberOne.isFocusable = true
                etNumberOne.isFocusableInTouchMode = true
                etNumberTwo.isFocusable = true
                etNumberTwo.isFocusableInTouchMode = true
                etNumberThree.isFocusable = true
                etNumberThree.isFocusableInTouchMode = true
            } else {
                if (!check_two_Wheeler.isChecked) {
                    etNumberOne.isFocusable = false
                    etNumberOne.isFocusableInTouchMode = false
                    etNumberTwo.isFocusable = false
                    etNumberTwo.isFocusableInTouchMode = false
                    etNumberThree.isFocusable = false
                    etNumberThree.isFocusableInTouchMode = false
                }
            }

        }
    }


    /**
     * The delivery entry was accepted. The user returns to the dashboard, and this screen is
     * finished so Back does not reopen it.
     */
    override fun onSuccess() {
        progressDialog.dismiss()
        val intent = Intent(
            this@DeliveryExistingActivity,
            DashboardActivity::class.java
        )
        startActivity(intent)
        finish()
    }

    /**
     * Passes false as status, so closing the alert leaves the user here to correct the entry.
     */
    override fun onFailure(onFailure: String) {
        progressDialog.dismiss()
        alertDialog(
            onFailure,
            R.drawable.ic_alert_icon,
            "#f05959",
            false
        )
    }

    /**
     * Passes true as status, so closing this alert also goes to the dashboard and finishes this
     * screen.
     */
    override fun onExist(onExist: String) {
        progressDialog.dismiss()
        alertDialog(
            onExist,
            R.drawable.ic_sad,
            "#169fbf",
            true
        )
    }

    /**
     * Shows a dialog that cannot be cancelled, built from dialog_alert, with the given icon,
     * message and header colour. Its only button closes it and, when status is true, also leaves
     * for the dashboard.
     */
    private fun alertDialog(message: String, drawable: Int, headerColor: String, status: Boolean) {
        val builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView =
            inflater.inflate(R.layout.dialog_alert, null)
        builder.setCancelable(false)
        builder.setView(dialogView)
        dialogView.findViewById<ImageView>(R.id.img_smile).setImageResource(drawable)
        val tv = dialogView.findViewById<TextView>(R.id.txt_Message)
        tv.text = message
        val headerLayout = dialogView.findViewById<LinearLayout>(R.id.ll_header)
        headerLayout.setBackgroundColor(Color.parseColor(headerColor))
        val submit = dialogView.findViewById<TextView>(R.id.txt_submit)
        val alertDialog = builder.create()
        submit.setOnClickListener {
            alertDialog.dismiss()
            if (status)
            {
            val intent =
                Intent(this@DeliveryExistingActivity, DashboardActivity::class.java)
            startActivity(intent)
            finish()
            }
        }
        alertDialog.show()
    }


    /**
     * Builds a new dialog on each call. It cannot be cancelled by Back or an outside touch, so
     * only a callback dismisses it.
     */
    private fun initProgress() {
        progressDialog =
            ProgressDialog(this, R.style.MyAlertDialogStyle)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Checks the inputs in order and shows the first error only, then builds and posts the
     * delivery request.
     */
    private fun entryProcess() {


        val tokenOne = etNumberOne.text.toString()
        val tokenTwo = etNumberTwo.text.toString()
        val tokenThree = etNumberThree.text.toString()

        // If either vehicle type is checked, all three number fields must be filled. For example,
        // with the two-wheeler box checked and the third field empty, the vehicle number message
        // appears.
        if ((check_two_Wheeler.isChecked && TextUtils.isEmpty(tokenOne)) || (check_two_Wheeler.isChecked && TextUtils.isEmpty(
                tokenTwo
            ))
            || (check_two_Wheeler.isChecked && TextUtils.isEmpty(tokenThree))
            || (check_four_Wheeler.isChecked && TextUtils.isEmpty(tokenOne)) || (check_four_Wheeler.isChecked && TextUtils.isEmpty(
                tokenTwo
            ))
            || (check_four_Wheeler.isChecked && TextUtils.isEmpty(tokenThree))
        ) {
            showSnackBar("Required Vehicle Number")
        } else if (!TextUtils.isEmpty(tokenOne) && !TextUtils.isEmpty(tokenTwo) && !TextUtils.isEmpty(
                tokenThree
            )
            && !check_two_Wheeler.isChecked && !check_four_Wheeler.isChecked
        ) {
            showSnackBar("Required Vehicle Type")
        } else if (!isSelectFranchise) {
            showSnackBar("Required Company Name")
        } else if (unitBlockListOBJ.size == 0) {
            showSnackBar("Required Flat Name")
        } else {
            if (Util.isNetworkAvailable(this@DeliveryExistingActivity)) {
                initProgress()
                progressDialog.show()
                // Maps the checked box to "2" or "4". With neither checked the value is an empty
                // string.
                val vehimove: String = if (check_two_Wheeler.isChecked) {
                    "2"
                } else if (check_four_Wheeler.isChecked) {
                    "4"
                } else {
                    ""
                }
                // The vehicle number joins the spinner text, the first field with dots removed,
                // the upper-cased second field with dots removed, and the third field as typed.
                // For example, S, 1.2, ab and 3456 give S12AB3456.
                val alphaNumberOne: String = spinnerState.selectedItem.toString()
                val noOne = etNumberOne.text.toString().trim().replace(".", "")
                val noTwo =
                    etNumberTwo.text.toString().trim().replace(".", "").toUpperCase()
                val noThree = etNumberThree.text.toString()

                val sendArrayObj = JSONObject()
                if (check_two_Wheeler.isChecked || check_four_Wheeler.isChecked) {
                    sendArrayObj.accumulate("vehicle_no", "$alphaNumberOne$noOne$noTwo$noThree")
                } else {
                    sendArrayObj.accumulate("vehicle_no", "")
                }
                sendArrayObj.accumulate("ecommerce_category", companyName)
                sendArrayObj.accumulate("vehicle_type", vehimove)
                // toInt throws NumberFormatException if the visitor_id extra is not a whole
                // number.
                sendArrayObj.accumulate("visitor_id", visitorId.toInt())
                sendArrayObj.accumulate("purpose", etPurpose.text.toString())
                // Only unit ids are sent, one per chosen pair and in list order. Block names and
                // phones stay on the screen.
                val `object` = JSONArray()
                for (i in unitBlockListOBJ.indices) {
                    `object`.put(unitBlockListOBJ[i].unit_id)
                }
                sendArrayObj.accumulate("unit_id", `object`)
                // Re-parses the org.json object as a Gson JsonObject, the type the presenter
                // takes.
                val mJsonObject = JsonParser().parse(sendArrayObj.toString())
                PresenterDeliveryBoy().existingDeliveryBoy(this@DeliveryExistingActivity, this, accessToken, mJsonObject.asJsonObject)
            } else {
                showSnackBar(resources.getString(R.string.no_internet))
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    override fun callUnit(phone: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
    }

    /**
     * Finds the toolbar TextView whose text equals the title and sets its typeface from a font in
     * the app assets.
     */
    private fun toolbarFont(context: Activity) {
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                val tf = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == toolbar.title) {
                    view.typeface = tf
                    break
                }
            }
        }
    }


    /**
     * The toolbar up button uses the parent's onBackPressed directly, because this class's own
     * onBackPressed does nothing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Gives the layout that the synthetic view imports of this class refer to.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_delivery_existing_visitor
    }

    override fun onLock(onLock: String) {

    }

    /**
     * Left empty, so the system Back key does nothing on this screen. The toolbar up button and
     * the dashboard navigation are the only ways out.
     */
    override fun onBackPressed() {

    }

    override fun onPending(message: String) {

    }
}
