/*
 * Runs the form a guard fills in to log a delivery visitor. The visitor's phone and token arrive
 * as intent extras. An SMS code is checked with the server once it reaches six characters. The
 * guard then enters a name and an optional vehicle number, picks a company from a cached franchise
 * list, and adds one or more flats through a building-then-flat dropdown pair. Building, flat and
 * company lists are parsed from JSON held in SharedPref. The chosen flats collect in
 * unitBlockListOBJ, which backs the grid and is saved across recreation as UiBlockData. Flags set
 * by dropdown clicks and cleared by typing gate validationData, which builds the request for
 * PresenterDeliveryBoy; its success, failure, exist and lock callbacks either finish to the
 * dashboard or re-enable the form and show a dialog.
 */
package com.lanravik.sentinel.module.sentinelDelivery.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipData
import android.content.Intent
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
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import com.google.gson.JsonElement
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
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.sentinelDelivery.adapter.AdapterBlockUnit
import com.lanravik.sentinel.module.sentinelDelivery.adapter.AdapterECommerceUnit
import com.lanravik.sentinel.module.sentinelDelivery.adapter.FranchiseAdapter
import com.lanravik.sentinel.module.sentinelDelivery.inter.ICallBackUnitList
import com.lanravik.sentinel.module.sentinelDelivery.model.ModelBlockUnit
import com.lanravik.sentinel.module.sentinelDelivery.model.ModelFranchise
import com.lanravik.sentinel.module.sentinelDelivery.presenter.PresenterDeliveryBoy
import com.lanravik.sentinel.module.verifyNumber.inter.ICallBackVerifyNumber
import com.lanravik.sentinel.module.verifyNumber.presenter.VisitorVerifyNumber
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackAddVisitor
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackResendOTP
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackS3Response
import com.lanravik.sentinel.module.visitorLog.model.VisitorData
import com.lanravik.sentinel.module.visitorLog.model.VisitorResendOTPRequest
import com.lanravik.sentinel.module.visitorLog.presenter.VisitorResendCodePresenter
import com.lanravik.sentinel.module.visitorLog.presenter.VisitorUploadImagePresenter
import id.zelory.compressor.Compressor
import java.io.File
import java.io.Serializable
import java.util.Collections
import java.util.Locale
import java.util.TreeSet
import org.json.JSONArray
import org.json.JSONObject

/**
 * Adapters and presenters receive this activity as their listener argument, so their results
 * arrive in the overridden callback methods near the end of the class rather than as return
 * values.
 */
class DeliveryNewActivity : BaseActivity() , ICallBackUnitList, ICallBackResendOTP, ICallBackVerifyNumber, ICallBackAddVisitor, ICallBackS3Response {

    /**
     * Created by initProgress during initData. It is shown just before the add request is sent and
     * dismissed in onSuccessAddRecord, onFailure, onExist and onLock; because it is not
     * cancelable, those dismiss calls are the only way it closes.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Points at images/visitor.jpg in the app's files directory once openCameraIntent runs. After
     * a capture it is replaced by the compressed file, and that file is what onSuccessAddRecord
     * uploads.
     */
    private lateinit var photoFile: File
    /**
     * Becomes true only inside the delayed block of setImageViewWithImage. validationData reads it
     * when a visitor image is required, and onSuccessAddRecord reads it to decide whether to
     * upload.
     */
    private var imageSelectStatus = false
    /**
     * Content URI handed to the camera app. Reading it before openCameraIntent has assigned it
     * throws; the catch in onActivityResult turns that into the Retake Photo toast.
     */
    private lateinit var imageProfilePath: Uri
    /**
     * Bound to the gridData view and holding the same list instance as unitBlockListOBJ. Whenever
     * that field is given a new list, this adapter has to be rebuilt, as onRestoreInstanceState
     * does.
     */
    private lateinit var adapterSelectedBlockUnit: AdapterBlockUnit
    /**
     * Set to true only by onSuccessVerifyNumber and set back to false by onFailureVerifyNumber;
     * validationData refuses to submit while it is false.
     */
    private var isVerifiedNumber = false

    /**
     * The 20 second lockout shown after a resend. It is kept in a field so a successful
     * verification can cancel it before it finishes.
     */
    internal var countDownTimer: CountDownTimer? = null
    /**
     * visitorUnitId, visitorUnitNo, ownerPhoneNumber and visitorBlockName stage the current
     * building and flat pick until addBlockUnitList copies them into a ModelBlockUnit.
     */
    private var visitorUnitId = 0

    /**
     * Read from SharedPreferenceHelper on first use, which comes from a network call after
     * onCreate, and reused for every later request.
     */
    private val accessToken: String by lazy {
        SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
    }
    /**
     * userPhone and userToken are filled from the intent extras in initData and sent with the
     * verify, resend and add requests.
     */
    private var userPhone=""
    private var userToken=""
    private var franchiseListOBJ = ArrayList<ModelFranchise>()
    /**
     * The flats chosen for this visit, in the order they were added; their unit_id values form the
     * request's unit_id array. The grid adapter holds this same instance, so every add or remove
     * must be followed by notifyDataSetChanged.
     */
    private var unitBlockListOBJ = ArrayList<ModelBlockUnit>()
    private lateinit var blockAdapterOBJ: BlockAdapter
    private var visitorBlockName =""
    private var ownerPhoneNumber =""
    private var visitorUnitNo =""
    /**
     * Holds the tag of the chosen franchise, not its company_name, and is sent as
     * ecommerce_category.
     */
    private var companyName =""
    /**
     * A TreeSet built without a comparator, so blocks are ordered by BlockModel's natural ordering
     * and any entries that compare equal are kept only once.
     */
    private var setBlockListOBJ : TreeSet<BlockModel> = TreeSet()
    private var filterBlockListOBJ : ArrayList<BlockModel> = ArrayList()
    private var filterUnitListOBJ : ArrayList<UnitModel> = ArrayList()
    /**
     * isSelectBlock, isSelectUnit and isSelectFranchise mean the field's current text came from a
     * dropdown pick. Each is cleared by the field's onTextChanged and set again by its item click.
     */
    private var isSelectBlock = false
    private var isSelectUnit = false
    private var isSelectFranchise = false


