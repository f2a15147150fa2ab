/*
 * Registers a regular visitor on a single screen. It reads the phone number and token from the
 * launching intent and checks an SMS code typed by the user. It lets the user pick a category and
 * one or more building/flat pairs from lists cached in shared preferences, and it takes a profile
 * photo plus front and back KYC photos with the camera. On submit it checks the inputs in a fixed
 * order, then uploads the three photos one after another through presenter callbacks and posts the
 * record with the returned URLs. The selection flags, the three URL fields and uploadStatus are
 * shared between the form listeners and those callbacks, and they decide whether a retry
 * re-uploads or reuses the stored URLs.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.view

import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipData
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.block.adapter.BlockAdapter
import com.lanravik.sentinel.module.block.model.BlockModel
import com.lanravik.sentinel.module.block.model.UnitModel
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.BitmapResize
import com.lanravik.sentinel.module.common.CommonSnackBar
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackKycBack
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackKycFront
import com.lanravik.sentinel.module.regularVisitor.presenter.RegularVisitorAddPresenter
import com.lanravik.sentinel.module.regularVisitor.presenter.RegularVisitorImageUploadPresenter
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.sentinelDelivery.adapter.AdapterECommerceUnit
import com.lanravik.sentinel.module.sentinelDelivery.adapter.AdapterSelectedBlockUnit
import com.lanravik.sentinel.module.sentinelDelivery.inter.ICallBackUnitList
import com.lanravik.sentinel.module.sentinelDelivery.model.ModelAddBlockUnit
import com.lanravik.sentinel.module.serviceProvider.adapter.ServiceProviderAdapter
import com.lanravik.sentinel.module.serviceProvider.model.ResServiceProvider
import com.lanravik.sentinel.module.serviceProvider.model.ServiceProviderModel
import com.lanravik.sentinel.module.verifyNumber.inter.ICallBackVerifyNumber
import com.lanravik.sentinel.module.verifyNumber.presenter.VisitorVerifyNumber
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackS3Response
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackRegularVisitorList

import java.io.File
import java.util.Collections
import java.util.TreeSet

import kotlinx.android.synthetic.main.activity_regular_visitor_add.*

import org.json.JSONArray

/**
 * Every presenter here gets this activity as its callback, so the overrides below are the only way
 * results come back. Camera results arrive through onActivityResult, keyed by the three request
 * codes.
 */
