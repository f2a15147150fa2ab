/*
 * Registers a new visitor on a guard's device. The screen reads the visitor's phone number and
 * token from the launching intent and verifies an SMS code against the server. It then collects an
 * optional photo, names, address, purpose, a vehicle number and a block/unit picked from property
 * JSON cached in SharedPref. onCreate wires the listeners, and validationData checks the fields in
 * a fixed order and reports only the first problem. uploadVisitorInfo builds the JSON body for
 * VisitorNewPresenter, and the callback methods may upload the compressed photo before moving to
 * the dashboard or the visitor list. visitorBlockId and visitorUnitId use 0 to mean "not chosen",
 * and a unit can only be picked after a block, because loadUnit runs only from a block selection
 * or a refresh.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.MediaStore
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
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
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
import com.lanravik.sentinel.module.sentinelVisitorList.view.VisitorListActivity
import com.lanravik.sentinel.module.unit.adapter.AutoCompleteUnitAdapter
import com.lanravik.sentinel.module.verifyNumber.inter.ICallBackVerifyNumber
import com.lanravik.sentinel.module.verifyNumber.presenter.VisitorVerifyNumber
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackAddVisitor
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackResendOTP
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackS3Response
import com.lanravik.sentinel.module.visitorLog.model.VisitorData
import com.lanravik.sentinel.module.visitorLog.model.VisitorResendOTPRequest
import com.lanravik.sentinel.module.visitorLog.presenter.VisitorNewPresenter
import com.lanravik.sentinel.module.visitorLog.presenter.VisitorResendCodePresenter
import com.lanravik.sentinel.module.visitorLog.presenter.VisitorUploadImagePresenter
import id.zelory.compressor.Compressor
import java.io.File
import java.io.Serializable
import java.util.Collections
import java.util.Locale
import java.util.TreeSet
import kotlinx.android.synthetic.main.activity_visitor_new.*
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the callback target for four presenters: add-visitor results, photo upload results, OTP
 * resend and number verification. Each presenter is handed this activity as its listener.
 */
class VisitorNewActivity : BaseActivity(), ICallBackAddVisitor, ICallBackS3Response, ICallBackResendOTP, ICallBackVerifyNumber {