    /**
     * Initializes Toolbar Control
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs after the toolbar has been installed as the action bar. It applies the asset font
        // to the child TextView whose text matches the toolbar title.
        toolbarFont(this)
        initData()
        // Fills the state spinner and attaches the auto-advance watchers for the vehicle number.
        // It runs after initData has already wired the other fields.
        vehicleNumber()

    }

    /**
     * Save the selected unit list into the instance state
     * @param outState
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // Stores the chosen flats under "list". Any exception during the put is swallowed, so
            // saving state never crashes the activity; in that case no list is stored.
            outState.putSerializable("list", UiBlockData(this.unitBlockListOBJ))
        }catch (_: Exception){}
    }
    /**
     * Restore the selected unit list and rebind it to the grid
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restore runs after onCreate, so initData has already bound an empty list. That list and
        // its adapter are both replaced here so the grid shows the saved flats.
        val uiState = savedInstanceState.getSerializable("list") as UiBlockData
        unitBlockListOBJ = uiState.list
        adapterSelectedBlockUnit = AdapterBlockUnit(this, unitBlockListOBJ,this)
        val gridView = findViewById<GridView>(R.id.gridData)
        gridView.adapter = adapterSelectedBlockUnit
    }

    /**
     * Initializes user data at onCreate
     */
    private fun initData(){
        // validate the extras
        val userDetails = intent
        // The activity expects both "userToken" and "userPhone" string extras. If the extras or
        // either key are missing, the !! operators throw during onCreate.
        val userDetailsBundle  = userDetails.extras!!
        userToken = userDetailsBundle.getString("userToken")!!
        userPhone = userDetailsBundle.getString("userPhone")!!
        // display the phone number
        val tvDialPhone = findViewById<CustomTextView>(R.id.txtPhone)
        tvDialPhone.text = userPhone
        // Must run before any path that shows or dismisses progressDialog, because the field is
        // lateinit.
        initProgress()
        unitBlockListOBJ = ArrayList()
        franchiseListOBJ = ArrayList()
        // The flat field stays disabled until a building is picked from its dropdown.
        findViewById<InstantAutoComplete>(R.id.autoFlat).isEnabled =  false
        findViewById<CustomEditText>(R.id.etNameF).isFocusable = true

        adapterSelectedBlockUnit = AdapterBlockUnit(this, unitBlockListOBJ,this)
        val gridView = findViewById<GridView>(R.id.gridData)
        gridView.adapter = adapterSelectedBlockUnit

        findViewById<InstantAutoComplete>(R.id.autoCompany).addTextChangedListener(object : TextWatcher {

            // Any edit, including the text the dropdown itself inserts, clears the flag.
            // AutoCompleteTextView replaces the text before it calls onItemClick, so a pick first
            // clears the flag and then sets it true, while free typing leaves it false.
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // when plain text is added.

                isSelectFranchise =false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (!isFinishing) {
                    // Collapses double spaces. Because setText re-enters this watcher, the replace
                    // repeats until no pair remains. For example, "A   B" first becomes "A  B" and
                    // then "A B". The cursor is then moved to the end.
                    if (findViewById<InstantAutoComplete>(R.id.autoCompany).text.toString()
                            .contains("  ")
                    ) {
                        findViewById<InstantAutoComplete>(R.id.autoCompany).setText(
                            findViewById<InstantAutoComplete>(R.id.autoCompany).text.toString()
                                .replace("  ", " ")
                        )
                        findViewById<InstantAutoComplete>(R.id.autoCompany).setSelection(
                            findViewById<InstantAutoComplete>(
                                R.id.autoCompany
                            ).text.length
                        )

                    }
                }
            }
        })

