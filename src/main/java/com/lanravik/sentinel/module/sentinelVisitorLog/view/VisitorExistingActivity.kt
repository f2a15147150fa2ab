/*
 * Records a check-in for an existing visitor whose name, phone and photo arrive as intent extras;
 * the guard picks a building and then a flat from property data stored in SharedPref, and may
 * enter a vehicle type and a plate split over three fields. Picking a building fills the flat
 * list, and picking a flat sets visitorUnitId and looks up a phone number to dial. The check-in
 * button validates the vehicle, building and flat, then posts a JSON body through
 * VisitorExistingPresenter, whose callbacks open the dashboard, show an alert or hand off to the
 * pending list. The edit icon asks PresenterVisitorOTP for a token and opens VisitorEditActivity
 * with it.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.view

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
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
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
import com.lanravik.sentinel.module.common.CustomButton
import com.lanravik.sentinel.module.common.CustomEditText
import com.lanravik.sentinel.module.common.CustomTextView
import com.lanravik.sentinel.module.common.InstantAutoComplete
import com.lanravik.sentinel.module.common.ModelStateList
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.sentinelDashboard.model.ModelPendingVisitorUnit
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.sentinelDashboard.view.SyncService
import com.lanravik.sentinel.module.sentinelDelivery.view.VisitorEditActivity
import com.lanravik.sentinel.module.sentinelVisitorList.view.VisitorListActivity
import com.lanravik.sentinel.module.sentinelVisitorLog.inter.ICallbackOTP
import com.lanravik.sentinel.module.sentinelVisitorLog.presenter.PresenterVisitorOTP
import com.lanravik.sentinel.module.unit.adapter.AutoCompleteUnitAdapter
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackExistingVisitor
import com.lanravik.sentinel.module.visitorLog.presenter.VisitorExistingPresenter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.TreeSet

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the callback for both presenters: ICallBackExistingVisitor receives the outcome of the
 * check-in post, and ICallbackOTP receives the outcome of the OTP request made before editing.
 */
