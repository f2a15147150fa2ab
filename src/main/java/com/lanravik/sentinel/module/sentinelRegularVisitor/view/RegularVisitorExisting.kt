/*
 * Checks in a regular visitor who is already on record. The visitor comes from the
 * GlobalDataRegularVisitorExisting singleton, and the screen shows that visitor's photo, name,
 * phone and the current time. The guard picks a category and then one or more building and flat
 * pairs; choosing a flat appends the pair to unitBlockListOBJ, which the grid adapter displays.
 * The category and building lists are built from JSON stored in preferences, and the flat list
 * comes from the chosen building's units array. Each isSelect flag is cleared by a text watcher
 * whenever its field's text changes, so only a pick from a dropdown sets it. The presenter reports
 * the outcome through the ICallBackExistingVisitor callbacks, which dismiss the progress dialog.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.block.adapter.BlockAdapter
import com.lanravik.sentinel.module.block.model.BlockModel
import com.lanravik.sentinel.module.block.model.UnitModel
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.common.InstantAutoComplete
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.regularVisitor.model.GlobalDataRegularVisitorExisting
import com.lanravik.sentinel.module.regularVisitor.presenter.RegularVisitorAddPresenter
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.sentinelDelivery.adapter.AdapterECommerceUnit
import com.lanravik.sentinel.module.sentinelDelivery.adapter.AdapterSelectedBlockUnit
import com.lanravik.sentinel.module.sentinelDelivery.inter.ICallBackUnitList
import com.lanravik.sentinel.module.sentinelDelivery.model.ModelAddBlockUnit
import com.lanravik.sentinel.module.serviceProvider.adapter.ServiceProviderAdapter
import com.lanravik.sentinel.module.serviceProvider.model.ResServiceProvider
import com.lanravik.sentinel.module.serviceProvider.model.ServiceProviderModel
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackExistingVisitor
import com.lanravik.sentinel.module.visitorLog.model.VisitorInformation

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.TreeSet

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements ICallBackUnitList so the selected-flat grid adapter can ask to remove an entry or
 * dial a number. Implements ICallBackExistingVisitor so the presenter can report how the check-in
 * ended.
 */
class RegularVisitorExisting : BaseActivity(), ICallBackUnitList, ICallBackExistingVisitor {

    /**
     * Built in initProgress from onCreate; as a lateinit field it must not be touched before
     * onCreate runs.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * True only after a category is picked from the dropdown; checkInVisitor refuses to submit
     * while it is false.
     */
    private var isSelectCategory: Boolean = false
    /**
     * Id of the picked ServiceProviderModel, sent as category_id.
     */
    private var visitorCategoryID: Int = 0
    private var isSelectBlock: Boolean = false
    /**
     * Name of the last building picked from the list; it is copied into each ModelAddBlockUnit
     * added afterwards.
     */
    private var visitorBlockName: String = ""
    /**
     * Id of the last flat picked; used for the duplicate check and sent in the unit_id array.
     */
    private var visitorUnitId : Int = 0
    private var isSelectUnit: Boolean = false
    private var visitorUnitNo: String = ""
    /**
     * Bound to the grid in initData and built over unitBlockListOBJ, so each change to that list
     * must be followed by notifyDataSetChanged.
     */
    private lateinit var adapterSelectedBlockUnit: AdapterSelectedBlockUnit
    /**
     * Building and flat pairs chosen so far, in the order they were added; the grid shows them and
     * the request sends their unit ids.
     */
    private var unitBlockListOBJ: ArrayList<ModelAddBlockUnit> = ArrayList()

    override fun getLayoutResourceId(): Int {

        return R.layout.activity_regular_visitor_existing
    }

