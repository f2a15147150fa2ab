/*
 * Shows a regular visitor's stored profile (photo, two KYC images, name, phone, address) from the
 * GlobalDataRegularVisitor singleton, lists the block/flat pairs already linked to that visitor in
 * a grid, and lets the user link more flats or unlink existing ones. The category, building and
 * flat pickers are InstantAutoComplete fields filled from JSON cached in SharedPref. Picking a
 * building loads that block's units into the flat picker, and picking a flat immediately runs
 * addBlockUnit. addBlockUnit checks the selection flags and looks for duplicates before sending an
 * add request through RegularVisitorUnitAssociation. Add and remove requests pass this activity as
 * their ICallBackUnitAssociation, and its callback methods dismiss the shared progress dialog and
 * update alCurrentBlockUnit together with its grid adapter.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonElement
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
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.common.InstantAutoComplete
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.regularVisitor.adapter.AdapterCurrentBlockUnit
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackUnitAssociation
import com.lanravik.sentinel.module.regularVisitor.model.RegularVisitorUnits
import com.lanravik.sentinel.module.regularVisitor.presenter.RegularVisitorUnitAssociation
import com.lanravik.sentinel.module.regularVisitor.view.GlobalDataRegularVisitor
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.sentinelDelivery.adapter.AdapterECommerceUnit
import com.lanravik.sentinel.module.sentinelDelivery.model.ModelAddBlockUnit
import com.lanravik.sentinel.module.serviceProvider.adapter.ServiceProviderAdapter
import com.lanravik.sentinel.module.serviceProvider.model.ResServiceProvider
import com.lanravik.sentinel.module.serviceProvider.model.ServiceProviderModel

import java.util.TreeSet

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements ICallBackUnitAssociation so that both the grid adapter and the add/remove requests
 * can call back into this activity with a row position or a result.
 */
class RegularVisitorEditActivity : BaseActivity(), ICallBackUnitAssociation {

    /**
     * Set when the visitor's stored category matches a cached category or when a category item is
     * picked; any later typing in the category field clears it again.
     */
    private var isSelectCategory: Boolean = false
    /**
     * Set only by picking a building from its dropdown; addBlockUnit and the flat field's touch
     * listener both require it.
     */
    private var isSelectBlock: Boolean = false
    /**
     * Cleared on every text change in the flat field and set in the flat item click listener. That
     * listener runs after the picker has already replaced the text, so the flag ends up true for a
     * real pick and false for anything typed.
     */
    private var isSelectUnit: Boolean = false
    private lateinit var progressDialog: ProgressDialog
    /**
     * Filled from the matched stored category or from a picked category item.
     */
    private var visitorCategoryID: Int = 0
    /**
     * The pending flat selection. addBlockData sends visitorUnitId, and
     * unitAssociationSuccessAddUnit turns all three values into a new grid row.
     */
    private var visitorUnitId: Int = 0
    private var visitorBlockName = ""
    private var visitorUnitNo = ""
    /**
     * Read once in initData and sent with every add and remove request.
     */
    private var accessToken: String = ""
    /**
     * Backing list of the grid. The adapter holds this same list, so each add or removeAt must be
     * followed by notifyDataSetChanged, and callback positions index into it.
     */
    private var alCurrentBlockUnit: ArrayList<ModelAddBlockUnit> = ArrayList()
    private lateinit var adapterCurrentBlockUnit: AdapterCurrentBlockUnit