    /**
     * Read lazily on first use, so the preference lookup happens only after the activity context
     * exists. The same token is passed to the add, resend and verify requests.
     */
    private val accessToken by lazy { SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN) }
    override fun getLayoutResourceId() = R.layout.activity_visitor_new


    /**
     * Set by cameraIntent. setVisitorImage force-unwraps it, so it is kept in the saved instance
     * state and restored when the activity is recreated.
     */
    private var imageProfilePath:Uri? = null
    /**
     * Assigned by cameraIntent, or rebuilt at the same path in onRestoreInstanceState, and then
     * replaced by the compressed copy in setVisitorImage. It is read for upload only when
     * imageSelectStatus is true, and that flag is set in the same step that assigns the compressed
     * file.
     */
    private lateinit var photoFile:File
    /**
     * Becomes true only inside the delayed runnable in setVisitorImage. It gates the "Visitor
     * image required" check and the photo upload after a record is created.
     */
    private var imageSelectStatus = false
    /**
     * Set by the verification callbacks. validationData refuses to submit while it is false, even
     * when six digits are typed.
     */
    private var isVerifiedNumber = false

    data class BlockUiModelNew(
        var id: Int = 0,
        var propertyId: Int = 0,
        var blockName: String? = "",
        val units: List<UnitUiModelNew>,
    )


    data class UnitUiModelNew(
        val id:Int,
        val unit_no:String,
        val approval_status:Int,
        val lockdown_status:String,
        val occupancy_status:String)

    /**
     * Last block and last unit item picked from the dropdowns. unitData feeds unitInfo for the
     * owner phone lookup.
     */
    private var blockData: BlockModel? = null
    private var unitData: UnitModel? = null

    lateinit var blockAdapterOBJ: BlockAdapter
    private lateinit var unitAdapterOBJ: AutoCompleteUnitAdapter
    /**
     * Kept so that loadUnit can remove the previous watcher before adding a new one. Without this,
     * each block pick would stack another watcher on the unit field.
     */
    private var unitTextWatcher: TextWatcher? = null

    /**
     * 0 means nothing is chosen. validationData blocks submission on 0, and onSaveInstanceState
     * saves the selection only when both ids are non-zero.
     */
    private var visitorBlockId = 0
    private var visitorUnitId = 0

    /**
     * A TreeSet with no comparator orders and de-duplicates blocks by BlockModel's natural
     * ordering, so two entries that compare equal keep only the first.
     */
    private var setBlockListOBJ = TreeSet<BlockModel>()
    private var filterBlockListOBJ = ArrayList<BlockModel>()
    private var filterUnitListOBJ = ArrayList<UnitModel>()
    private var searchHistory = ArrayList<String>()

    private var userPhone:String = ""
    private var userToken:String = ""
    /**
     * Phone used by the owner call button. It is reset to "" at the start of each unitInfo lookup
     * and stays "" when no phone is found.
     */
    var visitorUnitPhone:String? = ""
    internal var countDownTimer: CountDownTimer? = null

    /**
     * The order matters. initData must read the intent extras before anything uses userPhone, and
     * loadBlock attaches the block watchers before any saved state is restored into the block
     * field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbarFont(this)
        initData()
        loadBlock()
        verifySMS()
        vehicleNumber()
    }

    /**
     * Serializable snapshot of the block/unit selection, stored under "ui_data" so a recreated
     * activity keeps the chosen block, unit and owner phone.
     */
    data class UiStateNew(
        val blockName: String,
        val unitName: String,
        val blockId: Int,
        val unitId: Int,
        val unitPhone: String
    ) : Serializable

    /**
     * The image Uri is always saved, so a photo taken just before recreation can still be shown.
     * The try/catch means a failure only drops the "ui_data" entry while the rest of the bundle is
     * still saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("image_uri", imageProfilePath)
        try {
            if (visitorBlockId != 0 && visitorUnitId != 0) {
                val blockName = autoCompleteBlock.text.toString()
                val unitName = autoCompleteUnit.text.toString()
                val blockId = visitorBlockId
                val unitId = visitorUnitId
                val unitPhone = visitorUnitPhone!!
                val uiState = UiStateNew(blockName, unitName, blockId, unitId, unitPhone)
                outState.putSerializable("ui_data", uiState)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs after onCreate, so the block watcher is already attached. Setting the block text fires
     * that watcher, which zeroes visitorUnitId and clears the unit field. For that reason the ids
     * are assigned only after both setText calls.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        imageProfilePath = savedInstanceState.getParcelable("image_uri")
        if (imageProfilePath != null) {
            // Uses the same files/images/visitor.jpg path as cameraIntent, so a later compress or
            // upload finds the captured file after recreation.
            photoFile = File(File(filesDir, "images"), "visitor.jpg")
        }
        val uiState = savedInstanceState.getSerializable("ui_data")
        if (uiState != null) {
            uiState as UiStateNew
            autoCompleteBlock.setText(uiState.blockName)
            autoCompleteUnit.setText(uiState.unitName)
            visitorBlockId = uiState.blockId
            visitorUnitId = uiState.unitId
            visitorUnitPhone = uiState.unitPhone
        }
    }
    /**
     * Throws if the intent lacks extras or either the "userToken" or "userPhone" string. The
     * visitor's phone is shown in etVisitorPhone from the start.
     */
    private fun initData(){
        val extras = intent.extras!!
        userToken = extras.getString("userToken")!!
        userPhone = extras.getString("userPhone")!!
        etVisitorPhone.setText(this.userPhone)
        searchHistory = ArrayList()
        setBlockListOBJ = TreeSet()
        filterBlockListOBJ = ArrayList()
        filterUnitListOBJ = ArrayList()
        setBlockListOBJ.clear()
        filterBlockListOBJ.clear()

        btn_visitor_add.setOnClickListener {
            validationData()
        }
        txt_resend.setOnClickListener {
            resendCode()
        }
        imgVisitor.setOnClickListener {
            cameraIntent()
        }
        btnVisitorCall.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. This button dials the visitor's own phone, not the unit's.
            intent.data = Uri.parse("tel:$userPhone")
            startActivity(intent)
        }
        checkBox()
    }

    /**
     * Sends a verification request once the code has more than five characters, so from the sixth
     * character on every further edit sends another request. Shorter text clears the tick or cross
     * icon left by an earlier result.
     */
    private fun verifySMS(){

        etVerificationCode.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(!isFinishing) {
                    if (s.toString().length > 5) {
                        if (Util.isNetworkAvailable(this@VisitorNewActivity)) {
                            verifyNumber(s.toString())

                        } else {
                            val noInternet = resources.getString(R.string.no_internet)
                            showSnackBar(noInternet)
                        }
                    } else {
                        etVerificationCode.setCompoundDrawablesWithIntrinsicBounds(0,0,
                            0, 0)
                    }
                }
            }
        })
    }

    /**
     * The request body is {"phone_number": userPhone, "otp": code}. The answer arrives in
     * onSuccessVerifyNumber or onFailureVerifyNumber.
     */
    private fun verifyNumber(etVerificationCode: String) {
        val jsonObjectNew = JsonObject()
        jsonObjectNew.addProperty("phone_number", userPhone)
        jsonObjectNew.addProperty("otp", etVerificationCode)
        VisitorVerifyNumber().verifyNumber(this,accessToken, jsonObjectNew,this)

    }

    /**
     * Fills the state spinner and preselects the state saved in SharedPref, then chains the
     * vehicle-number focus watchers.
     */
    private fun vehicleNumber(){
        val modelStateList = ModelStateList()
        val stateList: MutableList<String> = ArrayList()
        stateList.addAll(modelStateList.geStateList())

        val stateArrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, stateList)
        stateArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val commonSharedPref = SharedPref(this)

        spinnerState.adapter = stateArrayAdapter
        // setSelection(0) runs on each non-matching step before a match, and a later match
        // overrides it. For example, with the list [A, B, C] and "C" saved, the selection goes 0,
        // 0, then 2. With no match it stays at index 0.
        for (i in stateList.indices) {
            if (stateList[i] == commonSharedPref.getStateName()) {
                spinnerState.setSelection(i)
                break
            }
            spinnerState.setSelection(0)
        }
        textWatcher()

    }
    /**
     * Moves focus forward as each part of the vehicle number fills: from part one after two
     * characters, from part two after two characters, and from part three to the block field after
     * four characters.
     */
    private fun textWatcher()
    {
        etNumberOne.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(!isFinishing)
                {
                    if(s.toString().length > 1){
                        etNumberTwo.requestFocus()
                    }
                }

            }
        })

        // Appends AllCaps to any filters set in the layout rather than replacing them.
        // uploadVisitorInfo also uppercases this part.
        etNumberTwo.filters += InputFilter.AllCaps()
        etNumberTwo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(!isFinishing)
                {
                    if(s.toString().length > 1){
                        etNumberThree.requestFocus()
                    }
                }

            }
        })

        etNumberThree.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(!isFinishing) {
                    if (s.toString().length > 3) {
                        autoCompleteBlock.requestFocus()
                    }
                }
            }
        })
    }

    /**
     * Makes the two vehicle-type boxes mutually exclusive and enables the number fields only while
     * one of them is checked.
     */
    private fun checkBox() {
        check_two_Wheeler.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Unchecking the other box fires its listener with isChecked false. That listener
                // sees this box checked and leaves the fields focusable, so only unchecking both
                // makes them non-focusable.
                check_four_Wheeler.isChecked=false
                etNumberOne.isFocusable=true
                etNumberOne.isFocusableInTouchMode=true
                etNumberTwo.isFocusable=true
                etNumberTwo.isFocusableInTouchMode=true
                etNumberThree.isFocusable=true
                etNumberThree.isFocusableInTouchMode=true
            } else {
                if(!check_four_Wheeler.isChecked) {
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
                check_two_Wheeler.isChecked=false
                etNumberOne.isFocusable=true
                etNumberOne.isFocusableInTouchMode=true
                etNumberTwo.isFocusable=true
                etNumberTwo.isFocusableInTouchMode=true
                etNumberThree.isFocusable=true
                etNumberThree.isFocusableInTouchMode=true
            } else {
                if(!check_two_Wheeler.isChecked) {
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
     * Captures the photo into one fixed file, files/images/visitor.jpg, so each retake overwrites
     * the last one.
     */
    private fun cameraIntent() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val path = File(filesDir, "images")
        photoFile = File(path, "visitor.jpg")
        // An old file is deleted so the camera writes fresh content. If the file is absent, the
        // folder is created because the camera app cannot create it.
        if (photoFile.exists()) {
            photoFile.delete()
        } else {
            photoFile.parentFile?.mkdirs()
        }
        imageProfilePath = FileProvider.getUriForFile(this,"com.lanravik.sentinel.provider",photoFile)

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageProfilePath)
        // The ClipData and the write-grant flag let the external camera app write into the
        // FileProvider content Uri. Request code 401 is matched in onActivityResult.
        cameraIntent.clipData = ClipData.newUri(contentResolver, "Profile photo", imageProfilePath)
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(cameraIntent, 401)
    }
    /**
     * Only a 401 result with RESULT_OK loads the photo. Any exception while posting the load is
     * swallowed, and a cancelled capture leaves the previous photo state as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            401 -> if (resultCode == Activity.RESULT_OK) {
                try {
                    setVisitorImage()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * The try covers only posting the runnable. Work inside the runnable runs 500 ms later on the
     * current looper.
     */
    private fun setVisitorImage() {
        val photoPath: Uri = imageProfilePath!!
        try {
            if (photoPath != Uri.EMPTY) {
                Handler().postDelayed({
                    // Clearing the Uri first makes ImageView reload, because every capture reuses
                    // the same Uri and ImageView skips a Uri equal to its current one.
                    imgVisitor.setImageURI(null)
                    imgVisitor.setImageURI(photoPath)
                    imgVisitor.scaleType = ImageView.ScaleType.CENTER_CROP
                    imageSelectStatus = true
                    // Compresses the captured file on this thread and keeps the compressed copy
                    // for upload.
                    photoFile = Compressor(this).compressToFile(photoFile)
                }, 500)
            } else {
                Toast.makeText(this, "Retake Photo", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "Retake Photo", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Asks the server to resend the OTP. It then disables the resend link for 20 seconds and shows
     * a countdown that updates every second.
     */
    private fun resendCode()
    {
        if (Util.isNetworkAvailable(this)) {
            val model = VisitorResendOTPRequest(userPhone,userToken)
            VisitorResendCodePresenter().resendOTP(this,this,accessToken,model)
            txt_resend.isEnabled = false
            // The original colour list is captured so onFinish can restore it after the temporary
            // gray.
            val resendColors = txt_resend.textColors
            txt_resend.setTextColor(Color.GRAY)
            txt_resend_timer.visibility = View.VISIBLE
            countDownTimer = object : CountDownTimer(20000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Shows whole seconds left. For example, a first tick at about 19,990 ms gives
                    // 19990 / 1000 = 19.
                    txt_resend_timer.text = (millisUntilFinished / 1000).toString()
                }

                override fun onFinish() {
                    txt_resend.isEnabled = true
                    txt_resend.setTextColor(resendColors)
                    txt_resend_timer.visibility = View.INVISIBLE
                }
            }.start()

        } else {
            val noInternet = resources.getString(R.string.no_internet)
            showSnackBar(noInternet)
        }
    }

    /**
     * Hides the keyboard first so it cannot cover the snackbar shown in rootLayout.
     */
    private fun showSnackBar(message: String) {
        CommonStaticClass().hideKeyboardView(this)
        CommonSnackBar().setSnackBar(this,rootLayout,message)
    }

    /**
     * Checks the fields in a fixed order and shows only the first failure. When
     * VISITOR_IMAGE_STATUS is "1", a photo is required first, and the rest of the chain is the
     * same in both branches. The preference must hold an integer string, since toInt throws
     * otherwise.
     */
    private fun validationData(){
        val sharedPreferenceHelper = SharedPreferenceHelper(this)
        val imageRequired = sharedPreferenceHelper.getStringValue(SharedPreferenceHelper.VISITOR_IMAGE_STATUS)
        val etNumberOneTemp = etNumberOne.text.toString()
        val etNumberTwoTemp = etNumberTwo.text.toString()
        val etNumberThreeTemp = etNumberThree.text.toString()

        if(imageRequired.toInt() == 1) {
            if (!imageSelectStatus) {
                showSnackBar("Visitor image required")
            } else if (etVerificationCode.text.toString().length < 6) {
                showSnackBar("6 Digit SMS code required")
            } else if (!isVerifiedNumber) {
                showSnackBar("SMS code not verified")
            } else if (TextUtils.isEmpty(et_visitor_name_f.text.toString())) {
                showSnackBar("Visitor first name required")
            } else if (TextUtils.isEmpty(et_visitor_name_l.text.toString())) {
                showSnackBar("Visitor last name required")
            } else if (check_two_Wheeler.isChecked && TextUtils.isEmpty(etNumberOneTemp)) {
                showSnackBar("Vehicle number required")
            } else if (check_two_Wheeler.isChecked && TextUtils.isEmpty(etNumberTwoTemp)) {
                showSnackBar("Vehicle number required")
            } else if (check_two_Wheeler.isChecked && TextUtils.isEmpty(etNumberThreeTemp)) {
                showSnackBar("Vehicle number required")
            } else if (check_four_Wheeler.isChecked && TextUtils.isEmpty(etNumberOneTemp)) {
                showSnackBar("Vehicle number required")
            } else if (check_four_Wheeler.isChecked && TextUtils.isEmpty(etNumberTwoTemp)) {
                showSnackBar("Vehicle number required")
            } else if (check_four_Wheeler.isChecked && TextUtils.isEmpty(etNumberThreeTemp)) {
                showSnackBar("Vehicle number required")
            } else if (check_two_Wheeler.isChecked.not() &&
                check_four_Wheeler.isChecked.not() && !TextUtils.isEmpty(etNumberOneTemp) &&
                !TextUtils.isEmpty(etNumberTwoTemp) && !TextUtils.isEmpty(etNumberThreeTemp)
            ) {
                showSnackBar("Vehicle type required")
            } else if (visitorBlockId == 0) {
                showSnackBar("Building number required")
            } else if (visitorUnitId == 0) {
                showSnackBar("Flat number required")
            } else {
                if (Util.isNetworkAvailable(this)) {
                    progressBar.visibility = View.VISIBLE
                    uploadVisitorInfo(imageRequired)
                } else {
                    val noInternet = resources.getString(R.string.no_internet)
                    showSnackBar(noInternet)
                }
            }
        }else{
            if (etVerificationCode.text.toString().length < 6) {
                showSnackBar("6 Digit SMS code required")
            } else if (!isVerifiedNumber) {
                showSnackBar("SMS code not verified")
            } else if (TextUtils.isEmpty(et_visitor_name_f.text.toString())) {
                showSnackBar("Visitor first name required")
            } else if (TextUtils.isEmpty(et_visitor_name_l.text.toString())) {
                showSnackBar("Visitor last name required")
            } else if (check_two_Wheeler.isChecked && TextUtils.isEmpty(etNumberOneTemp)) {
                showSnackBar("Vehicle number required")
            } else if (check_two_Wheeler.isChecked && TextUtils.isEmpty(etNumberTwoTemp)) {
                showSnackBar("Vehicle number required")
            } else if (check_two_Wheeler.isChecked && TextUtils.isEmpty(etNumberThreeTemp)) {
                showSnackBar("Vehicle number required")
            } else if (check_four_Wheeler.isChecked && TextUtils.isEmpty(etNumberOneTemp)) {
                showSnackBar("Vehicle number required")
            } else if (check_four_Wheeler.isChecked && TextUtils.isEmpty(etNumberTwoTemp)) {
                showSnackBar("Vehicle number required")
            } else if (check_four_Wheeler.isChecked && TextUtils.isEmpty(etNumberThreeTemp)) {
                showSnackBar("Vehicle number required")
            } else if (check_two_Wheeler.isChecked.not() &&
                check_four_Wheeler.isChecked.not() && !TextUtils.isEmpty(etNumberOneTemp) &&
                !TextUtils.isEmpty(etNumberTwoTemp) && !TextUtils.isEmpty(etNumberThreeTemp)
            ) {
                showSnackBar("Vehicle type required")
            } else if (visitorBlockId == 0) {
                showSnackBar("Building number required")
            } else if (visitorUnitId == 0) {
                showSnackBar("Flat number required")
            } else {
                if (Util.isNetworkAvailable(this)) {
                    progressBar.visibility = View.VISIBLE
                    uploadVisitorInfo(imageRequired)
                } else {
                    val noInternet = resources.getString(R.string.no_internet)
                    showSnackBar(noInternet)
                }
            }
        }
    }

    /**
     * Builds the add-visitor JSON body. visitor_image is sent empty because the photo is uploaded
     * separately after the record is created.
     */
    private fun uploadVisitorInfo(imageRequired: String){
        var vehicleType = ""
        if(check_two_Wheeler.isChecked)
        {
            vehicleType = "2"
        }else if(check_four_Wheeler.isChecked){
            vehicleType = "4"
        }
        val vehicleStateName = spinnerState.selectedItem.toString()
        // Parts one and two are trimmed and lose any dots, and part two is uppercased. Part three
        // is sent exactly as typed.
        val vehicleNumberTemp1 = etNumberOne.text.toString().trim().replace(".", "")
        val vehicleNumberTemp2 = etNumberTwo.text.toString().trim().replace(".", "").uppercase(Locale.getDefault())
        val vehicleNumberTemp3 = etNumberThree.text.toString()


        val jsonObjectNew = JSONObject()
        jsonObjectNew.accumulate("first_name", et_visitor_name_f.text.toString())
        jsonObjectNew.accumulate("last_name", et_visitor_name_l.text.toString())
        jsonObjectNew.accumulate("phone_number", this.userPhone)
        jsonObjectNew.accumulate("token", this.userToken)
        jsonObjectNew.accumulate("visitor_image", "")
        jsonObjectNew.accumulate("otp", etVerificationCode.text.toString())
        jsonObjectNew.accumulate("address", et_visitor_address.text.toString())
        jsonObjectNew.accumulate("purpose", et_visitor_purpose.text.toString())
        if(check_two_Wheeler.isChecked || check_four_Wheeler.isChecked)
        {
            // Concatenates the state and the three parts with no separator. For example, state
            // "XY" with "12", "ab", "3456" gives "XY12AB3456".
            jsonObjectNew.accumulate("vehicle_no", vehicleStateName+vehicleNumberTemp1+vehicleNumberTemp2+vehicleNumberTemp3)
        }else{
            jsonObjectNew.accumulate("vehicle_no", "")
        }
        jsonObjectNew.accumulate("vehicle_type", vehicleType)

        val jsonArray = JSONArray()
        // The range 0..0 runs once, so unit_id is a one-element array holding visitorUnitId.
        for (i in 0..0) {
            jsonArray.put(visitorUnitId)
        }
        jsonObjectNew.accumulate("unit_id", jsonArray)

        // Re-parses the org.json text into a Gson JsonObject, which is the type the presenter
        // accepts.
        val jsonObject = JsonParser().parse(jsonObjectNew.toString())
        VisitorNewPresenter().addVisitor(this@VisitorNewActivity,
            this,accessToken, jsonObject.asJsonObject,imageRequired)
    }

    /**
     * Parses the cached property JSON into the block dropdown. Each entry needs "id",
     * "property_id", "block_name" and "units", or getInt, getString or getJSONArray throws
     * JSONException.
     */
    private fun loadBlock() {
        setBlockListOBJ.clear()
        filterBlockListOBJ.clear()
        val propertyInfoList =
            SharedPref(this@VisitorNewActivity).getPropertyInformation()
        val array = JSONArray(propertyInfoList)
        for (i in 0 until array.length()) {
            val obj1 = array.getJSONObject(i)
            val id = obj1.getInt("id")
            val propertyId = obj1.getInt("property_id")
            val blockName = obj1.getString("block_name")
            val unitArray = obj1.getJSONArray("units")
            // Blocks with an empty units array are left out, so every listed block has at least
            // one unit to pick.
            if (unitArray.length() != 0) {
                val filterBlockOBJ = BlockModel()
                filterBlockOBJ.id = id
                filterBlockOBJ.propertyId = propertyId
                filterBlockOBJ.blockName = blockName

                setBlockListOBJ.add(
                    BlockModel(
                    id,
                    propertyId,
                    blockName,
                    unitArray
                )
                )
            }
        }
        filterBlockListOBJ = ArrayList(setBlockListOBJ)
        setBlockData()
    }


    /**
     * Sorts the blocks with BlockModel.shortList and wires the block field's touch, text and
     * item-click behaviour.
     */
    private fun setBlockData() {
        Collections.sort(filterBlockListOBJ, BlockModel.shortList)

        blockAdapterOBJ = BlockAdapter(this@VisitorNewActivity,
            R.layout.block_layout,filterBlockListOBJ)
        autoCompleteBlock.setAdapter(blockAdapterOBJ)
            blockAdapterOBJ.notifyDataSetChanged()
        autoCompleteBlock.setOnTouchListener { _: View?, _: MotionEvent? ->
            if (!this@VisitorNewActivity.isFinishing)
                autoCompleteBlock.showDropDown()
            // Returning false lets the normal touch handling (focus, cursor) continue after the
            // dropdown opens.
            false
        }
        autoCompleteBlock.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Any edit to the block text, including the text set by picking a dropdown item, drops
            // the chosen unit and disables the unit field. The item-click listener runs after the
            // text is replaced, so loadUnit re-enables the field.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(!this@VisitorNewActivity.isFinishing) {
                    imgOwnerCall.visibility = View.INVISIBLE
                    visitorUnitId = 0
                    autoCompleteUnit.setText("")
                    autoCompleteUnit.hint = "Flat"
                    autoCompleteUnit.dropDownHeight = 0
                    autoCompleteUnit.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if(!this@VisitorNewActivity.isFinishing) {
                    // Collapses double spaces. setText re-enters this watcher, so three spaces
                    // become two and then one on the next pass, and the loop stops when no "  " is
                    // left.
                    if (autoCompleteBlock.text.toString().contains("  ")) {
                        autoCompleteBlock.setText(
                            autoCompleteBlock.text.toString().replace("  ", " ")
                        )
                        autoCompleteBlock.setSelection(autoCompleteBlock.text.length)
                    }
                }
            }
        })

        autoCompleteBlock.onItemClickListener =  AdapterView.OnItemClickListener { autoCompleteBlockText, _, position, _ ->
            if(!this@VisitorNewActivity.isFinishing) {
                blockData =
                    autoCompleteBlockText.getItemAtPosition(position) as BlockModel
                // The block id is stored before its units are loaded. The unit dropdown opens
                // right away so the flat can be picked next.
                visitorBlockId = blockData?.id!!
                loadUnit(blockData?.array)
                autoCompleteUnit.showDropDown()
                autoCompleteUnit.requestFocus()
            }
        }
    }

    /**
     * Rebuilds the unit dropdown from one block's units array. The array must not be null, and
     * each unit needs "id", "unit_no", "approval_status" and "lockdown_status".
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun loadUnit(unitArray: JSONArray?) {
        filterUnitListOBJ.clear()
        autoCompleteUnit.isEnabled = true
        autoCompleteUnit.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        for (j in 0 until unitArray!!.length()) {
            val obj1 = unitArray.getJSONObject(j)
            val unitId = obj1.getInt("id")
            val unitNumber = obj1.getString("unit_no")
            val approvedStatus = obj1.getInt("approval_status")
            val lockdownStatus = obj1.getString("lockdown_status")
            // Units whose unit_no is blank after trimming are skipped. The raw JSON object is kept
            // in the model so that unitInfo can read phone and occupancy data later.
            if (!TextUtils.isEmpty(unitNumber.trim())) {
                val filter = UnitModel()
                filter.unit_id = unitId
                filter.unit_no = unitNumber
                filter.lockdown_status = lockdownStatus
                filterUnitListOBJ.add(
                    UnitModel(
                        unitId,
                        unitNumber,
                        lockdownStatus,
                        approvedStatus,
                        obj1
                    )
                )
            }
        }
        Collections.sort(filterUnitListOBJ, UnitModel.shortList)

        unitAdapterOBJ = AutoCompleteUnitAdapter(
            this,
            R.layout.layout_visitor_search, filterUnitListOBJ
        )
        autoCompleteUnit.setAdapter(unitAdapterOBJ)
        // Removes the watcher added by the previous call, so exactly one unit watcher is attached
        // however many blocks are picked.
        unitTextWatcher?.let { autoCompleteUnit.removeTextChangedListener(it) }
        unitTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit to the unit text hides the owner call button. It is shown again only
                // after a successful unit pick that finds a phone.
                imgOwnerCall.visibility = View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if(!this@VisitorNewActivity.isFinishing) {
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
        autoCompleteUnit.setOnTouchListener { _: View?, _: MotionEvent? ->
            autoCompleteUnit.showDropDown()
            false
        }
        autoCompleteUnit.onItemClickListener =  AdapterView.OnItemClickListener { unitText, _, position, _ ->
            if(!this@VisitorNewActivity.isFinishing) {
                CommonStaticClass().hideKeyboardView(this@VisitorNewActivity)
                unitData = unitText.getItemAtPosition(position) as UnitModel
             // Units in either lockdown status are rejected and the field is cleared.
             // visitorUnitId is reset to 0 on this path.
             if(unitData?.lockdown_status == "FULL_LOCKDOWN" || unitData?.lockdown_status == "REGULAR_LOCKDOWN"){
                    Toast.makeText(
                        this@VisitorNewActivity,
                        "This unit is under LockDown mode",
                        Toast.LENGTH_SHORT
                    ).show()
                    visitorUnitId = 0
                    autoCompleteUnit.setText("")
                    autoCompleteUnit.hint ="Flat"
                }else {
                    // An accepted unit stores its id. unitInfo then resets the call button and
                    // shows it again only if a phone is found.
                    visitorUnitId = unitData?.unit_id!!
                    imgOwnerCall.visibility = View.VISIBLE
                    unitInfo(unitData!!)
                 }
            }
        }
    }

    /**
     * Chooses the phone to call for the unit. The unit's own phone_number is used when it is
     * non-null. Otherwise SELF takes the first OWNER occupancy that has a user, and TENANT takes
     * the first TENANT occupancy that has a user. Any other status leaves visitorUnitPhone
     * empty.
     */
    private fun unitInfo(filterUnitData: UnitModel) {
        // Cleared before the lookup, so a unit without a phone does not keep the previous unit's
        // number or its call button.
        visitorUnitPhone = ""
        imgOwnerCall.visibility = View.INVISIBLE
        // Re-parses the stored unit JSON into a new object. Every branch below reads from this
        // copy.
        val unitJsonObject = JSONObject(filterUnitData.blockOBJ.toString())
        if (!unitJsonObject.isNull("phone_number")) {
            visitorUnitPhone = unitJsonObject.getString("phone_number")
            unitCall(visitorUnitPhone!!)
        } else {
            if (unitJsonObject.getString("occupancy_status") == "SELF") {
                val occupancies = unitJsonObject.getJSONArray("unit_occupancies")
                if (occupancies.length() != 0) {
                    for (j in 0 until occupancies.length()) {
                        if (occupancies.getJSONObject(j)
                                .getString("user_type") == "OWNER" && !occupancies.getJSONObject(
                                j
                            ).isNull("user")
                        ) {
                            visitorUnitPhone =
                                occupancies.getJSONObject(j).getJSONObject("user")
                                    .getString("phone_number")
                            unitCall(visitorUnitPhone!!)
                            break
                        }
                    }
                }
            } else if (unitJsonObject.getString("occupancy_status") == "TENANT") {
                val occupancies = unitJsonObject.getJSONArray("unit_occupancies")
                if (occupancies.length() != 0) {
                    for (j in 0 until occupancies.length()) {
                        if (occupancies.getJSONObject(j)
                                .getString("user_type") == "TENANT" && !occupancies.getJSONObject(
                                j
                            ).isNull("user")
                        ) {
                            visitorUnitPhone =
                                occupancies.getJSONObject(j).getJSONObject("user").getString(
                                    "phone_number"
                                )
                            unitCall(visitorUnitPhone!!)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the click listener on each call, so the button always dials the most recently found
     * number.
     */
    private fun unitCall(visitorUnitPhone: String) {
        imgOwnerCall.visibility = View.VISIBLE
        imgOwnerCall.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$visitorUnitPhone")
            startActivity(intent)
        }
    }
    /**
     * Uploads the photo with the new visitor id and visitor log id under "NORMAL" only if one was
     * taken. The activity then moves to the dashboard at once without waiting for the upload
     * result.
     */
    override fun onSuccessAddRecord(data: VisitorData, imageRequired: String) {
        progressBar.visibility = View.INVISIBLE
        val visitorUploadImagePresenter = VisitorUploadImagePresenter()
        if (imageSelectStatus) {
            visitorUploadImagePresenter.uploadImage(this, this,photoFile,
                data.visitor_log.visitor.id,
                data.visitor_log.id.toString(),"NORMAL")
        }
        startActivity(Intent(this, DashboardActivity::class.java))
        finish()
    }

    /**
     * Re-enables the add button and hides the progress bar, then shows the server message in a
     * blocking dialog.
     */
    override fun onFailure(onFailure: String) {
        btn_visitor_add.isClickable = true
        progressBar.visibility = View.INVISIBLE
        commonDialog(onFailure)
    }

    override fun onExist(onExist: String, imageRequired: String) {
        btn_visitor_add.isClickable = true
        progressBar.visibility = View.INVISIBLE
        showSnackBar(onExist)
    }

    override fun onSuccessS3(onSuccess: String) {

    }

    /**
     * Shows the lock message in a dialog that cannot be cancelled. Its OK button is the only way
     * on, and it goes to the dashboard and closes this screen.
     */
    override fun onLock(onLock: String, imageRequired: String) {
        btn_visitor_add.isClickable = true
        progressBar.visibility = View.INVISIBLE
        val alertDialog: AlertDialog
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_alert, null)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(dialogView)

        val txt_ok: TextView = dialogView.findViewById(R.id.txt_submit)
        val message: TextView = dialogView.findViewById(R.id.txt_Message)
        message.text = onLock

        alertDialog = dialogBuilder.create()
        txt_ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                alertDialog.dismiss()
                startActivity(Intent(this@VisitorNewActivity, DashboardActivity::class.java))
                finish()
            }
        })
        alertDialog.show()
    }

    /**
     * The upload can finish after onSuccessAddRecord has already called finish(). Showing a dialog
     * on a finishing or destroyed activity would fail, so the method returns early.
     */
    override fun onErrorS3(onError: String) {
        if (isFinishing || isDestroyed) return
        btn_visitor_add.isClickable = true
        progressBar.visibility = View.INVISIBLE
        commonDialog(onError)

    }

    /**
     * Dialog that cannot be cancelled and is closed only by its OK button, built from the shared
     * dialog_alert layout. It is used for add and upload errors.
     */
    private fun commonDialog(message: String) {
        val alertDialog: AlertDialog
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_alert, null)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(dialogView)

        val txt_ok: TextView = dialogView.findViewById(R.id.txt_submit)
        val messageText: TextView = dialogView.findViewById(R.id.txt_Message)
        messageText.text = message

        alertDialog = dialogBuilder.create()
        txt_ok.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }

    override fun onSuccessResend() {
    }

    override fun onFailureResend(onError: String) {
    }

    /**
     * Hides the resend link and locks the code field once verified. Further edits, and the extra
     * verification requests they would trigger, are no longer possible.
     */
    override fun onSuccessVerifyNumber() {
        txt_resend.visibility = View.INVISIBLE
        isVerifiedNumber = true
        etVerificationCode.setCompoundDrawablesWithIntrinsicBounds(0,0,
            R.drawable.ic_green_tick, 0)
        etVerificationCode.isFocusable=false
        etVerificationCode.isFocusableInTouchMode=false
    }

    /**
     * Leaves the code field editable so the guard can retype it. Any later six-character edit
     * re-runs the verification.
     */
    override fun onFailureVerifyNumber(jsonMessage: String) {
        etVerificationCode.setCompoundDrawablesWithIntrinsicBounds(0,0,
            R.drawable.ic_red_cross, 0)
        isVerifiedNumber = false
        etVerificationCode.isFocusable=true
        etVerificationCode.isFocusableInTouchMode=true
        showSnackBar(jsonMessage)
    }

    /**
     * Pending approval path. The photo is uploaded with "PREAUTHORIZED" against the given
     * authorization id, and a blocking dialog is shown. Its OK button opens the visitor list on
     * the "PENDING" tab.
     */
    override fun onPending(message: String, imageRequired:String,visitor_id:Int,authorizationId:Int) {
        progressBar.visibility = View.INVISIBLE

        val visitorUploadImagePresenter = VisitorUploadImagePresenter()
        if (imageSelectStatus) {
            visitorUploadImagePresenter.uploadImagePending(this, this,photoFile,
                visitor_id,
                authorizationId,"PREAUTHORIZED")
        }

        val alertDialog: AlertDialog
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_alert, null)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(dialogView)

        val messageText: TextView = dialogView.findViewById(R.id.txt_Message)
        val txt_ok: TextView = dialogView.findViewById(R.id.txt_submit)
        messageText.text = message
        alertDialog = dialogBuilder.create()

        txt_ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                alertDialog.dismiss()
                val commonSharedPref = SharedPref(this@VisitorNewActivity)
                commonSharedPref.setVisitorOpenTab("PENDING")
                startActivity(Intent(this@VisitorNewActivity, VisitorListActivity::class.java))
                finish()
            }
        })
        alertDialog.show()
    }

    /**
     * Looks only at the first block in the cached property data. If the block field's text differs
     * from that block's name, the whole list is rebuilt. Otherwise the block is re-added and its
     * units reloaded, even when its units array is empty.
     */
    @Throws(JSONException::class)
    fun onRefreshBlockData() {
        val propertyInfoList =
            SharedPref(this@VisitorNewActivity).getPropertyInformation()
        val array = JSONArray(propertyInfoList)

        if(array.length() > 0) {
            val obj1 = array.getJSONObject(0)
            val blockId = obj1.getInt("id")
            val propertyId = obj1.getInt("property_id")
            val blockName = obj1.getString("block_name")

            if (autoCompleteBlock.text.toString() != blockName){
                loadBlock()
            }else {
                val unitJSONArray = obj1.getJSONArray("units")
                if (unitJSONArray.length() != 0) {
                    setBlockListOBJ.add(
                        BlockModel(
                            blockId,
                            propertyId,
                            blockName,
                            unitJSONArray
                        )
                    )
                }
                loadUnit(unitJSONArray)
            }

        }
    }

    /**
     * Applies the asset font only to the toolbar TextView whose text equals the title and stops at
     * the first match.
     */
    private fun toolbarFont(context:Activity) {
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                val theFont = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == toolbar.title) {
                    view.typeface = theFont
                    break
                }
            }
        }
    }
    /**
     * Empty override, so the hardware back button does nothing on this screen. Leaving goes
     * through the toolbar up arrow.
     */
    override fun onBackPressed() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Calls the base back handling directly, bypassing the empty override above, which
                // closes the activity.
                super.onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


}