    /**
     * The toolbar is installed before toolbarFont runs, because that method searches the toolbar's
     * children for the title TextView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //--------- Toolbar Init
        setSupportActionBar(findViewById(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        this.toolbarFont(this)

        // initProgress runs first so the dialog exists before any submit can call show.
        initProgress()
        initData()
    }

    //--Action WithUserData
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun initData() {

        // The !! throws if the singleton holds no visitor, so it must be filled before this screen
        // starts.
        val userObj: VisitorInformation = GlobalDataRegularVisitorExisting.getInstance().globalData!!
        //------ Image Load
        val options = RequestOptions()
        // The error drawable is shown in place of the photo when the image load fails.
        options.error(R.drawable.ic_user_no_image)
        Glide.with(this)
                .load(userObj.image)
                .apply(options)
                .into(findViewById<ImageView>(R.id.imgVisitor))

        val c = Calendar.getInstance()
        // 12-hour clock with marker, e.g. 14:05 shows as "02:05 PM"; the time is taken once at
        // creation and is not refreshed.
        val dateformat = SimpleDateFormat("hh:mm a")
        val datetime = c.time
        val time = dateformat.format(datetime)

        findViewById<CustomTextView>(R.id.txtName).text =userObj.first_name+ " "+userObj.last_name
        findViewById<CustomTextView>(R.id.txtPhone).text = userObj.phone_number
        findViewById<CustomTextView>(R.id.txtTime).text = time

        // A fresh list is shared with the new adapter, so later adds and removes on this same
        // instance show up after a notify.
        unitBlockListOBJ = ArrayList()
        adapterSelectedBlockUnit = AdapterSelectedBlockUnit(this@RegularVisitorExisting, unitBlockListOBJ, this)
        findViewById<GridView>(R.id.gridData).adapter = adapterSelectedBlockUnit

        // Both lists are filled synchronously from stored preferences, with no network call.
        loadBlock()
        loadProvider()

        findViewById<CustomButton>(R.id.buttonEntry).setOnClickListener {
            checkInVisitor()
        }
    }

    //--Init Progress
    private fun initProgress() {
        // Cannot be cancelled by the user, so only the presenter callbacks dismiss it.
        progressDialog = ProgressDialog(this@RegularVisitorExisting, R.style.MyAlertDialogStyle)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
    }

    //--Check-In Visitor
    private fun checkInVisitor() {

        // Category is checked first, then at least one flat. Building and flat flags are not
        // checked here, since addBlockUnit checks them before any entry enters the list.
        if (!isSelectCategory) {

            showSnackBar("Select Category")

        } else if (unitBlockListOBJ.size == 0) {

            showSnackBar("Kindly Select Minimum One Flat")

        } else {

            // Disabled to block repeat submits while the request runs; onFailure, onExist, onLock
            // and onPending enable it again, and onSuccess finishes the screen.
            findViewById<CustomButton>(R.id.buttonEntry).isClickable = false
            progressDialog.show()

            val userObj: VisitorInformation = GlobalDataRegularVisitorExisting.getInstance().globalData!!
            // token!! throws if no access token is stored.
            val token: String? = SharedPreferenceHelper(this@RegularVisitorExisting).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)

            // Example payload for visitor 12, flats 5 and 9, category 3:
            // {"visitor_id":12,"purpose":"","unit_id":[5,9],"category_id":3}. On keys not yet
            // present, accumulate acts like put.
            val mainJson = JSONObject()
            mainJson.accumulate("visitor_id", userObj.id)
            mainJson.accumulate("purpose", "")

            val unitArray = JSONArray()
            for (i in 0 until unitBlockListOBJ.size) {
                unitArray.put(unitBlockListOBJ[i].unit_id)
            }

            mainJson.accumulate("unit_id", unitArray)
            mainJson.accumulate("category_id", visitorCategoryID)

            // The org.json object is turned into text and parsed again as a Gson JsonObject, which
            // is the type the presenter takes.
            val addVisitorInfo = JsonParser().parse(mainJson.toString())
            RegularVisitorAddPresenter().existingRegularVisitor(this@RegularVisitorExisting, this@RegularVisitorExisting, token!!, addVisitorInfo.asJsonObject)
        }
    }

    //--Load provider categories from preferences
    private fun loadProvider() {

        // Expects the stored category JSON to parse into a ResServiceProvider with a data list;
        // each entry keeps only its id and category_name.
        val provider = Gson().fromJson(SharedPref(this@RegularVisitorExisting).providerCategory, ResServiceProvider::class.java)
        val listProvider = ArrayList<ServiceProviderModel>()
        for (i in provider.data.indices) {
            listProvider.add(ServiceProviderModel(provider.data[i].id, provider.data[i].category_name))
        }

        val providerAdapter = ServiceProviderAdapter(this@RegularVisitorExisting, R.layout.block_layout, listProvider)
        findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).setAdapter(providerAdapter)
        providerAdapter.notifyDataSetChanged()

        // Any touch opens the full list; returning false lets normal handling (focus, cursor) go
        // on.
        findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).setOnTouchListener { _, _ ->
            findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).showDropDown()
            false
        }

        findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // AutoCompleteTextView replaces the text before it calls the item click listener. The
            // flag cleared here is therefore set again by the click that follows, and only a
            // manual edit leaves it false.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                isSelectCategory = false
            }

            override fun afterTextChanged(p0: Editable?) {
                // Collapses double spaces. setText fires this watcher again, so runs repeat until
                // none are left, e.g. "A   B" becomes "A  B" and then "A B"; the cursor then moves
                // to the end.
                if (findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).text.toString().contains("  ")) {
                    findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).setText(findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).text.toString().replace("  ", " "))
                    findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).setSelection(findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).text.length)
                }
            }
        })

        // Ignores picks while the activity is finishing. A pick stores the id, sets the flag, then
        // moves focus to the building field and opens its list.
        findViewById<InstantAutoComplete>(R.id.autoCompleteCategory).onItemClickListener = AdapterView.OnItemClickListener { p0, _, p2, _ ->
            if (!isFinishing) {
                val selectedObj = p0.getItemAtPosition(p2) as ServiceProviderModel
                visitorCategoryID = selectedObj.id
                isSelectCategory = true
                findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).showDropDown()
                findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).requestFocus()
            }
        }
    }

    //--Load Block
    @SuppressLint("ClickableViewAccessibility")
    private fun loadBlock() {

        // Stored property JSON is an array of blocks, each with id, property_id, block_name and a
        // units array; getInt, getString and getJSONArray throw JSONException if a key is missing.
        val retrievedJson = SharedPref(this@RegularVisitorExisting).getPropertyInformation()
        val jsonArray = JSONArray(retrievedJson)

        val listBlock: MutableList<BlockModel> = ArrayList()
        // The TreeSet drops blocks that BlockModel's ordering treats as equal; the survivors are
        // then sorted with BlockModel.shortList.
        val hs: MutableSet<BlockModel> = TreeSet()

        for (i in 0 until jsonArray.length()) {
            val object1 = jsonArray.getJSONObject(i)
            val ids = object1.getInt("id")
            val property_id = object1.getInt("property_id")
            val block_name = object1.getString("block_name")
            val array = object1.getJSONArray("units")
            // Blocks whose units array is empty are left out, so they cannot be picked.
            if (array.length() != 0) {
                val model = BlockModel()
                model.id = ids
                model.propertyId = property_id
                model.blockName = block_name
                hs.add(BlockModel(ids, property_id, block_name, array))
            }
        }
        listBlock.addAll(hs)
        Collections.sort(listBlock, BlockModel.shortList)

        val adapterBlock = BlockAdapter(this@RegularVisitorExisting, R.layout.block_layout, listBlock)
        findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).setAdapter(adapterBlock)
        adapterBlock.notifyDataSetChanged()

        findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).setOnTouchListener { _, _ ->
            findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).showDropDown()
            false
        }

        findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Any change to the building text clears the flat field, zeroes its dropdown height
            // and disables it. A flat can then be chosen only after a building is picked from the
            // list again.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (!isFinishing) {
                    isSelectBlock = false
                    findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).setText("")
                    findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).hint = "Flat"
                    findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).dropDownHeight = 0
                    findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).isEnabled = false
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                if (!isFinishing) {
                    if (findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).text.toString().contains("  ")) {
                        findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).setText(findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).text.toString().replace("  ", " "))
                        findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).setSelection(findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).text.length)
                    }
                }
            }
        })

        // Picking a building re-enables the flat field and builds its list from that block's units
        // array. The flat dropdown is then opened and given focus.
        findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).onItemClickListener = AdapterView.OnItemClickListener { p0, _, p2, _ ->
            if (!isFinishing) {
                val selectedObj = p0.getItemAtPosition(p2) as BlockModel
                findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).isEnabled = true
                isSelectBlock = true
                // The !! throws if the picked block has no name.
                visitorBlockName = selectedObj.blockName!!
                initUnitData(selectedObj.array)
                findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).showDropDown()
                findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).requestFocus()
            }
        }
    }

    //--Init Unit Adapter Data
    @SuppressLint("ClickableViewAccessibility")
    private fun initUnitData(jsonArray: JSONArray?) {

        // Restores the dropdown height that the building watcher and doAddBlock set to zero.
        findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        val listUnits: MutableList<UnitModel> = ArrayList()
        val hs: MutableSet<UnitModel> = TreeSet()
        // Needs a non-null array. Each unit must carry id, unit_no, approval_status and
        // lockdown_status, or JSONException is thrown.
        for (i in 0 until jsonArray!!.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val unit_id = jsonObject.getInt("id")
            val unit_no = jsonObject.getString("unit_no")
            val approval = jsonObject.getInt("approval_status")
            val lockdown = jsonObject.getString("lockdown_status")

            // Units whose number is blank or only whitespace are skipped; the others are
            // de-duplicated by the TreeSet and sorted with UnitModel.shortList.
            if (!TextUtils.isEmpty(unit_no.trim())) {
                val model = UnitModel()
                model.unit_id = unit_id
                model.unit_no = unit_no
                model.lockdown_status = lockdown
                hs.add(UnitModel(unit_id, unit_no, lockdown, approval, jsonObject))
            }
        }

        listUnits.addAll(hs)
        Collections.sort(listUnits, UnitModel.shortList)
        val unitAdapter = AdapterECommerceUnit(this@RegularVisitorExisting, R.layout.layout_ecommerce_unit, listUnits)
        findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).setAdapter(unitAdapter)

        findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isSelectUnit = false
            }

            override fun afterTextChanged(n: Editable?) {
                if (findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).text.toString().contains("  ")) {
                    findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).setText(findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).text.toString().replace("  ", " "))
                    findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).setSelection(findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).text.length)
                }
            }
        })

        // Picking a flat records its id and number, then immediately tries to add the pair through
        // addBlockUnit.
        findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).onItemClickListener = AdapterView.OnItemClickListener { p0, _, p2, _ ->
            val selectedObj = p0.getItemAtPosition(p2) as UnitModel
            visitorUnitId  = selectedObj.unit_id
            // The !! throws if the picked unit has no number.
            visitorUnitNo = selectedObj.unit_no!!
            isSelectUnit = true
            addBlockUnit()
        }
    }

    //--Add Block
    private fun addBlockUnit() {
        // Because the flat click sets isSelectUnit just before this call, the building flag is the
        // check most likely to fail here.
        if (!isSelectBlock) {
            showSnackBar("Required Building Name")
        } else if (!isSelectUnit) {
            showSnackBar("Required Flat Name")
        } else {
            // An empty list accepts the pair directly. Otherwise the unit id is checked against
            // existing entries: with ids 5 and 9 already listed, picking 9 shows a message and
            // clears the flat field instead of adding.
            if (unitBlockListOBJ.size == 0) {
                doAddBlock()
            } else {

                // checkExistsUnit only reads the list; it receives a copy of the current entries.
                val tempList: ArrayList<ModelAddBlockUnit> = ArrayList()
                tempList.addAll(unitBlockListOBJ)

                if (checkExistsUnit(tempList, visitorUnitId)) {
                    showSnackBar("Choose Different Flat Name")

                    findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).setText("")
                    findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).hint = "Flat"
                } else {
                    doAddBlock()
                }
            }
        }
    }

    //--Check if unit already exists
    private fun checkExistsUnit(listUnit: ArrayList<ModelAddBlockUnit>, unit_id: Int): Boolean {
        // Linear scan that stops at the first matching unit id; an empty list returns false.
        var addFlag = false

        for (i in listUnit.indices) {
            if (listUnit[i].unit_id == unit_id) {
                addFlag = true
                break
            }
        }

        return addFlag
    }

    //--Finally Add Block
    private fun doAddBlock() {
        // Clearing the building text fires its watcher, which disables the flat field and clears
        // isSelectBlock. Each new pair must therefore start from a building pick, and the building
        // list is reopened for that.
        findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).setText("")
        findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).setText("")
        findViewById<InstantAutoComplete>(R.id.autoCompleteFlat).dropDownHeight = 0
        // The entry stores the block name, unit number and unit id as they were at the moment of
        // adding.
        unitBlockListOBJ.add(ModelAddBlockUnit(visitorBlockName, visitorUnitNo, visitorUnitId))
        adapterSelectedBlockUnit.notifyDataSetChanged()
        findViewById<InstantAutoComplete>(R.id.autoCompleteBuilding).showDropDown()
    }

    //--Show Snackbar
    private fun showSnackBar(message: String) {
        // The keyboard is hidden first so it does not cover the snack bar.
        CommonStaticClass().hideKeyboardView(this@RegularVisitorExisting as AppCompatActivity)
        CommonSnackBar().setSnackBar(this@RegularVisitorExisting, findViewById<LinearLayout>(R.id.rootLayout), message)
    }

    //--Remove Block By Position
    override fun removeUnit(position: Int) {
        // Position comes from the grid adapter; removeAt throws if it is outside the list.
        unitBlockListOBJ.removeAt(position)
        adapterSelectedBlockUnit.notifyDataSetChanged()
    }

    /**
     * On success the dashboard is opened and finish removes this screen from the back stack.
     */
    override fun onSuccess() {
        progressDialog.dismiss()
        startActivity(Intent(this@RegularVisitorExisting, DashboardActivity::class.java))
        finish()
    }