class RegularVisitorAdd : BaseActivity(), ICallBackUnitList, ICallBackVerifyNumber,
    ICallBackS3Response, ICallBackKycFront, ICallBackKycBack, ICallBackRegularVisitorList {

    /**
     * Camera output files under filesDir/images, reassigned on each capture attempt and later
     * handed to the matching upload. Being lateinit, reading one before its capture has started
     * throws, which the submit checks avoid by requiring the matching status flag first.
     */
    private lateinit var imageFile: File
    private lateinit var imageFileKycOne: File
    private lateinit var imageFileKycTwo: File
    /**
     * FileProvider content URIs for the same three files. They are given to the camera as its
     * output target and read again to decode the on-screen previews.
     */
    private lateinit var imageProfilePath: Uri
    private lateinit var imageKycFrontPath: Uri
    private lateinit var imageKycBackPath: Uri
    /**
     * These become true only after the camera returns RESULT_OK. Starting a retake clears them,
     * since the old file is deleted first.
     */
    private var imageSelectStatus = false
    private var imageKycOneStatus = false
    private var imageKycTwoStatus = false

    /**
     * Each flag is set only by picking an item from its dropdown, and any text change in that
     * field clears it again. Typing text that happens to match an item therefore never counts as a
     * selection.
     */
    private var isSelectCategory = false
    private var isSelectBlock = false
    private var isSelectUnit = false
    /**
     * Kept so loadUnitData can detach the previous watcher before adding a new one each time a
     * block is picked.
     */
    private var unitTextWatcher: TextWatcher? = null
    /**
     * Set and cleared only by the number-verification callbacks, and required by submit.
     */
    private var isVerifiedNumber = false

    /**
     * Created anew on each upload run and dismissed by whichever callback ends the run.
     */
    lateinit var progressDialogOBJ: ProgressDialog
    /**
     * Holds the id of the last picked category. It stays 0 until then, but submit checks
     * isSelectCategory rather than this value.
     */
    private var visitorCategoryID = 0
    /**
     * Holds the unit id from the last flat pick and is staged for addBlockUnit, which compares it
     * against the units already chosen.
     */
    private var visitorUnitId = 0

    /**
     * Read from shared preferences once, then sent with the number check and with the add request.
     */
    private var accessToken = ""
    private var userPhone = ""
    private var userToken = ""
    /**
     * Holds either "" or "FALSE". "FALSE" is set by any upload or add failure. After that, submits
     * skip all uploads and resend the stored URLs once all three are set, and the profile photo
     * can no longer be retaken.
     */
    private var uploadStatus = ""

    /**
     * Wraps the same list instance as unitBlockListOBJ, so every change to that list here is
     * followed by notifyDataSetChanged to refresh gridData.
     */
    lateinit var adapterSelectedBlockUnit: AdapterSelectedBlockUnit
    /**
     * Block name and flat number from the latest picks, copied into each ModelAddBlockUnit that is
     * appended.
     */
    private var visitorBlockName = ""
    private var visitorUnitNo = ""
    private var unitBlockListOBJ = ArrayList<ModelAddBlockUnit>()


    /**
     * URLs returned by the profile, KYC front and KYC back uploads, filled in that order during a
     * run and sent unchanged in the add request.
     */
    private var userImageAWS = ""
    private var userKYCFrontAWS = ""
    private var userKYCBackAWS = ""

    /**
     * Distinct request codes let onActivityResult tell which of the three photos the camera just
     * returned.
     */
    companion object {
        private const val TAKE_PHOTO_REQUEST_CODE = 101
        private const val TAKE_PHOTO_REQUEST_CODE_KYC_FRONT = 201
        private const val TAKE_PHOTO_REQUEST_CODE_KYC_BACK = 301
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_regular_visitor_add
    }

    /**
     * The hardware back button is swallowed, so the toolbar home button in onOptionsItemSelected
     * is the only way back.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)
        initData();
    }

    /**
     * Order matters here. The token and extras are read first, and the adapter is built over the
     * fresh list before gridData uses it. The flat field stays disabled until a block is picked,
     * and the listeners are wired last.
     */
    private fun initData() {
        val context = this
        accessToken = SharedPreferenceHelper(context).getStringValue(
            SharedPreferenceHelper.ACCESS_TOKEN
        )
        unitBlockListOBJ = ArrayList()
        // Both extras are required, and the !! operators throw if the intent lacks "user_phone" or
        // "user_token".
        userPhone = intent.extras!!.getString("user_phone")!!
        userToken = intent.extras!!.getString("user_token")!!
        etPhoneNumber.setText(userPhone)
        adapterSelectedBlockUnit = AdapterSelectedBlockUnit(context, unitBlockListOBJ, this)
        gridData.adapter = adapterSelectedBlockUnit
        autoCompleteUnit.isEnabled = false;
        verifySMS()
        loadBlock()
        loadCategory()
        checkBoxValidation()
        captureCamera()
        addRecord()
    }

    /**
     * Makes the two vehicle boxes exclusive and lets the vehicle number field take focus only
     * while one of them is checked. CompoundButton updates its checked state before it calls the
     * listener, so the sibling's isChecked is already current inside these callbacks.
     */
    private fun checkBoxValidation() {
        check_two_WHEELER.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                check_four_WHEELER.isChecked = false
                et_vehicle_NO.isFocusable = true
                et_vehicle_NO.isFocusableInTouchMode = true
            } else {
                if (!check_four_WHEELER.isChecked) {
                    et_vehicle_NO.isFocusable = false
                    et_vehicle_NO.isFocusableInTouchMode = false
                }
                // Any uncheck clears the number, including the indirect one from switching types.
                // Checking four while two is checked unchecks two, whose listener sees four
                // already checked, keeps the field focusable, and still empties it.
                et_vehicle_NO.setText("")

            }
        }
        check_four_WHEELER.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {

                check_two_WHEELER.isChecked = false
                et_vehicle_NO.isFocusable = true
                et_vehicle_NO.isFocusableInTouchMode = true
            } else {

                if (!check_two_WHEELER.isChecked) {
                    et_vehicle_NO.isFocusable = false
                    et_vehicle_NO.isFocusableInTouchMode = false
                }
                et_vehicle_NO.setText("")
            }
        }
    }

    /**
     * Sends the code for checking as the user types, with no separate button.
     */
    private fun verifySMS() {
        etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isFinishing) {
                    // A request starts once the text reaches six characters, and again on every
                    // further change while it stays at six or more. For example, typing a seventh
                    // digit sends a second check.
                    if (s.toString().length > 5) {
                        if (Util.isNetworkAvailable(this@RegularVisitorAdd)) {
                            verifyNumber(s.toString())
                        } else {
                            val no_internet = resources.getString(R.string.no_internet)
                            showSnackBar(no_internet)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * The phone number comes from the intent, not from etPhoneNumber, so edits to that field are
     * not sent here. The result comes back through onSuccessVerifyNumber or onFailureVerifyNumber.
     */
    private fun verifyNumber(otp: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("phone_number", userPhone)
        jsonObject.addProperty("otp", otp)
        VisitorVerifyNumber().verifyNumber(this, accessToken, jsonObject, this)
    }

    /**
     * Builds the block dropdown from the property JSON cached in SharedPref. Each entry must have
     * id, property_id, block_name and units, or JSONObject throws. Each BlockModel keeps its raw
     * units array for loadUnitData.
     */
    private fun loadBlock() {
        val context = this
        val propertyInformation = SharedPref(context).propertyInformation;
        val jsonArray = JSONArray(propertyInformation)
        val arrayList: ArrayList<BlockModel> = ArrayList<BlockModel>()
        val set = TreeSet<BlockModel>()
        val jsonArraySize = jsonArray.length()
        for (i in 0 until jsonArraySize) {
            val jsonOBJ = jsonArray.getJSONObject(i)
            val id = jsonOBJ.getInt("id")
            val property_id = jsonOBJ.getInt("property_id")
            val block_name = jsonOBJ.getString("block_name")
            val unitArray = jsonOBJ.getJSONArray("units")
            // Blocks without any units never appear in the dropdown.
            if (unitArray.length() != 0) {
                val blockModel = BlockModel()
                blockModel.id = (id)
                blockModel.propertyId = (property_id)
                blockModel.blockName = (block_name)
                // The TreeSet drops entries that BlockModel's ordering treats as equal, and the
                // copy is then re-sorted with BlockModel.shortList for display.
                set.add(BlockModel(id, property_id, block_name, unitArray))
            }
        }
        arrayList.addAll(set)
        Collections.sort(arrayList, BlockModel.shortList)
        val adapter: BlockAdapter =
            BlockAdapter(context, R.layout.block_layout, arrayList)
        autoCompleteBlock!!.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        // Returning false lets the normal touch handling continue after the dropdown is forced
        // open.
        autoCompleteBlock!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                autoCompleteBlock.showDropDown()
                return false
            }
        })
        autoCompleteBlock!!.addTextChangedListener(object : TextWatcher {
            // This runs for programmatic changes too, so addBlockUnitList clearing the block field
            // also empties and disables the flat field.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isFinishing) {
                    isSelectBlock = false
                    autoCompleteUnit.setText("")
                    autoCompleteUnit.hint = "Flat"
                    autoCompleteUnit.dropDownHeight = 0
                    autoCompleteUnit.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (!isFinishing) {
                    val text = autoCompleteBlock.text.toString()
                    // Collapses runs of spaces as the user types, and setText re-enters this
                    // watcher until none are left. For example, "A   B" becomes "A  B" and then "A
                    // B", with the cursor kept at the end.
                    if (text.contains("  ")) {
                        autoCompleteBlock.setText(autoCompleteBlock.text.toString().replace("  ", " "))
                        autoCompleteBlock.setSelection(autoCompleteBlock.text.length)
                    }
                }
            }
        })
        // AutoCompleteTextView places the chosen text before calling this listener, so the
        // watcher's reset of isSelectBlock has already run and the true set here stands.
        autoCompleteBlock!!.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, _, i, _ ->
                if (!isFinishing) {
                    val blockModel = adapterView.getItemAtPosition(i) as BlockModel
                    autoCompleteUnit.isEnabled = true;
                    isSelectBlock = true
                    visitorBlockName = blockModel.blockName!!
                    loadUnitData(blockModel.array)
                    autoCompleteUnit.showDropDown()
                    autoCompleteUnit.requestFocus()
                }
            }
    }


    /**
     * Rebuilds the flat dropdown for one block's units and wires the flat field. It runs on every
     * block pick, so listeners are replaced each time rather than added twice.
     */
    private fun loadUnitData(jsonArray: JSONArray?) {
        // Undoes the zero height that block edits and addBlockUnitList set to hide the list.
        autoCompleteUnit.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        val arrayList: ArrayList<UnitModel> = ArrayList<UnitModel>()
        val set = TreeSet<UnitModel>()
        val jsonArraySize = jsonArray!!.length()
        for (i in 0 until jsonArraySize) {
            val jsonObject = jsonArray.getJSONObject(i)
            val id = jsonObject.getInt("id")
            val unitNo = jsonObject.getString("unit_no")
            val approvalStatus = jsonObject.getInt("approval_status")
            val lockdownStatus = jsonObject.getString("lockdown_status")
            // Units whose unit_no is blank after trimming are left out. The lambda trim removes
            // spaces and control characters alike.
            if (!TextUtils.isEmpty(unitNo.trim { it <= ' ' })) {
                val unitModel = UnitModel()
                unitModel.unit_id = id
                unitModel.unit_no = unitNo
                unitModel.lockdown_status = lockdownStatus
                set.add(UnitModel(id, unitNo, lockdownStatus, approvalStatus, jsonObject))
            }
        }
        arrayList.addAll(set)
        Collections.sort(arrayList, UnitModel.shortList)
        val context = this
        val ecommerceUnitAdapter = AdapterECommerceUnit(context, R.layout.layout_ecommerce_unit, arrayList)
        autoCompleteUnit.setAdapter<AdapterECommerceUnit>(ecommerceUnitAdapter)
        autoCompleteUnit.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Touching the flat field opens its list only while a block pick is active.
                if (isSelectBlock) {
                    autoCompleteUnit.showDropDown()
                }
                return false
            }
        })
        // Without this removal, each new block pick would add one more watcher to the same field.
        unitTextWatcher?.let { autoCompleteUnit.removeTextChangedListener(it) }
        unitTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSelectUnit = false
            }

            override fun afterTextChanged(s: Editable) {
                val text = autoCompleteUnit.text.toString()
                if (text.contains("  ")) {
                    autoCompleteUnit.setText(autoCompleteUnit.text.toString().replace("  ", " "))
                    autoCompleteUnit.setSelection(autoCompleteUnit.text.length)
                }
            }
        }
        autoCompleteUnit.addTextChangedListener(unitTextWatcher!!)
        // Picking a flat stages it and immediately tries to add it to the chosen list.
        autoCompleteUnit.onItemClickListener = AdapterView.OnItemClickListener { adapterView, _, i, _ ->
            val unitModel = adapterView.getItemAtPosition(i) as UnitModel
            visitorUnitId = unitModel.unit_id
            visitorUnitNo = unitModel.unit_no!!
            isSelectUnit = true
            addBlockUnit()
        }
    }

    /**
     * Appends the staged block/flat pair unless a selection is missing or that unit id is already
     * listed.
     */
    private fun addBlockUnit() {
        if (!isSelectBlock) {
            showSnackBar("Select Building Name")
        } else if (!isSelectUnit) {
            showSnackBar("Select Flat Name")
        } else {
            if (unitBlockListOBJ.size == 0) {
                addBlockUnitList()
            } else {
                val arrayList = ArrayList<ModelAddBlockUnit>()
                arrayList.addAll(unitBlockListOBJ)
                // The check is by unit id only. Picking unit 12 a second time is refused even when
                // reached through another block name, and the flat field is cleared.
                if (checkExistsUnit(arrayList, visitorUnitId.toString())) {
                    showSnackBar("Select Different Flat Name")
                    autoCompleteUnit.setText("")
                    autoCompleteUnit.hint = "Flat"
                } else {
                    addBlockUnitList()
                }
            }
        }
    }

    /**
     * Linear scan that compares the numeric id. The id arrives as a string built from an Int, so
     * toInt always parses it.
     */
    private fun checkExistsUnit(unitBlockListOBJ: ArrayList<ModelAddBlockUnit>, unit_id: String): Boolean {
        for (obj in unitBlockListOBJ) {
            if (obj.unit_id == unit_id.toInt()) {
                return true
            }
        }
        return false
    }

    /**
     * Clearing the block text triggers the block watcher, which resets isSelectBlock and disables
     * the flat field. The user must then pick a block again, and the block list is reopened for
     * that.
     */
    private fun addBlockUnitList() {
        autoCompleteUnit.setText("")
        autoCompleteBlock.setText("")
        autoCompleteUnit.dropDownHeight = 0
        unitBlockListOBJ.add(ModelAddBlockUnit(visitorBlockName, visitorUnitNo, visitorUnitId))
        adapterSelectedBlockUnit.notifyDataSetChanged()
        autoCompleteBlock.showDropDown()
    }

    /**
     * The keyboard is hidden first so it does not cover the snackbar shown in rootLayout.
     */
    private fun showSnackBar(message: String) {
        CommonStaticClass().hideKeyboardView(this)
        val snackBar = CommonSnackBar()
        snackBar.setSnackBar(this, rootLayout, message)
    }

    /**
     * Builds the category dropdown from the provider categories cached as JSON in SharedPref,
     * parsed with Gson into ResServiceProvider. Each entry is reduced to its id and category_name.
     */
    private fun loadCategory() {
        val context = this
        val sharedPref = SharedPref(context)
        val serviceProvider = Gson().fromJson(sharedPref.providerCategory, ResServiceProvider::class.java)
        val list = 0 until serviceProvider.data.size
        val arrayList: ArrayList<ServiceProviderModel?> = ArrayList<ServiceProviderModel?>()
        for (i in list) {
            arrayList.add(ServiceProviderModel(serviceProvider.data[i].id, serviceProvider.data[i].category_name))
        }
        val adapter: ServiceProviderAdapter<ServiceProviderModel?> =
            ServiceProviderAdapter(context, R.layout.block_layout, arrayList)
        autoCompleteProvider!!.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        autoCompleteProvider!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                autoCompleteProvider.showDropDown()
                return false
            }
        })
        autoCompleteProvider!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSelectCategory = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                val text = autoCompleteProvider.text.toString()
                if (text.contains("  ")) {
                    autoCompleteProvider.setText(autoCompleteProvider.text.toString().replace("  ", " "))
                    autoCompleteProvider.setSelection(autoCompleteProvider.text.length)
                }
            }
        })
        // A category pick stores its id and moves the user straight on to the block dropdown.
        autoCompleteProvider!!.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, _, i, _ ->
                if (!isFinishing) {
                    val serviceProviderModel = adapterView.getItemAtPosition(i) as ServiceProviderModel
                    visitorCategoryID = serviceProviderModel.id
                    isSelectCategory = true
                    autoCompleteBlock.showDropDown()
                    autoCompleteBlock.requestFocus()
                }
            }
    }

    /**
     * Applies the asset font to the toolbar's title view. It finds the title by comparing each
     * TextView child's text with the toolbar title, and it stops at the first match.
     */
    private fun toolbarFont(context: Activity) {
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                val typeface = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.getText() == toolbar.getTitle()) {
                    view.typeface = typeface
                    return
                }
            }
        }
    }

    /**
     * Called back from AdapterSelectedBlockUnit when a chosen pair is removed. The position must
     * be a valid index into unitBlockListOBJ, otherwise removeAt throws.
     */
    override fun removeUnit(position: Int) {
        unitBlockListOBJ.removeAt(position)
        adapterSelectedBlockUnit.notifyDataSetChanged()
    }

    /**
     * Each photo view opens the camera for its own file and request code.
     */
    private fun captureCamera() {
        imgRegularVisitor.setOnClickListener {
            initCameraProfile()
        }
        imgKycOne.setOnClickListener {
            initCameraKycFront()
        }
        imgKycTwo.setOnClickListener {
            initCameraKycBack()
        }
    }

    /**
     * After any failed run the profile photo is locked, since its stored URL can be reused on the
     * next submit.
     */
    private fun initCameraProfile() {
        if(uploadStatus == "FALSE"){
            Toast.makeText(this, "You can't change this information", Toast.LENGTH_SHORT).show()
        }else{
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val path = File(filesDir, "images")
            imageFile = File(path, "visitor.jpg")
            // An existing file is deleted so a cancelled retake cannot pass the old photo off as
            // new. Otherwise the images directory is created when it is missing.
            if (imageFile.exists()){
                imageFile.delete()
                imageSelectStatus = false
            }else{
                if (imageFile.parentFile != null) {
                    imageFile.parentFile.mkdirs()
                }
            }
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws.
            imageProfilePath = FileProvider.getUriForFile(this, "com.lanravik.sentinel.provider", imageFile)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageProfilePath)
            // The camera app writes straight to the content URI. The ClipData together with the
            // write flag grants it permission to do so.
            takePictureIntent.clipData =
                ClipData.newUri(contentResolver, "Profile photo", imageProfilePath)
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(takePictureIntent, TAKE_PHOTO_REQUEST_CODE)
        }

    }

    /**
     * Same flow as the profile capture, but it is never locked. A retake also clears
     * userKYCFrontAWS, so the next submit cannot take the shortcut and instead runs the full
     * upload chain again.
     */
    private fun initCameraKycFront() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val path = File(filesDir, "images")
        imageFileKycOne = File(path, "kyc_front.jpg")
        if (imageFileKycOne.exists()){
            imageFileKycOne.delete()
            imageKycOneStatus = false
            userKYCFrontAWS = ""
        }else{
            if (imageFileKycOne.parentFile != null) {
                imageFileKycOne.parentFile.mkdirs()
            }
        }
        imageKycFrontPath = FileProvider.getUriForFile(this, "com.lanravik.sentinel.provider", imageFileKycOne)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageKycFrontPath)
        takePictureIntent.clipData =
            ClipData.newUri(contentResolver, "Kyc Front photo", imageKycFrontPath)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(takePictureIntent, TAKE_PHOTO_REQUEST_CODE_KYC_FRONT)
    }

    /**
     * Mirror of the front capture for kyc_back.jpg, clearing userKYCBackAWS on retake for the same
     * reason.
     */
    private fun initCameraKycBack() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val path = File(filesDir, "images")
        imageFileKycTwo = File(path, "kyc_back.jpg")
        if (imageFileKycTwo.exists()){
            imageFileKycTwo.delete()
            imageKycTwoStatus = false
            userKYCBackAWS = ""
        }else{
            if (imageFileKycTwo.parentFile != null) {
                imageFileKycTwo.parentFile.mkdirs()
            }
        }
        imageKycBackPath = FileProvider.getUriForFile(this, "com.lanravik.sentinel.provider", imageFileKycTwo)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageKycBackPath)
        takePictureIntent.clipData =
            ClipData.newUri(contentResolver, "Kyc Back photo", imageKycBackPath)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(takePictureIntent, TAKE_PHOTO_REQUEST_CODE_KYC_BACK)
    }

    /**
     * Only RESULT_OK updates a preview and status flag. A cancelled capture leaves the flag false
     * when the earlier file was deleted, so submit asks for the photo again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when {
                requestCode == TAKE_PHOTO_REQUEST_CODE && resultCode == RESULT_OK -> {
                    setVisitorImage()
                }
                requestCode == TAKE_PHOTO_REQUEST_CODE_KYC_FRONT && resultCode == RESULT_OK -> {
                    setVisitorKycFront()
                }
                requestCode == TAKE_PHOTO_REQUEST_CODE_KYC_BACK && resultCode == RESULT_OK -> {
                    setVisitorKycBack()
                }
            }
        } catch (ignored: Exception) {

        }
    }

    /**
     * The preview is decoded inside post so the view's width and height are already measured. The
     * status flag is set at once, before the posted block runs.
     */
    private fun setVisitorImage() {
        val photoPath = imageProfilePath
        imgRegularVisitor.post {
            val bitmapLo = BitmapResize.shrinkBitmapOne(
                this@RegularVisitorAdd,
                photoPath,
                imgRegularVisitor.width,
                imgRegularVisitor.height
            )
            imgRegularVisitor.setImageBitmap(bitmapLo)
            imgRegularVisitor.scaleType = ImageView.ScaleType.CENTER_CROP
            // Compression runs on the same file after the preview has been decoded from it, and
            // that file is what the upload later sends.
            CommonStaticClass().fileCompress(imageFile)
        }
        imageSelectStatus = true
    }

    /**
     * Front KYC counterpart of setVisitorImage, using shrinkBitmapKycFront and imageFileKycOne.
     */
    private fun setVisitorKycFront() {
        val photoPath = imageKycFrontPath
        imgKycOne.post {
            val bitmapLo = BitmapResize.shrinkBitmapKycFront(
                this@RegularVisitorAdd,
                photoPath,
                imgKycOne.width,
                imgKycOne.height
            )
            imgKycOne.setImageBitmap(bitmapLo)
            imgKycOne.scaleType = ImageView.ScaleType.CENTER_CROP
            CommonStaticClass().fileCompress(imageFileKycOne)
        }
        imageKycOneStatus = true
    }

    /**
     * Back KYC counterpart of setVisitorImage, using shrinkBitmapKycBack and imageFileKycTwo.
     */
    private fun setVisitorKycBack() {
        val photoPath = imageKycBackPath
        imgKycTwo.post {
            val bitmapLo = BitmapResize.shrinkBitmapKycBack(
                this@RegularVisitorAdd,
                photoPath,
                imgKycTwo.width,
                imgKycTwo.height
            )
            imgKycTwo.setImageBitmap(bitmapLo)
            imgKycTwo.scaleType = ImageView.ScaleType.CENTER_CROP
            CommonStaticClass().fileCompress(imageFileKycTwo)
        }
        imageKycTwoStatus = true
    }

    /**
     * Returns the text after the last space, or "" when there is no space. For example, "Ann Lee"
     * gives "Lee", while "Ann" and "Ann " both give "", so submit rejects them.
     */
    private fun getLastName(fullName: String): String {
        val str = fullName
        // using lastIndexOf()
        var lastName = ""
        var k = 0
        k = str.lastIndexOf(" ")
        if (k > -1 && k < str.length) {
            lastName = str.substring(k + 1, str.length)
        }
        return lastName
    }

    /**
     * Validation runs top to bottom and shows only the first failing message. For example, a form
     * with no photo reports "Visitor image required" even if everything else is also missing.
     */
    private fun addRecord() {
        btn_add_record.setOnClickListener {
            if (!imageSelectStatus) {
                showSnackBar("Visitor image required")
            } else if (TextUtils.isEmpty(getLastName(etName.text.toString()))) {
                showSnackBar("Visitor first name and last name required")
            } else if (etAddress.text.toString().length < 5) {
                showSnackBar("Visitor full address required")
            } else if (!isVerifiedNumber) {
                showSnackBar("Verify SMS code")
            } else if (check_two_WHEELER.isChecked && TextUtils.isEmpty(et_vehicle_NO.text.toString())) {
                showSnackBar("Vehicle number required")
            } else if (check_four_WHEELER.isChecked && TextUtils.isEmpty(et_vehicle_NO.text.toString())) {
                showSnackBar("Vehicle number required")
            } else if (!imageKycOneStatus) {
                showSnackBar("KYC front image required")
            } else if (!imageKycTwoStatus) {
                showSnackBar("KYC back image required")
            } else if (!isSelectCategory) {
                showSnackBar("Select category")
            } else if (unitBlockListOBJ.size == 0) {
                showSnackBar("Select flat number")
            } else if (!Util.isNetworkAvailable(this@RegularVisitorAdd)) {
                val no_internet = resources.getString(R.string.no_internet)
                showSnackBar(no_internet)
            } else {
                // The shortcut applies only after a failed run with all three URLs still stored.
                // It goes straight to the add request without a new progress dialog or upload.
                if(uploadStatus == "FALSE" && userImageAWS != "" && userKYCFrontAWS != "" && userKYCBackAWS != ""){
                    addRegularVisitor()
                }else{
                    // The button stays disabled for the whole chain, and each failure callback
                    // turns it back on.
                    btn_add_record.isClickable = false
                    progressDialogOBJ = ProgressDialog(this@RegularVisitorAdd)
                    progressDialogOBJ.setTitle(resources.getString(R.string.app_name))
                    progressDialogOBJ.setMessage("Uploading record...")
                    progressDialogOBJ.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    progressDialogOBJ.setCancelable(false)
                    progressDialogOBJ.setCanceledOnTouchOutside(false)
                    progressDialogOBJ.show()
                    // mutate gives this spinner its own drawable state, so the red tint does not
                    // spread to other users of the same drawable.
                    val drawable = ProgressBar(this@RegularVisitorAdd).indeterminateDrawable.mutate()
                    drawable.setColorFilter(
                        ContextCompat.getColor(this@RegularVisitorAdd, R.color.colorRedBold),
                        PorterDuff.Mode.SRC_IN
                    )
                    progressDialogOBJ.setIndeterminateDrawable(drawable)
                    // Step one of the chain: profile upload, then onSuccessS3 uploads the front
                    // KYC photo, then onSuccessKycFront uploads the back one, then
                    // onSuccessKycBack posts the record.
                    RegularVisitorImageUploadPresenter().uploadRegularVisitorImage(
                        this@RegularVisitorAdd,
                        this@RegularVisitorAdd,
                        imageFile
                    )
                }
            }
        }
    }

    /**
     * Once verified, the code field stops taking focus, so it cannot be edited into another check.
     */
    override fun onSuccessVerifyNumber() {
        isVerifiedNumber = true
        etVerificationCode.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_green_tick, 0
        )
        etVerificationCode.isFocusable = false
        etVerificationCode.isFocusableInTouchMode = false
    }

    /**
     * On failure the field becomes editable again, so a corrected code triggers a new check.
     */
    override fun onFailureVerifyNumber(jsonMessage: String) {
        isVerifiedNumber = false
        etVerificationCode.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_red_cross, 0
        )
        etVerificationCode.isFocusable = true
        etVerificationCode.isFocusableInTouchMode = true
        Toast.makeText(this, jsonMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores the profile URL and starts the front KYC upload.
     */
    override fun onSuccessS3(onSuccess: String) {
        userImageAWS = onSuccess
        RegularVisitorImageUploadPresenter().uploadRegularVisitorFrontKYC(
            this@RegularVisitorAdd,
            this@RegularVisitorAdd,
            this.imageFileKycOne
        )
    }

    override fun onErrorS3(onError: String) {
        // Any failure marks the upload as failed. The next submit then skips the uploads when all
        // three URLs are stored, and sends them.
        uploadStatus = "FALSE"
        progressDialogOBJ.dismiss()
        Toast.makeText(this, onError, Toast.LENGTH_SHORT).show()
        btn_add_record.isClickable = true
    }

    /**
     * Stores the front KYC URL and starts the back KYC upload.
     */
    override fun onSuccessKycFront(imageUrl: String) {
        userKYCFrontAWS = imageUrl
        RegularVisitorImageUploadPresenter().uploadRegularVisitorBackKYC(
            this@RegularVisitorAdd,
            this,
            this.imageFileKycTwo
        )
    }

    /**
     * Ends the run like the other failures. URLs already stored are kept for the shortcut on the
     * next submit.
     */
    override fun onFailureKycFront(message: String) {
        uploadStatus = "FALSE"
        progressDialogOBJ.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        btn_add_record.isClickable = true
    }

    /**
     * Stores the last URL, then sends the record, so all three URL fields are filled before
     * addRegularVisitor runs on this path.
     */
    override fun onSuccessKycBack(imageUrl: String) {
        userKYCBackAWS = imageUrl
        addRegularVisitor()
    }

    /**
     * Same failure handling as the other steps. The profile and front URLs from this run stay
     * stored.
     */
    override fun onFailureKycBack(message: String) {
        uploadStatus = "FALSE"
        progressDialogOBJ.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        btn_add_record.isClickable = true
    }

    /**
     * Builds and posts the add request from the current form values and the stored upload URLs. It
     * is reached either at the end of the upload chain or directly from the submit shortcut.
     */
    private fun addRegularVisitor() {

        var firstName: String = ""
        var lastName: String = ""
        val fullName: String = etName.text.toString()
        // The split is on the first space, so "Mary Ann Lee" is sent as "Mary" and "Ann Lee". A
        // leading space gives an empty first name and no last name.
        val spaceIndex = fullName.indexOf(' ')

        if (spaceIndex >= 0) {
            firstName = fullName.substring(0, spaceIndex)
            // A last name is sent only when the first name is not empty. "A Lee" is sent with
            // first name "A" and last name "Lee".
            if (spaceIndex > 0) {
                lastName = fullName.substring(spaceIndex + 1, fullName.length)
            }
        } else {
            firstName = fullName
        }

        val jsonObject = JsonObject()
        var isCheck2WHEELER = false;
        var isCheck4WHEELER = false;
        var vehicleNO = "";
        var vehicleTYPE = "";
        // Vehicle fields are added only when a box is checked, with type "2" or "4". The number is
        // trimmed here, but submit validated the untrimmed text.
        if (check_two_WHEELER.isChecked){
            isCheck2WHEELER = true;
            isCheck4WHEELER = false;
            vehicleNO = et_vehicle_NO.text.toString().trim()
            vehicleTYPE = "2"
        }else if (check_four_WHEELER.isChecked){
            isCheck2WHEELER = false;
            isCheck4WHEELER = true;
            vehicleNO = et_vehicle_NO.text.toString().trim()
            vehicleTYPE = "4"
        }

        jsonObject.addProperty("category_id", visitorCategoryID)
        jsonObject.addProperty("first_name", firstName)
        jsonObject.addProperty("last_name", lastName)
        // userPhone must be all digits, or toLong throws a NumberFormatException.
        jsonObject.addProperty("phone_number", userPhone.toLong())
        jsonObject.addProperty("token", userToken)
        jsonObject.addProperty("image", userImageAWS)
        jsonObject.addProperty("aadhaar_front", userKYCFrontAWS)
        jsonObject.addProperty("aadhaar_back", userKYCBackAWS)
        // The code is re-read from the field, which is locked after a successful check, so it is
        // the verified value.
        jsonObject.addProperty("otp", etVerificationCode.text.toString())
        jsonObject.addProperty("address",etAddress.text.toString())

        if(isCheck2WHEELER){
            jsonObject.addProperty("vehicle_no",vehicleNO)
            jsonObject.addProperty("vehicle_type",vehicleTYPE)
        }else if(isCheck4WHEELER){
            jsonObject.addProperty("vehicle_no",vehicleNO)
            jsonObject.addProperty("vehicle_type",vehicleTYPE)
        }

        jsonObject.addProperty("purpose","")
        // Unit ids go out in the order the pairs were added, including any removals made since.
        val unitIDArray = JsonArray()

        for (i in unitBlockListOBJ.indices) {
            val unitModel = unitBlockListOBJ[i]
            unitIDArray.add(unitModel.unit_id)
        }
        jsonObject.add("unit_id", unitIDArray)

        RegularVisitorAddPresenter().regularVisitorAdd(this, accessToken, jsonObject, this)

    }

    /**
     * On success the activity opens the dashboard and finishes itself.
     */
    override fun onSuccessRegularVisitor() {
        val context = this
        Toast.makeText(context, "Regular visitor added successfully", Toast.LENGTH_SHORT).show()
        progressDialogOBJ.dismiss()
        startActivity(Intent(context, DashboardActivity::class.java))
        finish()
    }

    /**
     * Marks the run failed, so the next submit with all three URLs stored resends them without
     * uploading again.
     */
    override fun onErrorRegularVisitor(message: String) {
        uploadStatus = "FALSE"
        btn_add_record.isClickable = true
        progressDialogOBJ.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still places the
     * call.
     */
    override fun callUnit(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

    /**
     * The home button calls the superclass back handling, since this class's own onBackPressed
     * does nothing. If that throws, the dashboard is opened instead, and the item counts as
     * handled either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                try {
                    super.onBackPressed()
                } catch (ignored: Exception) {
                    startActivity(Intent(this, DashboardActivity::class.java))
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