        findViewById<CustomEditText>(R.id.etCode).addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // when plain text is added.
                if (!isFinishing) {
                    // Fires at six or more characters, on every change. Typing the sixth digit of
                    // "123456" sends that code for verification and moves focus to the first name.
                    // Going back below six characters only clears the tick or cross icon.
                    if (cs.toString().length > 5) {
                        if (Util.isNetworkAvailable(this@DeliveryNewActivity)) {
                            verifyNumber(cs.toString())
                            findViewById<CustomEditText>(R.id.etNameF).requestFocus()

                        } else {
                            val errorMessage = resources.getString(R.string.no_internet)
                            showSnackBar(errorMessage)
                        }
                    } else {
                        // Passing 0 for every side removes any compound drawable that an earlier
                        // verification result placed on the code field.
                        findViewById<CustomEditText>(R.id.etCode).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Both lists are built from JSON cached in SharedPref, so no network call is needed to
        // fill the dropdowns.
        loadFranchise()
        loadBlock()
        findViewById<ImageView>(R.id.imgVisitor).setOnClickListener {
            openCameraIntent()
        }
        findViewById<CustomButton>(R.id.buttonResend).setOnClickListener {
            resendSMS()
        }
        checkBox()
        // Submitting goes entirely through validationData, which either shows one snackbar or
        // sends the request.
        findViewById<CustomButton>(R.id.buttonEntry).setOnClickListener {
            validationData()
        }
        findViewById<CustomTextView>(R.id.txtPhone).setOnClickListener {
            // ACTION_DIAL opens the dialer with the visitor's number filled in; the user still has
            // to place the call.
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",userPhone, null))
            startActivity(callIntent)
        }

    }

    /*****
     * Initialize progress dialog for request handling
     *****/
    private  fun initProgress() {
        // Indeterminate spinner that cannot be cancelled by back or by touching outside. Its
        // message is the R.string.loading text.
        progressDialog = ProgressDialog(this,
            R.style.MyAlertDialogStyle
        )
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
    }
    /**
     * validate the user inputs and call the API
     */
    private fun validationData(){
        // The three vehicle number parts are read raw for the emptiness checks. The trimmed and
        // cleaned values used in the request are read again further down.
        val fistPartVehicleNum = findViewById<CustomEditText>(R.id.etNumberOne).text.toString()
        val secondPartVehicleNum = findViewById<CustomEditText>(R.id.etNumberTwo).text.toString()
        val thirdPartVehicleNum = findViewById<CustomEditText>(R.id.etNumberThree).text.toString()
        val imageVisitor = SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.VISITOR_IMAGE_STATUS)
        // A photo is demanded only when the stored VISITOR_IMAGE_STATUS is 1 and no capture has
        // succeeded yet. The same stored string is later passed to the presenter.
        if (imageVisitor.toInt() ==1 &&  !imageSelectStatus) {

            showSnackBar("Visitor image required")

        } else if ( findViewById<CustomEditText>(R.id.etCode).text.toString().length < 6) {

            showSnackBar("6 Digit SMS code required")

        }else if (!isVerifiedNumber) {

            showSnackBar("Valid SMS code required")

        }else if (TextUtils.isEmpty(findViewById<CustomEditText>(R.id.etNameF).text.toString())) {
            showSnackBar(
                "Visitor first name required"
            )
        }
        else if (TextUtils.isEmpty(findViewById<CustomEditText>(R.id.etNameL).text.toString())) {
            showSnackBar(
                "Visitor last name required"
            )
        }
        else if ((findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked &&  TextUtils.isEmpty(fistPartVehicleNum))
            || (findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked &&  TextUtils.isEmpty(secondPartVehicleNum))
            || (findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked &&  TextUtils.isEmpty(thirdPartVehicleNum))
        ) {
            showSnackBar(
                "Vehicle number required"

            )
        }
        else if ((findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).isChecked &&  TextUtils.isEmpty(fistPartVehicleNum))
            || (findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).isChecked &&  TextUtils.isEmpty(secondPartVehicleNum))
            || (findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).isChecked &&  TextUtils.isEmpty(thirdPartVehicleNum))
        ) {
            showSnackBar(
                "Vehicle number required"
            )
        }
       else if (!TextUtils.isEmpty(fistPartVehicleNum) && !TextUtils.isEmpty(secondPartVehicleNum)
            && !TextUtils.isEmpty(thirdPartVehicleNum) && !findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked && !findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).isChecked
        ) {
            showSnackBar(
                "Vehicle type required"
            )
        }
       else if (!isSelectFranchise) {
            showSnackBar(
                "Company name required"
            )
        }

       else if (unitBlockListOBJ.size == 0) {
            showSnackBar(
                "Minimum one Flat number required"
            )
        }
       else if (Util.isNetworkAvailable(this)) {

            // The button stays unclickable until one of the add callbacks re-enables it, so a
            // second tap cannot send a duplicate request.
            findViewById<CustomButton>(R.id.buttonEntry).isClickable = false
            progressDialog.show()
            // The checkBox listeners keep at most one box checked, so this yields "2", "4", or ""
            // when neither is checked.
            val selectBox = if (findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked) "2" else if (findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).isChecked) "4" else ""
            val stateNameEdit = findViewById<Spinner>(R.id.spinnerState).selectedItem.toString()
            // Part one drops dots, part two also drops dots and is uppercased, and part three is
            // sent as typed. With state "ST" and parts "12", "ab" and "3456" the vehicle number
            // becomes "ST12AB3456".
            val firstNumber =findViewById<CustomEditText>(R.id.etNumberOne).text.toString().trim().replace(".","")
            val secondNumber =findViewById<CustomEditText>(R.id.etNumberTwo).text.toString().trim().replace(".","").uppercase(Locale.getDefault())
            val thirdNumber =findViewById<CustomEditText>(R.id.etNumberThree).text.toString()
            val visitorLogJson = JSONObject()
            visitorLogJson.accumulate("first_name",  findViewById<CustomEditText>(R.id.etNameF).text.toString())
            visitorLogJson.accumulate("last_name", findViewById<CustomEditText>(R.id.etNameL).text.toString())
            visitorLogJson.accumulate("phone_number",  userPhone)
            visitorLogJson.accumulate("token",  userToken)
            // The image field is always sent empty. The photo is uploaded in a separate call from
            // onSuccessAddRecord once the visitor log exists.
            visitorLogJson.accumulate("visitor_image",  "")
            visitorLogJson.accumulate("otp",findViewById<CustomEditText>(R.id.etCode).text.toString())
            visitorLogJson.accumulate("address","")
            visitorLogJson.accumulate("purpose", "")
            if ( findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked || findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).isChecked) {
                visitorLogJson.accumulate(
                    "vehicle_no",
                    "$stateNameEdit$firstNumber$secondNumber$thirdNumber"
                )
            } else {
                visitorLogJson.accumulate("vehicle_no", "")

            }

            visitorLogJson.accumulate("vehicle_type", selectBox)
            visitorLogJson.accumulate("ecommerce_category", companyName)
            // Builds the unit_id array in the order the flats were added to the grid.
            val jsonArrayBuilding = JSONArray()
            for (i in 0 until unitBlockListOBJ.size) {
                jsonArrayBuilding.put(unitBlockListOBJ[i].unit_id)
            }
            visitorLogJson.accumulate("unit_id", jsonArrayBuilding)
            // The request is built with org.json and then re-parsed into a Gson JsonObject, the
            // type the presenter takes.
            val jsonRequest: JsonElement = JsonParser().parse(visitorLogJson.toString())
            PresenterDeliveryBoy().addDeliveryBoy(this,this,accessToken,
                jsonRequest.asJsonObject, imageVisitor
            )

        } else {
            val errorMessage = resources.getString(R.string.no_internet)
            showSnackBar(errorMessage)
        }
    }
    /**
     * Sends the visitor's phone and the typed code. The answer comes back through
     * onSuccessVerifyNumber or onFailureVerifyNumber.
     */
    private fun verifyNumber(otp: String){
        val mJSONotp = JsonObject()
        mJSONotp.addProperty("phone_number", userPhone)
        mJSONotp.addProperty("otp", otp)
        VisitorVerifyNumber().verifyNumber(this, accessToken, mJSONotp, this)

    }

    /**
     * Keeps the two vehicle boxes mutually exclusive and ties the focusability of the number
     * fields to them. Checking two-wheeler sets four-wheeler to false. That fires the four-wheeler
     * listener with false, which sees two-wheeler already checked and so leaves the fields
     * focusable.
     */
    private fun checkBox(){
        findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).setOnCheckedChangeListener{ _, isChecked ->
            if (isChecked) {
                findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).isChecked = false
                findViewById<CustomEditText>(R.id.etNumberOne).isFocusable  = true
                findViewById<CustomEditText>(R.id.etNumberOne).isFocusableInTouchMode  = true
                findViewById<CustomEditText>(R.id.etNumberTwo).isFocusable  = true
                findViewById<CustomEditText>(R.id.etNumberTwo).isFocusableInTouchMode  = true
                findViewById<CustomEditText>(R.id.etNumberThree).isFocusable  = true
                findViewById<CustomEditText>(R.id.etNumberThree).isFocusableInTouchMode  = true
            } else {
                // The fields are locked only when neither box is checked. Any text already typed
                // is left in place.
                if (!findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).isChecked) {
                    findViewById<CustomEditText>(R.id.etNumberOne).isFocusable  = false
                    findViewById<CustomEditText>(R.id.etNumberOne).isFocusableInTouchMode  = false
                    findViewById<CustomEditText>(R.id.etNumberTwo).isFocusable  = false
                    findViewById<CustomEditText>(R.id.etNumberTwo).isFocusableInTouchMode  = false
                    findViewById<CustomEditText>(R.id.etNumberThree).isFocusable  = false
                    findViewById<CustomEditText>(R.id.etNumberThree).isFocusableInTouchMode  = false

                }

            }
        }
        findViewById<AppCompatCheckBox>(R.id.check_four_Wheeler).setOnCheckedChangeListener{ _, isChecked ->
            if (isChecked) {
                findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked = false
                findViewById<CustomEditText>(R.id.etNumberOne).isFocusable  = true
                findViewById<CustomEditText>(R.id.etNumberOne).isFocusableInTouchMode  = true
                findViewById<CustomEditText>(R.id.etNumberTwo).isFocusable  = true
                findViewById<CustomEditText>(R.id.etNumberTwo).isFocusableInTouchMode  = true
                findViewById<CustomEditText>(R.id.etNumberThree).isFocusable  = true
                findViewById<CustomEditText>(R.id.etNumberThree).isFocusableInTouchMode  = true
            } else {
                if (!findViewById<AppCompatCheckBox>(R.id.check_two_Wheeler).isChecked) {
                    findViewById<CustomEditText>(R.id.etNumberOne).isFocusable  = false
                    findViewById<CustomEditText>(R.id.etNumberOne).isFocusableInTouchMode  = false
                    findViewById<CustomEditText>(R.id.etNumberTwo).isFocusable  = false
                    findViewById<CustomEditText>(R.id.etNumberTwo).isFocusableInTouchMode  = false
                    findViewById<CustomEditText>(R.id.etNumberThree).isFocusable  = false
                    findViewById<CustomEditText>(R.id.etNumberThree).isFocusableInTouchMode  = false
                }

            }
        }
    }
    /**
     * Does nothing but show a snackbar when offline. Otherwise it sends the resend request and
     * hides the button behind a 20 second countdown.
     */
    private fun resendSMS(){
        if (Util.isNetworkAvailable(this)) {

            val userData = VisitorResendOTPRequest(userPhone,userToken)
            VisitorResendCodePresenter().resendOTP(this,this,accessToken,userData)

            findViewById<CustomButton>(R.id.buttonResend).visibility = View.INVISIBLE
            findViewById<CustomTextView>(R.id.txtTimer).visibility = View.VISIBLE
            countDownTimer = object : CountDownTimer(
                (1000 * 20).toLong(),
                1000.toLong()
            ) {
                // Shows whole seconds left using integer division, so 19500 ms remaining displays
                // as 19.
                override fun onTick(millisUntilFinished: Long) {
                    findViewById<CustomTextView>(R.id.txtTimer).text = (millisUntilFinished / 1000).toString()
                }

                // Brings the resend button back and hides the countdown text when the 20 seconds
                // run out.
                override fun onFinish() {

                    findViewById<CustomButton>(R.id.buttonResend).isEnabled = true
                    findViewById<CustomButton>(R.id.buttonResend).visibility = View.VISIBLE
                    findViewById<CustomTextView>(R.id.txtTimer).visibility = View.INVISIBLE

                }
            }.start()

        } else {
            val errorMessage = resources.getString(R.string.no_internet)
            showSnackBar(errorMessage)


        }
    }

    /**
     * Fill the state spinner of the vehicle number and select the saved state
     *
     */
    private fun vehicleNumber(){

        //Spinner for the state part of the vehicle number
        val stateAdapter = ModelStateList()
        // The spinner lists the states from ModelStateList. Its selected item becomes the prefix
        // of the vehicle number.
        val stateList= ArrayList<String>()
        stateList.addAll(stateAdapter.geStateList())
        val spinnerState = ArrayAdapter(this, android.R.layout.simple_spinner_item, stateList)
        spinnerState.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val sharedPref = SharedPref(this)
        findViewById<Spinner>(R.id.spinnerState).adapter = spinnerState
        // Selects the state saved in SharedPref. Each mismatch resets the selection to 0 until a
        // match is found and the loop breaks, so an unknown saved state leaves the first entry
        // selected.
        for(i in stateList.indices){

            if(stateList[i] == sharedPref.getStateName()){
                findViewById<Spinner>(R.id.spinnerState).setSelection(i)
                break
            }else{
                findViewById<Spinner>(R.id.spinnerState).setSelection(0)
            }

        }
        textWatcher()
    }

    private  fun textWatcher(){
        // Auto-advance on lengths: part one moves focus on at two characters, part two at two, and
        // part three at four, after which focus goes to the company field.
        findViewById<CustomEditText>(R.id.etNumberOne).addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // when plain text is added.
                if (!isFinishing) {
                    if (cs.toString().length > 1) {
                        findViewById<CustomEditText>(R.id.etNumberTwo).requestFocus()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Appending with += keeps any filters the layout already set and adds uppercase conversion
        // as the user types.
        findViewById<CustomEditText>(R.id.etNumberTwo).filters += InputFilter.AllCaps()

        findViewById<CustomEditText>(R.id.etNumberTwo).addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // when plain text is added.

                if (!isFinishing) {
                    if (cs.toString().length > 1) {
                        findViewById<CustomEditText>(R.id.etNumberThree).requestFocus()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        findViewById<CustomEditText>(R.id.etNumberThree).addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // when plain text is added.

                if (!isFinishing) {
                    if (cs.toString().length > 3) {
                        findViewById<InstantAutoComplete>(R.id.autoCompany).requestFocus()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * The same file path is used for every capture. An old file is deleted so the camera writes a
     * fresh one; when no file exists, the images folder is created instead.
     */
    private fun openCameraIntent() {
        val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val imagesFolder = File(this.filesDir, "images")
        photoFile = File(imagesFolder, "visitor.jpg")
        if (photoFile.exists()) {
            photoFile.delete()
        } else {
            photoFile.parentFile!!.mkdirs()
        }
        // The content URI comes from the app's FileProvider. The clip data and write grant let the
        // camera app write to it, and request code 901 is matched in onActivityResult.
        imageProfilePath =
            FileProvider.getUriForFile(this, "com.lanravik.sentinel.provider", photoFile)
        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageProfilePath)
        pictureIntent.clipData =
            ClipData.newUri(contentResolver, "Profile photo", imageProfilePath)
        pictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(pictureIntent, 901)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 901 is handled. A cancelled capture leaves the
        // previous photo and flag unchanged.
        if (requestCode == 901 && resultCode == Activity.RESULT_OK) {
            try {
                setImageViewWithImage()
            }catch (_:Exception){
                Toast.makeText(this, "Retake Photo", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /********
     * Set the captured image
     *********/
    private fun setImageViewWithImage() {
        // The URI is the same one used for every capture. Setting null first makes the ImageView
        // drop its cached image and load the new file. The 500 ms delay defers the work to a later
        // main-thread pass.
        val uri = imageProfilePath
        try {
            if (uri != Uri.EMPTY) {
                Handler().postDelayed({
                    findViewById<ImageView>(R.id.imgVisitor).setImageURI(null)
                    findViewById<ImageView>(R.id.imgVisitor).setImageURI(uri)
                    findViewById<ImageView>(R.id.imgVisitor).scaleType = ImageView.ScaleType.CENTER_CROP
                    imageSelectStatus  =true
                    // Replaces photoFile with a compressed copy, which is the file uploaded after
                    // a successful add.
                    photoFile = Compressor(this).compressToFile(photoFile)

                }, 500)
            } else {
                Toast.makeText(this, "Retake Photo", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "Retake Photo", Toast.LENGTH_SHORT).show()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun loadBlock(){
        // Builds the building dropdown from the cached property JSON. Each element carries id,
        // property_id, block_name and a units array, and blocks with an empty units array are
        // skipped.
        setBlockListOBJ = TreeSet<BlockModel>()
        filterBlockListOBJ = ArrayList()
        filterUnitListOBJ = ArrayList()
        setBlockListOBJ.clear()
        filterBlockListOBJ.clear()
        findViewById<InstantAutoComplete>(R.id.autoFlat).isEnabled =  false

        val sharedPref = SharedPref(this)
        val buildingDetails  = sharedPref.getPropertyInformation()
        val arrayPropertyData = JSONArray(buildingDetails)
        for (i in 0 until arrayPropertyData.length()) {
            val jsonObjectPropertyData = arrayPropertyData.getJSONObject(i)
            val blockId = jsonObjectPropertyData.getInt("id")
            val propertyId = jsonObjectPropertyData.getInt("property_id")
            val blockName = jsonObjectPropertyData.getString("block_name")
            val unitPropertyData = jsonObjectPropertyData.getJSONArray("units")
            if (unitPropertyData.length() != 0) {
                val blockModel = BlockModel()
                blockModel.id = blockId
                blockModel.propertyId = propertyId
                blockModel.blockName = blockName
                setBlockListOBJ.add(
                    BlockModel(
                        blockId,
                        propertyId,
                        blockName,
                        unitPropertyData
                    )
                )
            }

        }
        // Copies the deduplicated set into a list and sorts it with BlockModel.shortList before
        // handing it to the adapter.
        filterBlockListOBJ = ArrayList(setBlockListOBJ)
        Collections.sort(filterBlockListOBJ, BlockModel.shortList)

        blockAdapterOBJ =  BlockAdapter(this,R.layout.block_layout, filterBlockListOBJ)
        findViewById<InstantAutoComplete>(R.id.autoBlock).setAdapter(blockAdapterOBJ)
        blockAdapterOBJ.notifyDataSetChanged()
        findViewById<InstantAutoComplete>(R.id.autoBlock).requestFocus()

        // Opens the dropdown on every touch. Returning false lets the normal touch handling, such
        // as cursor placement, still run.
        findViewById<InstantAutoComplete>(R.id.autoBlock).setOnTouchListener { _, _ ->
            findViewById<InstantAutoComplete>(R.id.autoBlock).showDropDown()
            false
        }

        findViewById<InstantAutoComplete>(R.id.autoBlock).addTextChangedListener(object : TextWatcher {

            // Any change to the building text drops the building selection, then empties and
            // disables the flat field. A height of 0 keeps its dropdown from showing until
            // initUnitData restores it.
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // when plain text is added.
                if (!isFinishing) {
                    isSelectBlock = false
                    findViewById<InstantAutoComplete>(R.id.autoFlat).setText("")
                    findViewById<InstantAutoComplete>(R.id.autoFlat).hint = resources.getString(R.string.flat)
                    findViewById<InstantAutoComplete>(R.id.autoFlat).dropDownHeight = 0
                    findViewById<InstantAutoComplete>(R.id.autoFlat).isEnabled =  false
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (!isFinishing) {

                    if (findViewById<InstantAutoComplete>(R.id.autoBlock).text.toString()
                            .contains("  ")
                    ) {
                        findViewById<InstantAutoComplete>(R.id.autoBlock).setText(
                            findViewById<InstantAutoComplete>(R.id.autoBlock).text.toString()
                                .replace("  ", " ")
                        )
                        findViewById<InstantAutoComplete>(R.id.autoBlock).setSelection(
                            findViewById<InstantAutoComplete>(
                                R.id.autoBlock
                            ).text.length
                        )

                    }
                }
            }
        })



        findViewById<InstantAutoComplete>(R.id.autoBlock).onItemClickListener = object :
            AdapterView.OnItemClickListener {
            // A building pick enables the flat field and builds its list from that block's units
            // array, then opens the flat dropdown.
            override fun onItemClick(arg0: AdapterView<*>?, arg1: View?, index: Int, arg3: Long) {
                if (!isFinishing) {
                    val listData = arg0!!.getItemAtPosition(index) as BlockModel
                    findViewById<InstantAutoComplete>(R.id.autoFlat).isEnabled =  true
                    isSelectBlock = true
                    visitorBlockName = listData.blockName!!
                    initUnitData(listData.array)
                    findViewById<InstantAutoComplete>(R.id.autoFlat).showDropDown()
                    findViewById<InstantAutoComplete>(R.id.autoFlat).requestFocus()

                }
            }

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUnitData(unitDetails: JSONArray?){
        findViewById<InstantAutoComplete>(R.id.autoFlat).dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        var unitListOBJ =  ArrayList<UnitModel>()
        val treeSet = TreeSet<UnitModel>()
        for (i in 0 until unitDetails!!.length()) {
            val unitObject = unitDetails.getJSONObject(i)
            val unitId = unitObject.getInt("id")
            val unitNumber = unitObject.getString("unit_no")
            val lockdown_status = unitObject.getString("lockdown_status")
            // A unit is offered only when its number is not blank and its occupancy_status is SELF
            // or TENANT. The phone kept is that of the first occupancy of the matching user_type
            // (OWNER for SELF, TENANT for TENANT) whose user is not null.
            if (!TextUtils.isEmpty(unitNumber.trim())) {
                if (unitObject.getString("occupancy_status") == "SELF") {
                    val occupancyArray = unitObject.getJSONArray("unit_occupancies")
                    if (occupancyArray.length() != 0) {
                        for (f in 0 until occupancyArray.length()) {
                            // Example: for a SELF unit with occupancies [TENANT, OWNER with null
                            // user, OWNER with a user], the third entry supplies the phone and the
                            // loop breaks. A unit with no such occupancy is left out.
                            if (occupancyArray.getJSONObject(f).getString("user_type") == "OWNER") {
                                if (!occupancyArray.getJSONObject(f).isNull("user")) {
                                    val phoneNumber =
                                        occupancyArray.getJSONObject(f).getJSONObject("user")
                                            .getString("phone_number")
                                    val unitModel = UnitModel()
                                    unitModel.unit_id = unitId
                                    unitModel.unit_no = unitNumber
                                    unitModel.phone_number = phoneNumber
                                    unitModel.lockdown_status = lockdown_status
                                    treeSet.add(unitModel)
                                    break
                                }
                            }
                        }
                    }
                } else if (unitObject.getString("occupancy_status") == "TENANT") {
                    val occupancyArray = unitObject.getJSONArray("unit_occupancies")
                    if (occupancyArray.length() != 0) {
                        for (f in 0 until occupancyArray.length()) {
                            if (occupancyArray.getJSONObject(f).getString("user_type") == "TENANT") {
                                if (!occupancyArray.getJSONObject(f).isNull("user")) {
                                    val phoneNumber =
                                        occupancyArray.getJSONObject(f).getJSONObject("user")
                                            .getString("phone_number")
                                    val unitList = UnitModel()
                                    unitList.unit_id = unitId
                                    unitList.unit_no = unitNumber
                                    unitList.phone_number = phoneNumber
                                    unitList.lockdown_status = lockdown_status
                                    treeSet.add(unitList)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
        // The TreeSet removes entries that compare equal under UnitModel's ordering, and the list
        // is then sorted with UnitModel.shortList.
        unitListOBJ.addAll(treeSet)
        Collections.sort(unitListOBJ, UnitModel.shortList)
        val unitAdapter = AdapterECommerceUnit(this, R.layout.layout_ecommerce_unit, unitListOBJ)
        findViewById<InstantAutoComplete>(R.id.autoFlat).setAdapter(unitAdapter)
        // The flat dropdown opens on touch only after a building has been picked.
        findViewById<InstantAutoComplete>(R.id.autoFlat).setOnTouchListener { _, _ ->
            if (isSelectBlock)
                findViewById<InstantAutoComplete>(R.id.autoFlat).showDropDown()
            false
        }

        findViewById<InstantAutoComplete>(R.id.autoFlat).addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // when plain text is added.
                isSelectUnit = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (!isFinishing) {

                    if (findViewById<InstantAutoComplete>(R.id.autoFlat).text.toString()
                            .contains("  ")
                    ) {
                        findViewById<InstantAutoComplete>(R.id.autoFlat).setText(
                            findViewById<InstantAutoComplete>(R.id.autoFlat).text.toString()
                                .replace("  ", " ")
                        )
                        findViewById<InstantAutoComplete>(R.id.autoFlat).setSelection(
                            findViewById<InstantAutoComplete>(
                                R.id.autoFlat
                            ).text.length
                        )

                    }
                }
            }
        })

        findViewById<InstantAutoComplete>(R.id.autoFlat).onItemClickListener =
            object : AdapterView.OnItemClickListener {
                // Picking a flat stores its id, number and phone and adds it at once through
                // addBlockUnit, so no separate add button is needed.
                override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    if (!isFinishing) {
                        val unitDetails = adapterView!!.getItemAtPosition(i) as UnitModel
                        visitorUnitId = unitDetails.unit_id
                        visitorUnitNo = unitDetails.unit_no!!
                        ownerPhoneNumber = unitDetails.phone_number!!
                        isSelectUnit = true
                        addBlockUnit()
                    }
                }
            }
    }
    /**
     * Display the snack bar message
     * Hide Keyboard before showing the message
     *
     * @param message message to be displayed
     */
    private fun showSnackBar(message:String){
        // The keyboard is hidden first so the snackbar on rootLayout is not covered.
        CommonStaticClass().hideKeyboardView(this@DeliveryNewActivity)
        CommonSnackBar().setSnackBar(this,
            findViewById(R.id.rootLayout), message)
    }

    /**
     * Displays the unit selected in the UI
     * Duplicate values cannot be added into the list
     */
    private fun addBlockUnit(){
        // Guards the add in order: building picked, flat picked, then no duplicate unit_id. An
        // empty list skips the duplicate check.
        if (!isSelectBlock) {
            val errorMessage = "Required Building Name"
            showSnackBar(
                errorMessage
            )
        } else if (!isSelectUnit) {
            val errorMessage = "Required Flat Name"
            showSnackBar(
                errorMessage
            )
        } else if (unitBlockListOBJ.size == 0) {
            addBlockUnitList()
        } else {
            val updatedList = ArrayList<ModelBlockUnit>()
            updatedList.addAll(unitBlockListOBJ)
            // Example: with unit ids [12, 40] already listed, picking 40 shows "Choose Different
            // Flat Name" and clears the flat field.
            if (checkExistingUnit(updatedList, visitorUnitId)) {
                val errorMessage = "Choose Different Flat Name"
                showSnackBar(
                    errorMessage
                )
                findViewById<InstantAutoComplete>(R.id.autoFlat).setText("")
                findViewById<InstantAutoComplete>(R.id.autoFlat).hint = "Flat"
            } else {
                addBlockUnitList()
            }
        }
    }
    /**
     * Add the unit into home display list
     */
    private fun addBlockUnitList(){
        // Clearing the building text fires its watcher, which drops isSelectBlock and disables the
        // flat field. Each further flat therefore needs a new building pick, and the building
        // dropdown is reopened for it.
        findViewById<InstantAutoComplete>(R.id.autoFlat).setText("")
        findViewById<InstantAutoComplete>(R.id.autoBlock).setText("")
        findViewById<InstantAutoComplete>(R.id.autoFlat).dropDownHeight = 0
        // Appends to the same list instance the grid adapter holds, then refreshes the grid.
        unitBlockListOBJ.add(ModelBlockUnit(visitorBlockName, visitorUnitNo, visitorUnitId,
            ownerPhoneNumber
        ))
        adapterSelectedBlockUnit.notifyDataSetChanged()
        findViewById<InstantAutoComplete>(R.id.autoBlock).showDropDown()
    }

    /**
     * Load the franchise to the UI search list
     */
    private fun loadFranchise(){
        // Each franchise JSON object supplies tag and company_name, and position records its index
        // in the cached array. The TreeSet orders the entries and drops any that compare equal.
        val sharedPref = SharedPref(this)
        val franchiseData  = sharedPref.getFranchiseInformation()
        val arrayJsonData = JSONArray(franchiseData)
        val tempList = ArrayList<ModelFranchise>()
        val treeSet = TreeSet<ModelFranchise>()
        for (i in 0 until arrayJsonData.length()) {
            val franchiseObject =arrayJsonData.getJSONObject(i)
            val tagName = franchiseObject.getString("tag")
            val companyName = franchiseObject.getString("company_name")
            val franchiseList = ModelFranchise()
            franchiseList.position = i
            franchiseList.tag = tagName
            franchiseList.company_name = companyName
            treeSet.add(franchiseList)
        }
        tempList.addAll(treeSet)
        val adapterFranchise =  FranchiseAdapter(this,R.layout.block_layout, tempList)
        findViewById<InstantAutoComplete>(R.id.autoCompany).setAdapter(adapterFranchise)
        adapterFranchise.notifyDataSetChanged()
        findViewById<InstantAutoComplete>(R.id.autoCompany).setOnTouchListener { _, _ ->
            findViewById<InstantAutoComplete>(R.id.autoCompany).showDropDown()
            false
        }

        findViewById<InstantAutoComplete>(R.id.autoCompany).onItemClickListener = object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(arg0: AdapterView<*>?, arg1: View?, index: Int, arg3: Long) {
                if (!isFinishing) {
                    // Stores the franchise's tag as companyName and marks the company as chosen.
                    // Focus then moves to the building field with its dropdown open.
                    val listData = arg0!!.getItemAtPosition(index) as ModelFranchise
                    companyName = listData.tag!!
                    isSelectFranchise =true
                    findViewById<InstantAutoComplete>(R.id.autoBlock).showDropDown()
                    findViewById<InstantAutoComplete>(R.id.autoBlock).requestFocus()

                }
            }

        }
    }

    /**
     * Verify the added unit
     */
    private fun checkExistingUnit(unitList: ArrayList<ModelBlockUnit>, id: Int): Boolean {
        // Scans from the end and returns true on the first unit_id match; an empty list returns
        // false.
        for (i in unitList.indices.reversed()) {
            if (unitList[i].unit_id == id) {
                return true
            }
        }
        return false
    }

    /**
     * position indexes unitBlockListOBJ directly. The building and flat selections are not
     * touched.
     */
    override fun removeUnit(position: Int) {
        unitBlockListOBJ.removeAt(position)
        adapterSelectedBlockUnit.notifyDataSetChanged()
    }

    override fun onSuccessResend() {
        showSnackBar("OTP has been sent")
    }

    override fun onFailureResend(onError: String) {

    }
    /**
     * Verification locks the code field so it cannot be edited afterwards. It stops the countdown
     * and shows the resend button disabled.
     */
    override fun onSuccessVerifyNumber() {
        countDownTimer?.cancel()
        findViewById<CustomButton>(R.id.buttonResend).isEnabled = false
        findViewById<CustomTextView>(R.id.txtTimer).visibility = View.INVISIBLE
        findViewById<CustomButton>(R.id.buttonResend).visibility = View.VISIBLE
        isVerifiedNumber = true
        findViewById<CustomEditText>(R.id.etCode).setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_green_tick,0)
        findViewById<CustomEditText>(R.id.etCode).isFocusable  = false
        findViewById<CustomEditText>(R.id.etCode).isFocusableInTouchMode  = false
    }

    /**
     * The code field becomes editable again and resend is re-enabled, and the server's message is
     * shown.
     */
    override fun onFailureVerifyNumber(jsonMessage: String) {
        findViewById<CustomEditText>(R.id.etCode).setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_red_cross,0)
        findViewById<CustomButton>(R.id.buttonResend).isEnabled = true
        isVerifiedNumber = false
        findViewById<CustomEditText>(R.id.etCode).isFocusable  = true
        findViewById<CustomEditText>(R.id.etCode).isFocusableInTouchMode  = true
        showSnackBar(jsonMessage)
    }

    /**
     * Uploads the photo only when a capture succeeded, using the returned visitor id and visitor
     * log id with type "DELIVERY". It then opens the dashboard and finishes without waiting for
     * the upload result.
     */
    override fun onSuccessAddRecord(data: VisitorData, imageRequired: String) {
        progressDialog.dismiss()
        val presenterS3 = VisitorUploadImagePresenter()
        if(imageSelectStatus){
            presenterS3.uploadImage(this,this, photoFile,
                data.visitor_log.visitor.id, data.visitor_log.id.toString(),"DELIVERY")
        }
        findViewById<CustomButton>(R.id.buttonEntry).isClickable= true
        startActivity(Intent(this, DashboardActivity::class.java))
        finish()
    }
    override fun onSuccessS3(onSuccess: String) {

    }
    override fun onErrorS3(onError: String) {

    }

    /**
     * onFailure, onExist and onLock all dismiss the progress, re-enable the entry button and show
     * the server's text in a dialog. The form stays filled so the guard can correct it.
     */
    override fun onFailure(onFailure: String) {
        progressDialog.dismiss()
        findViewById<CustomButton>(R.id.buttonEntry).isClickable= true
        commonDialog(onFailure)
    }

    override fun onExist(onExist: String, imageRequired: String) {
        progressDialog.dismiss()
        findViewById<CustomButton>(R.id.buttonEntry).isClickable= true
        commonDialog(onExist)
    }

    override fun onLock(onLock: String, imageRequired: String) {
        progressDialog.dismiss()
        findViewById<CustomButton>(R.id.buttonEntry).isClickable = true
        commonDialog(onLock)
    }

    override fun onPending(message: String, imageRequired: String, visitor_id: Int, authorizationId: Int) {

    }

    /**
     * The dialog cannot be cancelled; only txt_submit closes it.
     */
    private fun commonDialog(message:String){
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_alert, null)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(dialogView)
        val txtSubmit = dialogView.findViewById<TextView>(R.id.txt_submit)
        val txtMessage = dialogView.findViewById<TextView>(R.id.txt_Message)
        txtMessage.text = message
        val alertDialog = dialogBuilder.create()
        txtSubmit.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }

    override fun onBackPressed() {
        // Override for disable back press
    }
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_delivery_new
    }
    /**
     * Opens the dialer with the given number, the one supplied when a grid row asks to call its
     * unit.
     */
    override fun callUnit(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",phone, null))
        startActivity(intent)
    }

    /**
     * Import custom font for toolbar
     */
    private fun toolbarFont(context: Activity){
        // Set Font Type
        for (i in 0 until findViewById<Toolbar>(R.id.toolbar).childCount) {
            // The font is applied only to the child TextView whose text equals the toolbar title,
            // and the loop stops at the first match.
            val view = findViewById<Toolbar>(R.id.toolbar).getChildAt(i)
            if (view is TextView) {
                val font = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                val titleTextView: TextView = view
                if (titleTextView.text == findViewById<Toolbar>(R.id.toolbar).title) {
                    titleTextView.typeface = font
                    break
                }
            }
        }
    }

    /**
     * On selecting action bar icon
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow calls super.onBackPressed directly, bypassing this class's empty
        // onBackPressed, so it is the way back from this screen. If that call throws, the
        // dashboard is started instead.
        return  if(item.itemId == android.R.id.home){
            try {
                super.onBackPressed()
            }catch (e:Exception){
                startActivity(Intent(this, DashboardActivity::class.java))
            }
            true
        }else{
            super.onOptionsItemSelected(item)
        }
    }


    override fun onResume() {
        super.onResume()


    }

    /**
     * Wraps the chosen flat list so it can be put into the Bundle; saving works only when every
     * ModelBlockUnit in it can itself be serialized.
     */
    data class UiBlockData(val list: ArrayList<ModelBlockUnit>) : Serializable
    data class UiStateNew(val imagePath: Uri) : Serializable
}