    /**
     * The failure message is shown in a blocking dialog, and the button is enabled for another
     * try.
     */
    override fun onFailure(onFailure: String) {
        progressDialog.dismiss()
        findViewById<CustomButton>(R.id.buttonEntry).isClickable = true
        alertDialog(onFailure)
    }

    /**
     * Same handling as onFailure, showing the server's message about an existing entry.
     */
    override fun onExist(onExist: String) {
        progressDialog.dismiss()
        findViewById<CustomButton>(R.id.buttonEntry).isClickable = true
        alertDialog(onExist)
    }

    /**
     * Only dismisses the progress dialog and re-enables the button; no message is shown.
     */
    override fun onLock(onLock: String) {
        progressDialog.dismiss()
        findViewById<CustomButton>(R.id.buttonEntry).isClickable = true
    }

    /**
     * Same as onLock; the message argument is not displayed.
     */
    override fun onPending(message: String) {
        progressDialog.dismiss()
        findViewById<CustomButton>(R.id.buttonEntry).isClickable = true
    }

    @SuppressLint("InflateParams")
    private fun alertDialog(msg: String?) {
        // The dialog cannot be cancelled by touch or back; only the txt_submit view closes it.
        val mBuilder = AlertDialog.Builder(this@RegularVisitorExisting)
        val mInflater = layoutInflater
        val mView = mInflater.inflate(R.layout.dialog_alert, null)
        mBuilder.setCancelable(false)
        mBuilder.setView(mView)

        val txt_submit = mView.findViewById<TextView>(R.id.txt_submit)
        val txt_Message = mView.findViewById<TextView>(R.id.txt_Message)
        txt_Message.text = msg

        val dialog = mBuilder.create()
        txt_submit.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    override fun callUnit(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

    /**
     * The hardware back key does nothing here; only the toolbar up arrow leaves the screen.
     */
    override fun onBackPressed() {}

    //--Set Toolbar Title Text font family
    private fun Context.toolbarFont(context: Activity) {
        for (i in 0 until findViewById<Toolbar>(R.id.toolbar).childCount) {
            val view: View = findViewById<Toolbar>(R.id.toolbar).getChildAt(i)
            if (view is TextView) {
                val typeface: Typeface = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == findViewById<Toolbar>(R.id.toolbar).title) {
                    view.typeface = typeface
                    break
                }
            }
        }
    }

    //--Switch menu item
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home calls super.onBackPressed directly, which skips the empty override above and closes
        // the screen.
        return when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