    /**
     * Order matters: initProgress must run before anything can call showSnackBar or a callback,
     * because both use the lateinit progressDialog. initData fills the grid before the pickers are
     * wired up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById(R.id.toolbar))
        var actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)

        initProgress()

        initData()

        initCategory()

        initBlock()

        editRecord()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Starts from an empty list, so the grid shows only the rows loaded from the global data
        // below.
        alCurrentBlockUnit = ArrayList()
        accessToken = SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)

        adapterCurrentBlockUnit = AdapterCurrentBlockUnit(this, alCurrentBlockUnit, this)
        findViewById<GridView>(R.id.gridData).adapter = adapterCurrentBlockUnit

        // globalData must already hold a visitor before this screen opens; the !! throws if it is
        // null.
        val globalDataRegularVisitor = GlobalDataRegularVisitor.getInstance()
        val modeRegularVisitorData = globalDataRegularVisitor.globalData
        val compRegularVisitor = modeRegularVisitorData!!.regular_visitor
        val modelVisitor = compRegularVisitor.visitor
        val modelVisitorExistUnit = compRegularVisitor.units
        // Appends the visitor's current flats to the grid before any picker can add more, so
        // duplicate checks see them.
        visitorExistingFlats(modelVisitorExistUnit)
        // An empty image URL leaves the photo view untouched; unlike the two KYC views below, it
        // gets no placeholder drawable.
        if (!TextUtils.isEmpty(modelVisitor.image)) {
            val requestOptions = RequestOptions()
            Glide.with(this).load(modelVisitor.image).apply(requestOptions).into(findViewById<ImageView>(R.id.imgVisitor))
        }
        if (!TextUtils.isEmpty(modelVisitor.aadhaar_front)) {
            val requestOptions = RequestOptions()
            Glide.with(this).load(modelVisitor.aadhaar_front).apply(requestOptions).into(findViewById<ImageView>(R.id.imgKycOne))
        } else {
            findViewById<ImageView>(R.id.imgKycOne).setBackgroundResource(R.drawable.ic_kyc_front)
        }

        if (!TextUtils.isEmpty(modelVisitor.aadhaar_back)) {
            val requestOptions = RequestOptions()
            Glide.with(this).load(modelVisitor.aadhaar_back).apply(requestOptions).into(findViewById<ImageView>(R.id.imgKycTwo))
        } else {
            findViewById<ImageView>(R.id.imgKycTwo).setBackgroundResource(R.drawable.ic_kyc_back)
        }

        // The last name is appended after a space even when it is empty, e.g. first "A" and last
        // "" shows "A ".
        if (!TextUtils.isEmpty(modelVisitor.first_name)) {
            findViewById<CustomTextView>(R.id.txtName).text = modelVisitor.first_name + " " + modelVisitor.last_name
        }
        if (!TextUtils.isEmpty(modelVisitor.phone_number)) {
            findViewById<CustomTextView>(R.id.txtPhone).text = modelVisitor.phone_number
        }
        if (!TextUtils.isEmpty(modelVisitor.address)) {
            findViewById<CustomTextView>(R.id.txtAddress).text = modelVisitor.address
        }
    }

    /**
     * Maps each RegularVisitorUnits entry in order to a row of (block name, unit_no, id). The id
     * goes in the slot that checkExistsUnit reads as unit_id. Rows are appended without clearing,
     * and the adapter is rebuilt over the same list.
     */
    private fun visitorExistingFlats(modelVisitorExistUnit: ArrayList<RegularVisitorUnits>) {
        val arrayList = ArrayList<ModelAddBlockUnit>()
        arrayList.clear()
        val size = modelVisitorExistUnit.size
        for (i in 0 until size) {
            val model = ModelAddBlockUnit(modelVisitorExistUnit[i].block.block_name, modelVisitorExistUnit[i].unit_no, modelVisitorExistUnit[i].id)
            arrayList.add(model)
        }
        alCurrentBlockUnit.addAll(arrayList)
        adapterCurrentBlockUnit = AdapterCurrentBlockUnit(this, alCurrentBlockUnit, this)
        findViewById<GridView>(R.id.gridData).adapter = adapterCurrentBlockUnit
    }