class VisitorExistingActivity : BaseActivity(), ICallBackExistingVisitor, ICallbackOTP {
    /**
     * Created by initProgress, which initData runs before any button can be pressed; doEdit
     * creates a new one, so later dismiss calls act on the most recent dialog.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Sent to the server as an integer by addVisitorInfo, so it must hold a number string.
     */
    private var visitorId: String = ""
    private var visitorFirstName: String = ""
    private var visitorLastName: String = ""
    private var visitorPhone: String = ""
    private var visitorImage: String = ""
    /**
     * Sets and lists here are rebuilt in initData and loadBlock before the pickers use them.
     */
    private var searchHistory = ArrayList<String>()
    /**
     * A TreeSet made without a comparator orders blocks by BlockModel's own ordering, and blocks
     * that compare equal are kept only once.
     */
    private var setBlockListOBJ = TreeSet<BlockModel>()
    /**
     * List copy of the set, passed to BlockAdapter and sorted with BlockModel.shortList in
     * initBlockData.
     */
    private var filterBlockListOBJ = ArrayList<BlockModel>()
    /**
     * Cleared and refilled on each building pick, then handed to AutoCompleteUnitAdapter.
     */
    private var filterUnitListOBJ = ArrayList<UnitModel>()
    private lateinit var blockAdapterOBJ: BlockAdapter
    private lateinit var unitAdapterOBJ: AutoCompleteUnitAdapter
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_visitor_existing
    }
    /**
     * Read from SharedPreferenceHelper on first use only, then reused by both the OTP request and
     * the check-in post.
     */
    val accessToken: String by lazy {
        SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
    }
    /**
     * Set when a building is picked from the list and used with unitData by onSaveInstanceState.
     */
    private var blockData: BlockModel? = null
    private var unitData: UnitModel? = null
    /**
     * Kept so initUnitData can remove the previous watcher before adding a new one; without it
     * each building pick would stack another watcher on the flat field.
     */
    private var unitTextWatcher: TextWatcher? = null
    /**
     * Zero means no flat is chosen; the building watcher and a locked unit both reset it to 0, and
     * the check-in button refuses to post while it is 0.
     */
    var visitorUnitId:Int? = 0
    /**
     * Zero means no building is chosen; it is set from the picked BlockModel's id.
     */
    var visitorBlockId:Int? = 0
    /**
     * Phone found for the chosen flat, or empty when none was found; it is saved with the UI state
     * on rotation.
     */
    var visitorUnitPhone:String? = ""
    /**
     * initData must run before vehicleNumber, because it creates the progress dialog and wires the
     * pickers and buttons that the rest of the screen relies on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)
        initData()
        vehicleNumber()
    }
    /**
     * With an empty body the hardware back key does nothing, so the guard can leave only through
     * the toolbar up arrow, which onOptionsItemSelected maps to super.onBackPressed, or through a
     * callback that finishes the activity.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }
    /**
     * Saves the two picked names and ids only when both a building and a flat object have been
     * chosen, so a half-finished choice is not kept.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Any exception, for example a null name or id hitting !!, makes the save quietly skip the
        // state rather than crash.
        try {
            if (blockData != null && unitData != null) {
                val blockName: String = blockData!!.blockName!!
                val unitName: String = unitData!!.unit_no!!
                // UiState is stored with putSerializable, so it must be Serializable; the values
                // come from the picked models plus the ids and phone fields.
                outState.putSerializable("ui_data", UiState(blockName,unitName,visitorBlockId!!,visitorUnitId!!,visitorUnitPhone!!))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs after onCreate, so the pickers and their text watchers already exist when the saved
     * text is put back.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Null when nothing was saved, for example when no flat had been picked before rotation.
        val uiState = savedInstanceState.getSerializable("ui_data") as UiState?
        if (uiState != null) {
            // We should first apply block name in UI
            findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).setText(uiState.blockName)
            // And we should also apply unit no in UI
            findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setText(uiState.unitName)
            // The ids are assigned only after both setText calls, because the building field's
            // text watcher resets visitorUnitId to 0 whenever its text changes.
            visitorBlockId = uiState.blockId
            visitorUnitId  = uiState.unitId
            visitorUnitPhone = uiState.unitPhone
        }
    }
    /**
     * Each extra is read with !!, so starting this screen without any of the five visitor extras
     * throws at once.
     */
    @SuppressLint("CheckResult", "SetTextI18n", "SimpleDateFormat")
    private fun initData() {
        visitorId = intent.extras!!.getString("visitor_id")!!
        visitorFirstName = intent.extras!!.getString("visitor_first_name")!!
        visitorLastName = intent.extras!!.getString("visitor_last_name")!!
        visitorPhone = intent.extras!!.getString("visitor_phone")!!
        visitorImage = intent.extras!!.getString("visitor_image")!!
        searchHistory = ArrayList()
        setBlockListOBJ = TreeSet()
        filterBlockListOBJ = ArrayList()
        filterUnitListOBJ = ArrayList()
        // The same placeholder covers both loading and failed or empty image loads, and centerCrop
        // fills the round or square ImageView.
        val options = RequestOptions()
        options.centerCrop()
            .placeholder(R.drawable.ic_user_no_image)
            .error(R.drawable.ic_user_no_image)
        // Glide loads visitorImage as given, whether it holds a URL or another source Glide
        // accepts.
        Glide.with(this)
            .setDefaultRequestOptions(options)
            .load(visitorImage)
            .into(findViewById<ImageView>(R.id.img_visitor))
        findViewById<CustomTextView>(R.id.txtName).text =
            "$visitorFirstName $visitorLastName"
        findViewById<CustomTextView>(R.id.txtPhone).text =
            visitorPhone
        // Time Format
        val c: Calendar = Calendar.getInstance()
        // Shows the current time as a 12-hour clock with an AM/PM marker, for example 14:05 shows
        // as 02:05 PM; it is set once and does not tick.
        val sdf = SimpleDateFormat("hh:mm a")
        findViewById<CustomTextView>(R.id.txtTime).text =
            sdf.format(c.time)
        // The progress dialog must exist before the button listeners wired below can show it.
        initProgress()
        loadBlock()
        visitorCheckIn()
        checkBox()
        editFun()
    }
    /**
     * Non-cancelable both by back and by outside touch, so the guard cannot dismiss it while a
     * request is running; only the callbacks dismiss it.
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
     * Wires the edit icon; the OTP request is sent only when the icon is tapped.
     */
    private fun editFun() {
        findViewById<ImageView>(R.id.imgEdit).setOnClickListener { doEdit() }
    }
    /**
     * Sends the visitor's phone number to PresenterVisitorOTP, which answers through
     * onSuccessSendOTP or onFailureSendOTP; without a network it shows a snackbar and sends
     * nothing.
     */
    internal fun doEdit()
    {
        // Rebuilds the dialog, replacing the field, so the dialog shown here is the one the OTP
        // callbacks dismiss.
        initProgress()
        val context = this
        if (Util.isNetworkAvailable(context)) {
            progressDialog.show()
            val otpDetailsJSON = JsonObject().apply {
                addProperty("phone_number", visitorPhone)
            }
            // The activity passes itself as the ICallbackOTP listener.
            PresenterVisitorOTP().verifyNumber(
                context,
                accessToken,
                otpDetailsJSON,
                this
            )
        }
        else
            showSnackBar(resources.getString(R.string.no_internet))
    }
    /**
     * Fills the state spinner from ModelStateList and selects the state name stored in SharedPref,
     * falling back to the first entry.
     */
    private fun vehicleNumber() {
        val modelS = ModelStateList()
        val stateList = ArrayList<String>()
        stateList.addAll(modelS.geStateList())
        val dataAdapter = ArrayAdapter(
            this,
            R.layout.simple_spinner_item, stateList
        )
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        // Each non-matching entry before the match resets the selection to 0, and the loop stops
        // at the first match; with an empty list no selection call is made.
        var index = 0
        val sharedOBJ = SharedPref(this)
        findViewById<Spinner>(R.id.spinnerState)!!.adapter = dataAdapter
        for (i in 0 until stateList.size) {
            if (stateList[i] == sharedOBJ.getStateName()) {
                index = i
                findViewById<Spinner>(R.id.spinnerState).setSelection(index)
                break
            } else
                findViewById<Spinner>(R.id.spinnerState).setSelection(0)
        }

        // Text watchers on the plate fields are added once, here, after the spinner is set up.
        textWatcher()
    }

    /**
     * Reached after doEdit; jsonToken is forwarded to VisitorEditActivity as visitorToken along
     * with the visitor's details and type Visitor.
     */
    override fun onSuccessSendOTP(jsonToken: String, jsonMessage: String) {
        CommonStaticClass().customToast(jsonMessage, this).show()
        progressDialog.dismiss()
        val context = this
        val intent = Intent(context, VisitorEditActivity::class.java)
        val bundle = Bundle()
        bundle.putString("type", "Visitor")
        bundle.putString("visitorId", visitorId)
        bundle.putString("visitorFirstName", visitorFirstName)
        bundle.putString("visitorLastName", visitorLastName)
        bundle.putString("visitorPhone", visitorPhone)
        bundle.putString("visitorImage", visitorImage)
        bundle.putString("visitorToken", jsonToken)
        intent.putExtras(bundle)
        // This screen is not finished, so returning from the edit screen lands here again.
        startActivity(intent)
    }

    /**
     * Only closes the dialog and shows the server message; no state changes.
     */
    override fun onFailureSendOTP(jsonMessage: String) {
        progressDialog.dismiss()
        CommonStaticClass().customToast(jsonMessage, this).show()
    }

    /**
     * Moves focus forward as the guard types the plate: once the first or second field holds more
     * than one character, focus jumps to the next field.
     */
    private fun textWatcher() {

        findViewById<CustomEditText>(R.id.etNumberOne).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isFinishing) {
                    // The test is length greater than 1, so focus moves when the second character
                    // is typed, for example after 12 in the first field.
                    if (s.toString().length > 1)
                        findViewById<CustomEditText>(R.id.etNumberTwo).requestFocus()
                }
            }
        })

        // Appends AllCaps to the existing filters rather than replacing them, so any length filter
        // set in the layout stays in force.
        findViewById<CustomEditText>(R.id.etNumberTwo).filters = findViewById<CustomEditText>(R.id.etNumberTwo).filters + InputFilter.AllCaps()
        findViewById<CustomEditText>(R.id.etNumberTwo).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isFinishing) {
                    if (s.toString().length > 1)
                        findViewById<CustomEditText>(R.id.etNumberThree).requestFocus()
                }
            }
        })

        // The last field has no follow-on field, so its watcher does nothing.
        findViewById<CustomEditText>(R.id.etNumberThree).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Makes the two vehicle boxes mutually exclusive and lets the plate fields take focus only
     * while one of them is checked.
     */
    private fun checkBox() {

        // Checking two-wheeler unchecks four-wheeler, which fires that box's listener with false;
        // since two-wheeler is then checked, that listener leaves the fields focusable.
        findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).isChecked = false
                findViewById<CustomEditText>(R.id.etNumberOne).isFocusable = true
                findViewById<CustomEditText>(R.id.etNumberOne).isFocusableInTouchMode = true
                findViewById<CustomEditText>(R.id.etNumberTwo).isFocusable = true
                findViewById<CustomEditText>(R.id.etNumberTwo).isFocusableInTouchMode = true
                findViewById<CustomEditText>(R.id.etNumberThree ).isFocusable = true
                findViewById<CustomEditText>(R.id.etNumberThree).isFocusableInTouchMode = true

            } else {
                // Fields lose focus ability only when neither box is checked, for example when the
                // guard unchecks the only checked box.
                if (!findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).isChecked) {
                    findViewById<CustomEditText>(R.id.etNumberOne).isFocusable = false
                    findViewById<CustomEditText>(R.id.etNumberOne).isFocusableInTouchMode = false
                    findViewById<CustomEditText>(R.id.etNumberTwo).isFocusable = false
                    findViewById<CustomEditText>(R.id.etNumberTwo).isFocusableInTouchMode = false
                    findViewById<CustomEditText>(R.id.etNumberThree ).isFocusable = false
                    findViewById<CustomEditText>(R.id.etNumberThree).isFocusableInTouchMode = false

                }
            }
        }

        // Mirror of the two-wheeler listener with the boxes swapped.
        findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked = false
                findViewById<CustomEditText>(R.id.etNumberOne).isFocusable = true
                findViewById<CustomEditText>(R.id.etNumberOne).isFocusableInTouchMode = true
                findViewById<CustomEditText>(R.id.etNumberTwo).isFocusable = true
                findViewById<CustomEditText>(R.id.etNumberTwo).isFocusableInTouchMode = true
                findViewById<CustomEditText>(R.id.etNumberThree).isFocusable = true
                findViewById<CustomEditText>(R.id.etNumberThree).isFocusableInTouchMode = true

            } else {
                if (!findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked) {
                    findViewById<CustomEditText>(R.id.etNumberOne).isFocusable = false
                    findViewById<CustomEditText>(R.id.etNumberOne).isFocusableInTouchMode = false

                    findViewById<CustomEditText>(R.id.etNumberTwo).isFocusable = false
                    findViewById<CustomEditText>(R.id.etNumberTwo).isFocusableInTouchMode = false

                    findViewById<CustomEditText>(R.id.etNumberThree).isFocusable = false
                    findViewById<CustomEditText>(R.id.etNumberThree).isFocusableInTouchMode = false

                }
            }
        }
    }

    /**
     * Rebuilds the building list from the property JSON in SharedPref; each entry needs id,
     * property_id, block_name and units, and a missing key throws JSONException.
     */
    private fun loadBlock() {
        // Clear
        setBlockListOBJ.clear();
        // Clearing first keeps refresh calls from mixing old and new buildings.
        filterBlockListOBJ.clear()
        // Disable the unit auto complete text
        findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).isEnabled = false
        val context = this
        val sharedOBJ = SharedPref(context)
        val propertyJsonData = sharedOBJ.getPropertyInformation()
        // The stored string must be a JSON array, otherwise JSONArray throws.
        val propertyArrayList = JSONArray(propertyJsonData)
        val listArray = propertyArrayList.length()

        for (i in 0 until listArray) {
            val obj = propertyArrayList.getJSONObject(i)
            val id = obj.getInt("id")
            val propertyId = obj.getInt("property_id")
            val blockName = obj.getString("block_name")
            val unitArray = obj.getJSONArray("units")
            // Buildings with an empty units array are left out, so every listed building has at
            // least one flat.
            if (unitArray.length() != 0) {
                val model = BlockModel()
                model.id = id
                model.propertyId = propertyId
                model.blockName = blockName
                // The units array is stored with the block and later passed to initUnitData when
                // the building is picked.
                setBlockListOBJ.add(BlockModel(id, propertyId, blockName, unitArray))
            }
        }
        // Copied into a list because the adapter and the sort need indexed access.
        filterBlockListOBJ = ArrayList(setBlockListOBJ)
        initBlockData()
    }

    /**
     * Sets up the building picker: sorted adapter, dropdown on touch, a watcher that resets the
     * flat choice whenever the building text changes, and an item click that loads that building's
     * flats.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initBlockData() {
        // Sorts in place with BlockModel.shortList before the adapter is built, so the dropdown
        // shows that order.
        Collections.sort(filterBlockListOBJ, BlockModel.shortList)
        blockAdapterOBJ = BlockAdapter(this, R.layout.block_layout, filterBlockListOBJ)
        findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).setAdapter(blockAdapterOBJ)
        blockAdapterOBJ.notifyDataSetChanged()
        // isFinishing guards here and below keep view work from running while the activity is
        // closing.
        if (!isFinishing) {
            findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).requestFocus()
        }
        // Returning false from onTouch lets the field still handle the touch normally, so the
        // cursor and keyboard behave as usual while the dropdown opens.
        findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (!isFinishing) {
                        findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).showDropDown()
                    }
                    return false
                }
            })
        // Any edit to the building text, including the setText used on restore or the double-space
        // cleanup, clears the flat choice.
        findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // Hides the call icon, resets visitorUnitId to 0, empties the flat field and
                // disables it with a zero-height dropdown until a building is picked again.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (!isFinishing) {
                        findViewById<ImageView>(R.id.imgOwnerCall).visibility = View.INVISIBLE
                        visitorUnitId = 0
                        findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setText("")
                        findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).hint = "Flat"
                        findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).dropDownHeight = 0
                        findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).isEnabled = false
                    }
                }

                // Collapses double spaces; setText re-enters this watcher, so it repeats until
                // none remain, for example three spaces become two and then one.
                override fun afterTextChanged(s: Editable) {
                    if (!isFinishing) {
                        // The cursor is moved to the end because setText would otherwise place it
                        // at the start.
                        if (findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).text.toString().contains("  ")) {
                            findViewById<InstantAutoComplete>(R.id.autoCompleteBlock)
                                .setText(findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).text.toString().replace("  ", " "))
                            findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).setSelection(
                                findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).text.length
                            )
                        }
                    }
                }
            })
        // Picking a building from the dropdown is the only path that fills the flat list; typing a
        // name alone leaves the flat field disabled.
        findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).onItemClickListener =
                AdapterView.OnItemClickListener { parent, _, position, _ ->
                if (!isFinishing) {
                    // Setting the building text from the pick fires the watcher first, so
                    // visitorUnitId is already 0 when the new flats load.
                    blockData = parent.getItemAtPosition(position) as BlockModel
                    visitorBlockId  = blockData?.id
                    // blockData?.array is passed through, and initUnitData throws if it is null.
                    initUnitData(blockData?.array)
                    findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).showDropDown()
                    findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).requestFocus()

                }
            }
    }

    /**
     * Builds the flat picker from a building's units array; each unit needs id, unit_no,
     * approval_status and lockdown_status, and a missing key throws JSONException.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initUnitData(unitArray: JSONArray?) {
        // Cleared so flats from a previously picked building do not remain in the list.
        filterUnitListOBJ.clear()
        findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).isEnabled = true
        // Undoes the zero dropdown height set by the building watcher.
        findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        // unitArray!! throws when no units array is given.
        for (i in 0 until unitArray!!.length()) {
            val obj = unitArray.getJSONObject(i)
            val id = obj.getInt("id")
            val unitNo = obj.getString("unit_no")
            val approvalStatus = obj.getInt("approval_status")
            val lockdown = obj.getString("lockdown_status")
            // Units whose number is blank after trimming are skipped, so the picker never shows an
            // empty row.
            if (!TextUtils.isEmpty(unitNo.trim())) {
                val model = UnitModel()
                model.unit_id = id
                model.unit_no = unitNo
                model.lockdown_status = lockdown
                // The raw unit JSON is kept with the model for the phone lookup in
                // getUnitPhoneNumber.
                filterUnitListOBJ.add(UnitModel(id, unitNo, lockdown, approvalStatus, obj))
            }
        }
        // Sorted in place with UnitModel.shortList before the adapter is built.
        Collections.sort(filterUnitListOBJ, UnitModel.shortList)
        unitAdapterOBJ = AutoCompleteUnitAdapter(this, R.layout.layout_visitor_search, filterUnitListOBJ)
        findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setAdapter(unitAdapterOBJ)
        unitAdapterOBJ.notifyDataSetChanged()
        // Removes the watcher added by the previous call, so exactly one watcher from this method
        // is attached at any time.
        unitTextWatcher?.let { findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).removeTextChangedListener(it) }
        unitTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Any change to the flat text hides the call icon, since the dial target may no longer
            // match the text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<ImageView>(R.id.imgOwnerCall).visibility = View.INVISIBLE
            }

            // Same double-space collapsing as the building field, for example A  101 becomes A
            // 101.
            override fun afterTextChanged(s: Editable) {
                if (!isFinishing) {
                    if (findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).text.toString().contains("  ")) {
                        findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setText(
                            java.lang.String.valueOf(findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).text).replace("  ", " ")
                        )
                        findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setSelection(
                            findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).text.length
                        )
                    }
                }
            }
        }
        // Touch and item listeners below are plain assignments, so each call replaces them instead
        // of adding more.
        findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).addTextChangedListener(unitTextWatcher!!)
        // Returning false keeps normal touch handling while the dropdown opens.
        findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).showDropDown()
                    return false
                }
            })
        // Picking a flat either rejects it for lockdown or records its id and looks up a phone to
        // dial.
        findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).onItemClickListener =
                AdapterView.OnItemClickListener { parent, _, position, _ ->
                if (!isFinishing) {
                    // Hides the keyboard so the toast and the call icon are not covered.
                    CommonStaticClass().hideKeyboardView(this)
                    unitData = parent.getItemAtPosition(position) as UnitModel
                    // A unit in either lockdown state cannot be chosen. The text is cleared and
                    // visitorUnitId is reset to 0.
                    if (unitData?.lockdown_status == "FULL_LOCKDOWN" || unitData?.lockdown_status == "REGULAR_LOCKDOWN") {
                        // Tell the user the unit is under lockdown
                        Toast.makeText(
                            this@VisitorExistingActivity,
                            "This unit is under LockDown mode",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Clearing the text also fires the unit watcher, which hides the call
                        // icon.
                        findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).setText("")
                        findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).hint = "Flat"
                        visitorUnitId = 0
                    } else {
                        // A valid pick sets visitorUnitId from the unit, which lets the check-in
                        // button pass its flat check.
                        visitorUnitId = unitData?.unit_id
                        // Cleared before the lookup so a phone from a previous flat is not kept
                        // when this flat has none.
                        visitorUnitPhone = ""
                        // Choosing a flat only assigns unitData, so onSaveInstanceState can save
                        // once both picks exist.
                        getUnitPhoneNumber(unitData!!)
                    }
                }
            }
    }
    /**
     * The unit's own phone_number wins. Otherwise occupancy_status picks the occupant: SELF uses
     * the first OWNER with a user, and TENANT uses the first TENANT with a user. Any other status,
     * or no match, leaves visitorUnitPhone empty (the unit pick clears it) and sets no dial action.
     */
    private fun getUnitPhoneNumber(unitData: UnitModel) {
        // Reparses UnitModel.blockOBJ as a JSONObject; occupancy_status and each occupant's
        // user_type are read with getString, which throws when the key is missing.
        val unitArray = JSONObject(unitData.blockOBJ.toString())
        // isNull is true both for a missing key and for a JSON null value, so either one falls
        // through to the occupancy search.
        if (!unitArray.isNull("phone_number")) {
            val ph:String = unitArray.getString("phone_number")
            visitorUnitPhone = ph
            callUnit(ph)
        } else {
            // Only exact SELF or TENANT values are searched; other values leave the call icon
            // hidden.
            if (unitArray.getString("occupancy_status") == "SELF") {
                val unitOccupancies = unitArray.getJSONArray("unit_occupancies")
                if (unitOccupancies.length() != 0) {
                    // Stops at the first occupant of the wanted type that has a user object, for
                    // example an entry whose user is null is skipped and the next one is tried.
                    for (i in 0 until unitOccupancies.length()) {
                        if (unitOccupancies.getJSONObject(i).getString("user_type") == "OWNER") {
                            if (!unitOccupancies.getJSONObject(i).isNull("user")) {
                                val phoneNumber:String = unitOccupancies.getJSONObject(i).getJSONObject("user")
                                    .getString("phone_number")
                                visitorUnitPhone = phoneNumber
                                callUnit(phoneNumber)
                                break
                            }
                        }
                    }
                }
            } else if (unitArray.getString("occupancy_status") == "TENANT") {
                val unitOccupancies = unitArray.getJSONArray("unit_occupancies")
                if (unitOccupancies.length() != 0) {
                    for (i in 0 until unitOccupancies.length()) {
                        if (unitOccupancies.getJSONObject(i).getString("user_type") == "TENANT") {
                            if (!unitOccupancies.getJSONObject(i).isNull("user")) {
                                val ph:String = unitOccupancies.getJSONObject(i).getJSONObject("user")
                                    .getString("phone_number")
                                visitorUnitPhone = ph
                                callUnit(ph)
                                break
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Shows the call icon and binds it to this number; a later flat pick rebinds it through a new
     * call.
     */
    private fun callUnit(phoneNumber:String) {
        findViewById<ImageView>(R.id.imgOwnerCall).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgOwnerCall).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed.
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:$phoneNumber")
                startActivity(callIntent)
            }
        })
    }
    /**
     * Hides the keyboard first so the snackbar is not covered; it is attached to the rootLayout
     * view.
     */
    internal fun showSnackBar(message:String) {
        CommonStaticClass().hideKeyboardView(this)
        val snackBar = CommonSnackBar()
        snackBar.setSnackBar(this, findViewById(R.id.rootLayout), message)
    }
    /**
     * Validates in a fixed order, vehicle number, vehicle type, building, then flat, and shows one
     * message for the first failure before posting.
     */
    private fun visitorCheckIn() {
        findViewById<CustomButton>(R.id.btn_add_record).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Texts are read once per tap, so the checks below all see the same values.
                val etNumberOne = findViewById<CustomEditText>(R.id.etNumberOne).text.toString()
                val etNumberTwo = findViewById<CustomEditText>(R.id.etNumberTwo).text.toString()
                val etNumberThree = findViewById<CustomEditText>(R.id.etNumberThree).text.toString()
                // With a vehicle box checked, any empty plate field fails, for example two-wheeler
                // with the third field empty gives Vehicle number required.
                when {
                    findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked && TextUtils.isEmpty(
                        etNumberOne
                    ) -> {
                        showSnackBar("Vehicle number required")
                    }
                    findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked && TextUtils.isEmpty(
                        etNumberTwo
                    ) -> {
                        showSnackBar("Vehicle number required")
                    }
                    findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked && TextUtils.isEmpty(
                        etNumberThree
                    ) -> {
                        showSnackBar("Vehicle number required")
                    }
                    findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).isChecked && TextUtils.isEmpty(
                        etNumberOne
                    ) -> {
                        showSnackBar("Vehicle number required")
                    }
                    findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).isChecked && TextUtils.isEmpty(
                        etNumberTwo
                    ) -> {
                        showSnackBar("Vehicle number required")
                    }
                    findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).isChecked && TextUtils.isEmpty(
                        etNumberThree
                    ) -> {
                        showSnackBar("Vehicle number required")
                    }
                    else -> {
                        // The reverse case: all three plate fields filled but neither box checked
                        // gives Vehicle type required and stops; partly filled fields with no box
                        // checked pass through.
                        if (!TextUtils.isEmpty(etNumberOne) && !TextUtils.isEmpty(etNumberTwo) && !TextUtils.isEmpty(
                                etNumberThree
                            )
                        ) {
                            if (!findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked && !findViewById<AppCompatCheckBox>(
                                    R.id.check_four_Wheeler
                                ).isChecked
                            ) {
                                showSnackBar("Vehicle type required")
                                return
                            }
                        }
                        // The building check passes when the id is non-zero or null, and fails
                        // only at 0.
                        if(visitorBlockId==null || visitorBlockId != 0)
                            // Same rule for the flat: 0, the value set by resets and lockdown
                            // rejects, blocks posting and opens the flat dropdown.
                            if(visitorUnitId==null || visitorUnitId != 0) {
                                // The network check is made only after every field check has
                                // passed.
                                if (Util.isNetworkAvailable(this@VisitorExistingActivity))
                                    addVisitorInfo()
                                else
                                    showSnackBar(resources.getString(R.string.no_internet))

                            } else {
                                findViewById<InstantAutoComplete>(R.id.autoCompleteUnit).showDropDown()
                                showSnackBar("Flat number required")
                            }
                        else {
                            findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).showDropDown()
                            showSnackBar("Building number required")
                        }

                    }
                }
            }
        })
    }
    /**
     * Builds the check-in body from the form and posts it; the button stays unclickable until a
     * failure callback re-enables it.
     */
    private fun addVisitorInfo() {

        // progressDialog is lateinit and was created in initData before this listener was wired.
        progressDialog.show()
        // Blocks double taps so the same check-in is not posted twice while the request is
        // running.
        findViewById<CustomButton>(R.id.btn_add_record).isClickable = false
        // Two-wheeler takes priority if both boxes were somehow checked; neither checked gives an
        // empty type.
        val vehicleType: String = if (findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked) {
            "2"
        }else if (findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).isChecked) {
            "4"
        }  else {
            ""
        }
        // selectedItem is the spinner's chosen state name, which begins the plate string.
        val statePlate: String = findViewById<Spinner>(R.id.spinnerState).selectedItem.toString()
        // Dots are stripped so input such as 1.2 becomes 12.
        val etNumberOneStr: String = findViewById<CustomEditText>(R.id.etNumberOne).text.toString().trim().replace(".", "")
        val dynamicVehicleNo: String = findViewById<CustomEditText>(R.id.etNumberTwo).text.toString()
        // The second field is trimmed, stripped of dots and uppercased, though AllCaps already
        // uppercases typed text.
        val etNumberTwoStr: String = dynamicVehicleNo.trim().replace(".", "").uppercase(Locale.getDefault())
        // The third field is used exactly as typed, without trimming or dot removal.
        val etNumberThreeStr: String = findViewById<CustomEditText>(R.id.etNumberThree).text.toString()
        val jsonObject = JSONObject()
        // Both vehicle types build the same concatenation, for example state AB with fields 12, cd
        // and 3456 gives AB12CD3456; with no box checked the number is empty even if the fields
        // hold text.
        when {
            findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).isChecked -> jsonObject.accumulate(
                "vehicle_no", statePlate + etNumberOneStr + etNumberTwoStr + etNumberThreeStr
            )
            findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked -> jsonObject.accumulate(
                "vehicle_no", statePlate + etNumberOneStr + etNumberTwoStr + etNumberThreeStr
            )
            else -> {
                jsonObject.accumulate("vehicle_no", "")
            }
        }
        jsonObject.accumulate("vehicle_type", vehicleType)
        // toInt throws NumberFormatException if the visitor id extra is not numeric.
        jsonObject.accumulate("visitor_id", visitorId.toInt())
        jsonObject.accumulate("purpose", findViewById<CustomEditText>(R.id.et_purpose).text.toString())
        // The server field unit_id is an array; this screen always sends one element.
        val visitorUnitArray = JSONArray()
        // Runs exactly once, so the array is one visitorUnitId, for example [42].
        for (i in 0 until 1) {
            visitorUnitArray.put(visitorUnitId)
        }
        jsonObject.accumulate("unit_id", visitorUnitArray)
        // Handle The JsonObject In Gson model and serialise it
        val jsonParser = JsonParser()
        // Reparses the org.json text into a Gson JsonObject, the type the presenter call takes.
        val gsonObject = jsonParser.parse(jsonObject.toString()).asJsonObject
        // The activity is passed both as context and as the ICallBackExistingVisitor that receives
        // the result.
        VisitorExistingPresenter().existing(this, this, accessToken, gsonObject)
    }

    /**
     * On success the visitor is checked in, so the screen opens the dashboard and finishes.
     */
    override fun onSuccess() {
        progressDialog.dismiss()
        val intent = Intent(this, DashboardActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Failure, exist and lock all re-enable the button and show the same alert style, whose OK
     * opens the dashboard.
     */
    override fun onFailure(onFailure: String) {
        progressDialog.dismiss()
        findViewById<CustomButton>(R.id.btn_add_record).isClickable = true
        alertDialog(onFailure, R.drawable.ic_sad, "#169fbf", true)
    }

    /**
     * Same handling as onFailure, with the server's message.
     */
    override fun onExist(onExist: String) {
        progressDialog.dismiss()
        findViewById<CustomButton>(R.id.btn_add_record).isClickable = true
        alertDialog(onExist, R.drawable.ic_sad, "#169fbf", true)
    }

    /**
     * Same handling as onFailure, with the server's message.
     */
    override fun onLock(onLock: String) {
        progressDialog.dismiss()
        findViewById<CustomButton>(R.id.btn_add_record).isClickable = true
        alertDialog(onLock, R.drawable.ic_sad, "#169fbf", true)
    }

    /**
     * Handles a check-in that needs approval: stores the unit as pending, then sends the guard to
     * the pending tab of the visitor list.
     */
    override fun onPending(message: String) {
        val context  = this
        val sharedOBJ = SharedPref(context)
        // Clearing first means only the latest pending unit is kept.
        sharedOBJ.clearPendingVisitorUnit()
        // visitorUnitId.toString() gives the id text, or null as text if the id is null; the
        // second value is the fixed string FALSE.
        val model = ModelPendingVisitorUnit(visitorUnitId.toString(), "FALSE")
        sharedOBJ.setPendingVisitorUnit(Gson().toJson(model))
        // Stop The Progress
        progressDialog.dismiss()
        findViewById<CustomButton>(R.id.btn_add_record).isClickable = true
        // Initialise The AlertDialog
        val builder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_alert, null)
        builder.setCancelable(false)
        builder.setView(dialogView)
        // Custom Data Of Alertt
        (dialogView.findViewById<View>(R.id.txt_Message) as TextView).text = message
        (dialogView.findViewById<View>(R.id.ll_header) as LinearLayout).setBackgroundColor(
            Color.parseColor("#0091c4")
        )
        // Click Event
        val button = dialogView.findViewById<View>(R.id.txt_submit) as TextView
        // Create The Alertt
        val alert = builder.create()
        // The dialog cannot be cancelled, so this button is the only way on from it.
        button.setOnClickListener {
            alert.dismiss()
            // SyncService starts only when the call status stored in SharedPref equals the string
            // 1.
            if (sharedOBJ.getKnowlarityCallStatus() == "1") {
                startService(Intent(this, SyncService::class.java))
            }
            // Tells VisitorListActivity which tab to open before it starts.
            sharedOBJ.setVisitorOpenTab("PENDING")
            val intent = Intent(this, VisitorListActivity::class.java)
            startActivity(intent)
            finish()
        }
        // Show The Alertt
        alert.show()
    }

    /**
     * Builds a non-cancelable alert from dialog_alert with the given icon, message and header
     * color; color must be a string Color.parseColor accepts, such as #169fbf.
     */
    private fun alertDialog(message: String, image: Int, color: String, status: Boolean) {
        // Set The AlertDialog
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_alert, null)
        builder.setCancelable(false)
        builder.setView(dialogView)
        // Custom Data Of Alert
        (dialogView.findViewById<View>(R.id.img_smile) as ImageView).setImageResource(image)
        (dialogView.findViewById<View>(R.id.txt_Message) as TextView).text = message
        (dialogView.findViewById<View>(R.id.ll_header) as LinearLayout).setBackgroundColor(
            Color.parseColor(color)
        )

        // Click Event
        val button = dialogView.findViewById<View>(R.id.txt_submit) as TextView

        // Create The Alert
        val alert = builder.create()
        // Every call in this file passes status true, so OK always leads to the dashboard and
        // finishes this screen.
        button.setOnClickListener {
            alert.dismiss()
            // With status false the alert would only close and the guard would stay on this
            // screen.
            if (status) {
                val intent = Intent(this, DashboardActivity::class.java)
                startActivity(intent)
                finish()
            }
        }


        // Show The Alert
        alert.show()
    }

    /**
     * Reloads flats after property data changes; JSON errors are thrown to the caller instead of
     * being caught here.
     */
    @Throws(JSONException::class)
    fun onRefreshBlockData() {
        val context = this
        val sharedOBJ = SharedPref(context)
        // Reads the same stored property array as loadBlock.
        val propertyJsonData = sharedOBJ.getPropertyInformation()
        val propertyArrayList = JSONArray(propertyJsonData)
        val listArray = propertyArrayList.length()
        // Only the first entry of the array is examined; an empty array changes nothing.
        if (listArray > 0) {
            val obj = propertyArrayList.getJSONObject(0)
            val id = obj.getInt("id")
            val propertyId = obj.getInt("property_id")
            val blockName = obj.getString("block_name")
            // If the current building text matches that first entry, only its flats are reloaded
            // and the building choice stays; otherwise the whole building list is rebuilt.
            if (findViewById<InstantAutoComplete>(R.id.autoCompleteBlock).text.toString() == blockName) {
                val unitArray = obj.getJSONArray("units")
                if (unitArray.length() != 0) {
                    val model = BlockModel()
                    model.id = id
                    model.propertyId = propertyId
                    model.blockName = blockName
                    // Added to the set only; the adapter list filterBlockListOBJ is not rebuilt on
                    // this path.
                    setBlockListOBJ.add(BlockModel(id, propertyId, blockName, unitArray))
                }
                // Runs even when the units array is empty, leaving an enabled flat picker with no
                // entries.
                initUnitData(unitArray)
            } else {
                // A full reload also disables the flat picker until a building is picked again.
                loadBlock()
            }
        }
    }
    /**
     * Applies the asset font only to the toolbar child whose text equals the toolbar title, then
     * stops.
     */
    private fun toolbarFont(context: Activity) {
        for (i in 0 until findViewById<Toolbar>(R.id.toolbar).childCount) {
            val view: View = findViewById<Toolbar>(R.id.toolbar).getChildAt(i)
            if (view is TextView) {
                // Loaded once for each TextView child checked, before the title comparison.
                val font = Typeface.createFromAsset(
                    context.assets,
                    "fonts/Montserrat-Medium.ttf"
                )
                // Compares the view text with the toolbar title, so a title that differs from
                // every child's text leaves all fonts unchanged.
                if (view.text == findViewById<Toolbar>(R.id.toolbar).title) {
                    view.typeface = font
                    break
                }
            }
        }
    }

    /**
     * The home arrow is the only route back, because the hardware back key is disabled by the
     * empty onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Calls the superclass directly to get the normal back behavior that this class's
                // own override skips.
                super.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