    /**
     * Tapping the edit icon asks for confirmation before opening RegularVisitorEditInfoActivity;
     * Cancel just closes the dialog.
     */
    private fun editRecord() {
        findViewById<ImageView>(R.id.imgEdit).setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("Are you sure you want to Edit this information? ")
            builder.setCancelable(true)
            builder.setPositiveButton(
                "Proceed"
            ) { dialog, id -> moveEditSection() }
            builder.setNegativeButton(
                "Cancel"
            ) { dialog, id -> dialog.cancel() }
            val alert = builder.create()
            alert.setTitle(resources.getString(R.string.app_name))
            alert.show()

            // The dialog buttons are only available after show(), so recoloring has to follow it.
            val buttonNegative: Button = alert.getButton(AlertDialog.BUTTON_NEGATIVE)
            buttonNegative.setTextColor(Color.BLACK)
            val buttonPositive: Button = alert.getButton(AlertDialog.BUTTON_POSITIVE)
            buttonPositive.setTextColor(Color.BLACK)
        }
    }

    /**
     * Starts the info editor without extras and does not finish this screen.
     */
    fun moveEditSection(){
        val intent = Intent(this@RegularVisitorEditActivity, RegularVisitorEditInfoActivity::class.java)
        startActivity(intent)
    }


    /**
     * Requires providerCategory to hold a ResServiceProvider JSON with a data list. The
     * TextWatcher is attached only after the match loop, so the setText there does not clear
     * isSelectCategory.
     */
    private fun initCategory() {
        val globalDataRegularVisitor = GlobalDataRegularVisitor.getInstance()
        val modeRegularVisitorData = globalDataRegularVisitor.globalData
        val compRegularVisitor = modeRegularVisitorData!!.regular_visitor
        val regCategory = compRegularVisitor.category
        val sharedPref = SharedPref(this)
        val resServiceProvider = Gson().fromJson(sharedPref.providerCategory, ResServiceProvider::class.java)
        val alServiceProvider = ArrayList<ServiceProviderModel>()
        // Compares every cached entry by exact category_name; if several match, the last one's id
        // wins.
        for (i in resServiceProvider.data.indices) {
            if (regCategory == resServiceProvider.data[i].category_name) {
                findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).setText(regCategory)
                isSelectCategory = true
                visitorCategoryID = resServiceProvider.data[i].id
            }
        }

        // Copies every cached category (id, name) into the dropdown list, not only the matched
        // one.
        for (model in resServiceProvider.data.indices) {
            alServiceProvider.add(ServiceProviderModel(resServiceProvider.data[model].id, resServiceProvider.data[model].category_name))
        }

        val serviceProviderAdapter = ServiceProviderAdapter(this, R.layout.block_layout, alServiceProvider)
        findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).setAdapter(serviceProviderAdapter)
        serviceProviderAdapter.notifyDataSetChanged()

        // Any touch opens the full dropdown. Returning false lets normal focus and cursor handling
        // continue.
        findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).showDropDown()
                return false
            }
        })

        findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).addTextChangedListener(object : TextWatcher{
            // Typing means the text no longer reflects a picked item, so the selection is dropped.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSelectCategory = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Collapses double spaces. setText re-enters this watcher, so "a" plus three
                // spaces plus "b" becomes "a  b" and then "a b" on the next pass; each pass
                // shortens the text, so it stops. setSelection puts the cursor back at the end.
                if (findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).text.toString().contains("  ")) {
                    findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).setText(
                        findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).text.toString().replace("  ", " ")
                    )
                    findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).setSelection(findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).text.length)
                }
            }

        })

        findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
                // Ignores picks that arrive while the activity is finishing. Otherwise it records
                // the category id and moves the user on to the building picker.
                if (!isFinishing) {
                    val model: ServiceProviderModel = parent?.getItemAtPosition(position) as ServiceProviderModel
                    visitorCategoryID = model.id
                    isSelectCategory = true
                    findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).showDropDown()
                    findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).requestFocus()
                }
            }
        }
    }

    /**
     * The flat field stays disabled until a building is picked. Each propertyInformation entry
     * needs id, property_id, block_name and units, or org.json throws.
     */
    private fun initBlock() {
        findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).isEnabled = false
        val propertyInformation = SharedPref(this).propertyInformation
        val jsonArray = JSONArray(propertyInformation)
        val alBlockModel: ArrayList<BlockModel> = ArrayList()
        // The TreeSet orders blocks and drops any that compare equal under BlockModel's own
        // comparison.
        val mySet: MutableSet<BlockModel> = TreeSet()
        for (pos in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(pos)
            val id = jsonObject.getInt("id")
            val propertyId = jsonObject.getInt("property_id")
            val blockName = jsonObject.getString("block_name")
            val units = jsonObject.getJSONArray("units")
            // Blocks with an empty units array are left out, so every listed building has at least
            // one flat to choose.
            if (units.length() != 0) {
                val model = BlockModel()
                model.id = id
                model.propertyId = propertyId
                model.blockName = blockName
                mySet.add(BlockModel(id, propertyId, blockName, units))
            }
        }
        // The adapter receives the blocks in TreeSet order.
        alBlockModel.addAll(mySet)
        val adapterBlock = BlockAdapter(this, R.layout.block_layout, alBlockModel)
        findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).setAdapter(adapterBlock)
        adapterBlock.notifyDataSetChanged()

        findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).showDropDown()
                return false
            }
        })

        findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).addTextChangedListener(object : TextWatcher {
            // Any change to the building text empties the flat field, collapses its dropdown to
            // height 0 and disables it. Picking a building fires this first, and the item click
            // listener then re-enables the flat field.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).setText("")

                findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).hint = "Flat"
                findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).dropDownHeight = 0
                findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).isEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Same double-space collapse as the category field.
                if (findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).text.toString().contains("  ")) {
                    findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).setText(
                        findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).text.toString().replace("  ", " ")
                    )
                    findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).setSelection(findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).text.length)
                }
            }

        })

        findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
                // Stores the block name for the new grid row and hands the block's units JSON to
                // initUnitData, which fills the flat dropdown that is then opened.
                if (!isFinishing) {
                    val model: BlockModel = parent?.getItemAtPosition(position) as BlockModel
                    findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).isEnabled = true

                    isSelectBlock = true
                    visitorBlockName = model.blockName!!
                    initUnitData(model.array)
                    findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).showDropDown()
                }
            }
        }
    }

    /**
     * Each call rebuilds the flat adapter from the picked block's units and reattaches the flat
     * field's listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initUnitData(jsonArray: JSONArray?) {
        // Undoes the height 0 that the building watcher sets, so the dropdown can show again.
        findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).dropDownHeight = WindowManager.LayoutParams.WRAP_CONTENT
        val alBlockModel: ArrayList<UnitModel> = ArrayList()
        val mySet: MutableSet<UnitModel> = TreeSet()
        for (pos in 0 until jsonArray!!.length()) {
            val jsonObject = jsonArray.getJSONObject(pos)
            val id = jsonObject.getInt("id")
            val unitNo = jsonObject.getString("unit_no")
            // Each unit object needs id, unit_no, approval_status and lockdown_status, or org.json
            // throws.
            val approvalStatus = jsonObject.getInt("approval_status")
            val lockdownStatus = jsonObject.getString("lockdown_status")
            // Units whose unit_no is blank after trimming, e.g. " ", are skipped.
            if(!TextUtils.isEmpty(unitNo.trim())){
                val model = UnitModel()
                model.unit_id = id
                model.unit_no = unitNo
                model.lockdown_status = lockdownStatus
                // Each unit keeps its own JSON object. The TreeSet orders units and drops any that
                // compare equal under UnitModel's comparison.
                mySet.add(UnitModel(id, unitNo, lockdownStatus, approvalStatus, jsonObject))
            }
        }
        alBlockModel.addAll(mySet)
        val adapterUnit = AdapterECommerceUnit(this, R.layout.layout_ecommerce_unit, alBlockModel)
        findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).setAdapter(adapterUnit)
        findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Touching the flat field opens its dropdown only once a building has been picked.
                if (isSelectBlock) {
                    findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).showDropDown()
                }
                return false
            }
        })

        findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSelectUnit = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Same double-space collapse as the other two fields.
                if (findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).text.toString().contains("  ")) {
                    findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).setText(
                        findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).text.toString().replace("  ", " ")
                    )
                    findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).setSelection(findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).text.length)
                }
            }

        })

        findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
                // There is no separate add button: picking a flat records its id and number and
                // immediately tries to link it.
                val model: UnitModel =
                    parent?.getItemAtPosition(position)
                            as UnitModel
                visitorUnitId = model.unit_id
                visitorUnitNo = model.unit_no!!
                isSelectUnit = true
                addBlockUnit()
            }
        }
    }

    /**
     * Dismisses the progress dialog first, so it can follow a request or be used on its own. It
     * also hides the keyboard before showing the message on rootLayout.
     */
    private fun showSnackBar(s: String) {
        progressDialog.dismiss()
        CommonStaticClass().hideKeyboardView(this)
        val snackBar = CommonSnackBar()
        snackBar.setSnackBar(this, findViewById<LinearLayout>(R.id.rootLayout), s)
    }

    /**
     * Checks run in order: building picked, flat picked, then duplicate. For example, if the grid
     * holds unit ids 12 and 15, picking 15 shows "Choose Different Flat Name" and clears the flat
     * field, while picking 20 goes on to addBlockData. An empty grid skips the duplicate check.
     */
    private fun addBlockUnit() {
        if (!isSelectBlock) {
            showSnackBar("Select Building Name")
        } else if (!isSelectUnit) {
            showSnackBar("Select Flat Name")
        } else if (alCurrentBlockUnit.size == 0) {
            addBlockData()
        } else {
            // Searches a copy so the check works on a snapshot of the grid rows.
            val copyArray = ArrayList<ModelAddBlockUnit>()
            copyArray.addAll(alCurrentBlockUnit)
            val existStatus = checkExistsUnit(copyArray, this.visitorUnitId.toString())
            if (existStatus) {
                showSnackBar("Choose Different Flat Name")
                findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).setText("")
                findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).hint = "Flat"
            } else {
                addBlockData()
            }
        }
    }

    /**
     * A spinner that cannot be cancelled by back or by an outside touch. It stays up until a
     * callback or showSnackBar dismisses it.
     */
    private fun initProgress() {
        progressDialog = ProgressDialog(this, R.style.MyAlertDialogStyle)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Only sends when Util reports a network. Otherwise it shows the no-internet message and
     * leaves the grid unchanged.
     */
    private fun addBlockData() {
        CommonStaticClass().hideKeyboardView(this)
        if (Util.isNetworkAvailable(this)) {
            val globalRegularVisitor = GlobalDataRegularVisitor.getInstance()
            progressDialog.show()
            // On a fresh object accumulate acts like put, so unit 20 for visitor 7 gives
            // {"unit_id":20,"regular_visitor_id":7}. It is re-parsed into a Gson JsonObject for
            // the request.
            val requestObj = JSONObject()
            requestObj.accumulate("unit_id", visitorUnitId)
            requestObj.accumulate("regular_visitor_id", globalRegularVisitor.globalData!!.regular_visitor.id)
            val jp = JsonParser()
            val je: JsonElement = jp.parse(requestObj.toString())
            // The progress dialog shown above is dismissed by unitAssociationSuccessAddUnit or
            // unitAssociationFailure.
            RegularVisitorUnitAssociation().regularVisitorAddUnit(this@RegularVisitorEditActivity, accessToken, je.asJsonObject, this@RegularVisitorEditActivity)

        } else {
            val sInternet = resources.getString(R.string.no_internet)
            showSnackBar(sInternet)
        }
    }

    /**
     * Parses the id string back to an Int and returns true if any row has that unit_id. The !!
     * means callers must pass a non-null string, which addBlockUnit does.
     */
    private fun checkExistsUnit(copyArray: ArrayList<ModelAddBlockUnit>, visitorUnitId: String?): Boolean {
        return copyArray.any { it.unit_id == Integer.parseInt(visitorUnitId!!) }
    }

    /**
     * Called with a grid row and its index. The dialog cannot be cancelled, so the user must
     * choose Proceed or Cancel.
     */
    override fun unitAssociationRemoveUnit(modelOBJ: ModelAddBlockUnit, position: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure you want to Delete this flat? ")
        builder.setCancelable(false)
        builder.setPositiveButton(
            "Proceed"
        ) { dialog, id ->
            doRemoveUnit(position, modelOBJ)
        }
        builder.setNegativeButton(
            "Cancel"
        ) { dialog, id -> dialog.cancel() }
        val alert = builder.create()
        alert.setTitle(resources.getString(R.string.app_name))
        alert.show()

        val buttonNegative: Button = alert.getButton(AlertDialog.BUTTON_NEGATIVE)
        buttonNegative.setTextColor(Color.BLACK)
        val buttonPositive: Button = alert.getButton(AlertDialog.BUTTON_POSITIVE)
        buttonPositive.setTextColor(Color.BLACK)
    }

    /**
     * Sends the same request shape as addBlockData, using the row's unit_id. The position is
     * passed through so the success callback knows which row to drop.
     */
    private fun doRemoveUnit(position: Int, modelOBJ: ModelAddBlockUnit) {
        val globalRegularVisitor = GlobalDataRegularVisitor.getInstance()
        if (Util.isNetworkAvailable(this)) {
            progressDialog.show()
            val requestObj = JSONObject()
            requestObj.accumulate("unit_id", modelOBJ.unit_id)
            requestObj.accumulate("regular_visitor_id", globalRegularVisitor.globalData!!.regular_visitor.id)
            val jp = JsonParser()
            val je: JsonElement = jp.parse(requestObj.toString())
            RegularVisitorUnitAssociation().regularVisitorRemoveUnit(this@RegularVisitorEditActivity, accessToken, position, je.asJsonObject, this)
        } else {
            val sInternet = resources.getString(R.string.no_internet)
            showSnackBar(sInternet)
        }
    }

    /**
     * Removes the row at the position captured when the delete was requested, so that index must
     * still point to the same row when the response arrives.
     */
    override fun unitAssociationSuccessRemoveUnit(position: Int) {
        progressDialog.dismiss()
        alCurrentBlockUnit.removeAt(position)
        adapterCurrentBlockUnit.notifyDataSetChanged()
    }

    /**
     * Handled exactly like unitAssociationSuccessRemoveUnit.
     */
    override fun unitAssociationSuccessRemoveSelectUnit(position: Int) {
        progressDialog.dismiss()
        alCurrentBlockUnit.removeAt(position)
        adapterCurrentBlockUnit.notifyDataSetChanged()
    }

    /**
     * Clearing the building text triggers its watcher, which also disables the flat field. The row
     * is built from the pending visitorBlockName, visitorUnitNo and visitorUnitId, which keep
     * their values afterwards.
     */
    override fun unitAssociationSuccessAddUnit() {
        progressDialog.dismiss()
        findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).setText("")
        findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).setText("")
        findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).dropDownHeight = 0
        alCurrentBlockUnit.add(ModelAddBlockUnit(this@RegularVisitorEditActivity.visitorBlockName,
                this@RegularVisitorEditActivity.visitorUnitNo,
                this@RegularVisitorEditActivity.visitorUnitId))
        adapterCurrentBlockUnit.notifyDataSetChanged()
    }

    /**
     * Shows the message as a toast rather than a snack bar and leaves the grid unchanged.
     */
    override fun unitAssociationFailure(string: String) {
        progressDialog.dismiss()
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
    }

    /**
     * Gives the custom font to the first toolbar TextView whose text equals the toolbar title,
     * then stops; if none matches, nothing changes.
     */
    private fun toolbarFont(context: Activity) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        for (i in 0 until toolbar.childCount) {
            val view: View = toolbar.getChildAt(i)
            if (view is TextView) {
                val myCustomFont: Typeface = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                // Only the title view gets the custom font
                if (view.getText() == toolbar.title) {
                    view.setTypeface(myCustomFont)
                    return
                }
            }
        }
    }

    /**
     * The home/up button starts DashboardActivity, and no finish() is called here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                val i = Intent(this, DashboardActivity::class.java)
                startActivity(i)
                return true
            }
            else          -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Every findViewById in this class expects its ids to be found in this layout.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_regular_visitor_edit
    }

    // Back press is ignored on this screen
    override fun onBackPressed() {

    }

}
