/*
 * Collects a new vehicle's registration number, wheel type, category, building block, unit and an
 * optional camera photo, then submits it to the server through VehiclePresenter. The dropdown pick
 * handlers set the isSelect flags and ids, and any text edit in those fields clears the flag, so
 * typed text that was not picked from a list never counts as a choice. Picking a block fills the
 * unit list from that block's JSON units. On submit with a photo, the image is uploaded first and
 * onSuccessS3 passes the returned string into uploadVehicleData; without one, uploadVehicleData
 * gets an empty string. The add result then arrives in onSuccess or onError.
 */
package com.lanravik.sentinel.module.sentinelVehicle.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipData
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.View.OnTouchListener
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.FileProvider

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
import com.lanravik.sentinel.module.common.ModelStateList
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.sentinelDelivery.adapter.AdapterECommerceUnit
import com.lanravik.sentinel.module.vehiclelog.adapter.AdapterVehicleCategory
import com.lanravik.sentinel.module.vehiclelog.inter.ICallBackAddVehicle
import com.lanravik.sentinel.module.vehiclelog.model.VehicleCategoryModel
import com.lanravik.sentinel.module.vehiclelog.presenter.VehiclePresenter
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackS3Response

import kotlinx.android.synthetic.main.activity_vehicle_add.*

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.TreeSet

import org.json.JSONArray

/**
 * The activity is its own callback for the photo upload and the add request, and the state
 * spinner's selection listener; the spinner handlers are empty because the chosen state is read
 * from spinnerState at submit time.
 */
class VehicleAddActivity : BaseActivity(), ICallBackS3Response, ICallBackAddVehicle,
    AdapterView.OnItemSelectedListener {

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_vehicle_add
    }

    /**
     * Built in initProgress during onCreate, shown when a submit starts and dismissed in every
     * upload and add callback.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Always the same fixed path under filesDir/images, so each new capture replaces the previous
     * photo file; this is the file that is uploaded.
     */
    private lateinit var photoFile: File
    private lateinit var imageVehiclePath: Uri
    /**
     * Decides whether submit uploads the photo first. It is set true in setVehicleImage and reset
     * when cameraIntent deletes an old photo.
     */
    private var isSelectVehicleImage: Boolean = false
    /**
     * Together with isSelectUnit, true only after an item is picked from the dropdown; the text
     * watchers reset it on any edit.
     */
    private var isSelectBlock: Boolean = false
    private var isSelectUnit: Boolean = false
    /**
     * Stay 0 until a block and unit are picked, and are sent as block_id and unit_id.
     */
    private var visitorBlockId = 0
    private var visitorUnitId = 0
    /**
     * Kept so initUnitData can remove the previous watcher before adding a new one; otherwise each
     * block pick would stack another listener on the unit field.
     */
    private var unitTextWatcher: TextWatcher? = null
    /**
     * Holds the picked category's short code, for example "ZOOM_CAR" when "ZOOM CAR" is shown. It
     * keeps the last pick even after isSelectVehicleCategory is cleared, but submit is blocked in
     * that case.
     */
    private var vehicleCategory: String = ""
    private var isSelectVehicleCategory: Boolean = false
    /**
     * Read from shared preferences once, on first use in uploadVehicleData.
     */
    private val accessToken by lazy {
        SharedPreferenceHelper(this)
            .getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbarFont(this)
        loadBlock()
        initProgress()
        loadCategory()
        // checkBox and addVehicle only attach listeners, so none of these calls depends on user
        // input yet; initProgress still has to run before any submit can show the dialog.
        checkBox()
        addVehicle()

        val stateList = ModelStateList()
        val spinnerArray = ArrayList<String>()
        spinnerArray.addAll(stateList.geStateList())
        spinnerState.onItemSelectedListener = this
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerArray)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val pref = SharedPref(this)
        spinnerState.adapter = adapter
        // Selects the saved state if it is in the list, otherwise index 0. For example, if the
        // saved state is the third entry, the loop sets 0 twice, then sets 2 and breaks.
        for (i in spinnerArray.indices) {
            if (spinnerArray[i] == pref.stateName) {
                spinnerState.setSelection(i)
                break
            } else {
                spinnerState.setSelection(0)
            }
        }
        textWatcher()
    }

    private fun initProgress() {
        progressDialog = ProgressDialog(this, R.style.MyAlertDialogStyle)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Auto-advances focus while the number is typed. A second character in the first box moves
     * focus to the second box, a second character there moves to the third, and a fourth character
     * in the third opens the category dropdown.
     */
    private fun textWatcher() {
        etNumberOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The isFinishing check keeps a closing activity from moving focus.
                if (!isFinishing) {
                    if (s.toString().length > 1) {
                        etNumberTwo.requestFocus()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Appends AllCaps to the existing filter array instead of replacing it, so filters already
        // set on the field stay active.
        etNumberTwo.filters = etNumberTwo.filters + InputFilter.AllCaps()
        etNumberTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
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
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isFinishing) {
                    if (s.toString().length > 3) {
                        autoCompleteCategory.requestFocus()
                        autoCompleteCategory.showDropDown()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * This function is used for common error show in SnackBar
     * @param message this is message String get from caller
     */
    private fun showSnackBar(message: String) {
        CommonStaticClass().hideKeyboardView(this)
        CommonSnackBar().setSnackBar(this, ll_root, message)
    }

    private fun addVehicle() {
        img_Vehicle.setOnClickListener {
            cameraIntent()
        }
        btnAddVehicle.setOnClickListener {

            // Checks run in a fixed order (type, number, category, block, unit), and only the
            // first failure is shown. Only the third number box is checked for emptiness.
            if (!check_two_Wheeler.isChecked && !check_four_Wheeler.isChecked) {
                showSnackBar("Vehicle type required")
                return@setOnClickListener
            }
            if (check_two_Wheeler.isChecked) {
                if (TextUtils.isEmpty(etNumberThree.text.toString())) {
                    showSnackBar("Vehicle number required")
                    return@setOnClickListener
                }
            }
            if (check_four_Wheeler.isChecked) {
                if (TextUtils.isEmpty(etNumberThree.text.toString())) {
                    showSnackBar("Vehicle number required")
                    return@setOnClickListener
                }
            }
            if (!isSelectVehicleCategory) {
                showSnackBar("Vehicle category required")
                return@setOnClickListener
            } else if (!isSelectBlock) {
                this.showSnackBar("Building name required")
                return@setOnClickListener
            } else if (!isSelectUnit) {
                this.showSnackBar("Flat name required")
                return@setOnClickListener
            } else {
                if (Util.isNetworkAvailable(this)) {
                    // Blocks a second submit while a request is running. onErrorS3 and onError
                    // make the button clickable again; on success the activity finishes.
                    btnAddVehicle.isClickable = false
                    progressDialog.show()
                    // With a photo, the flow continues in onSuccessS3 or onErrorS3; without one,
                    // the record is sent at once with an empty image value.
                    if (isSelectVehicleImage) {
                        VehiclePresenter().uploadVehicleImage(this, this, photoFile)
                    } else {
                        uploadVehicleData("")
                    }
                } else {
                    this.showSnackBar(resources.getString(R.string.no_internet))
                }
            }
        }
    }

    /**
     * The upload result string becomes the vehicle_image value. The progress dialog stays up until
     * the add request calls back.
     */
    override fun onSuccessS3(onSuccess: String) {
        uploadVehicleData(onSuccess)
    }

    /**
     * A failed upload ends the flow: no vehicle record is sent and the user can tap submit again.
     */
    override fun onErrorS3(onError: String) {
        btnAddVehicle.isClickable = true
        progressDialog.dismiss()
        showSnackBar(onError)
    }

    /**
     * Starts the camera with a FileProvider uri as EXTRA_OUTPUT, so the camera app writes straight
     * into photoFile.
     */
    private fun cameraIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val file = File(filesDir, "images")
        photoFile = File(file, "vehicle.jpg")
        // An existing photo is deleted and the preview and flag are cleared, so a cancelled
        // capture leaves no image attached. On first use only the directory is created.
        if (photoFile.exists()) {
            photoFile.delete()
            isSelectVehicleImage = false
            img_Vehicle.setImageDrawable(null)
        } else {
            photoFile.parentFile!!.mkdirs()
        }
        imageVehiclePath = FileProvider.getUriForFile(
            this, "com.lanravik.sentinel.provider", photoFile
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageVehiclePath)
        // The uri is also set as clipData with a write grant, so the camera app is allowed to
        // write to this file.
        intent.clipData = ClipData.newUri(contentResolver, "Vehicle photo", imageVehiclePath)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // 402 is the request code that onActivityResult checks for.
        startActivityForResult(intent, 402)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 402 && resultCode == RESULT_OK) {
            try {
                // On an exception the user is told and the screen keeps its earlier image state.
                // The resize in setVehicleImage runs later inside post, outside this try.
                if (!::photoFile.isInitialized) {
                    photoFile = File(File(filesDir, "images"), "vehicle.jpg")
                }
                if (!::imageVehiclePath.isInitialized) {
                    imageVehiclePath = FileProvider.getUriForFile(
                        this, "com.lanravik.sentinel.provider", photoFile
                    )
                }
                setVehicleImage()
            } catch (e: Exception) {
                showSnackBar("Vehicle photo could not be loaded")
            }
        }
    }

    /**
     * post defers decoding until img_Vehicle is laid out, so its width and height can be used as
     * the target size for the shrink.
     */
    private fun setVehicleImage() {
        // The uri is copied to a local before post, so the deferred block uses the uri of this
        // capture.
        val photoPath = imageVehiclePath
        img_Vehicle.post {
            val bitmap = BitmapResize.shrinkBitmapVehicle(
                this,
                photoPath,
                img_Vehicle.width,
                img_Vehicle.height
            )
            img_Vehicle.setImageBitmap(bitmap)
            img_Vehicle.scaleType = ImageView.ScaleType.CENTER_CROP
            // The photo file is compressed after the preview is drawn, and that file is the one
            // uploaded later.
            CommonStaticClass().fileCompress(photoFile)
        }
        // Set at once, before the deferred decode runs, so a quick submit still uploads the photo.
        isSelectVehicleImage = true
    }

    /**
     * Makes the two checkboxes mutually exclusive but still allows both to be unchecked, a state
     * that submit rejects. When one is checked, the other's listener receives false and does
     * nothing, so the two never loop.
     */
    private fun checkBox() {
        check_two_Wheeler.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                check_four_Wheeler.isChecked = false
            }
        }

        check_four_Wheeler.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                check_two_Wheeler.isChecked = false
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun loadBlock() {
        // Parses the saved property JSON array. Each entry must have id, property_id, block_name
        // and units, or org.json throws. Blocks with an empty units array are skipped, so every
        // listed block has at least one unit.
        val propertyInfo = SharedPref(this).propertyInformation
        val propertyArr = JSONArray(propertyInfo)
        val listBlock = ArrayList<BlockModel>()
        // The TreeSet drops entries that BlockModel's own ordering treats as equal; the list is
        // then sorted with BlockModel.shortList.
        val setBlock = TreeSet<BlockModel>()
        for (i in 0 until propertyArr.length()) {
            val obj = propertyArr.getJSONObject(i)
            val id1 = obj.getInt("id")
            val propertyId = obj.getInt("property_id")
            val blockName = obj.getString("block_name")
            val unit = obj.getJSONArray("units")
            if (unit.length() != 0) {
                val mod = BlockModel()
                mod.id = id1
                mod.propertyId = propertyId
                mod.blockName = blockName
                setBlock.add(
                    BlockModel(
                        id1,
                        propertyId,
                        blockName,
                        unit
                    )
                )
            }
        }
        listBlock.addAll(setBlock)
        Collections.sort(listBlock, BlockModel.shortList)
        val adapterBlock = BlockAdapter(this, R.layout.block_layout, listBlock)
        autoCompleteBlock.setAdapter(adapterBlock)
        adapterBlock.notifyDataSetChanged()
        // Any touch opens the full list. Returning false lets normal touch handling, such as
        // placing the cursor, continue.
        autoCompleteBlock.setOnTouchListener(OnTouchListener { v, event ->
            if (!isFinishing) {
                autoCompleteBlock.requestFocus()
                autoCompleteBlock.showDropDown()
            }
            false
        })

        autoCompleteBlock.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Any edit invalidates the block and clears and disables the unit field; a zero
            // dropDownHeight hides the unit list until a block is picked. Picking from the list
            // also changes the text, so this runs first and the item click listener then sets
            // isSelectBlock back to true.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isFinishing) {
                    isSelectBlock = false
                    autoCompleteUnit.setText("")
                    autoCompleteUnit.hint = "Select unit"
                    autoCompleteUnit.dropDownHeight = 0
                    autoCompleteUnit.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (!isFinishing) {
                    // Collapses double spaces. setText fires the watcher again, so runs shrink
                    // until none is left; for example, three spaces become two, then one. The
                    // cursor is then moved to the end.
                    if (autoCompleteBlock.text.toString().contains("  ")) {
                        autoCompleteBlock
                            .setText(autoCompleteBlock.text.toString().replace("  ", " "))
                        autoCompleteBlock
                            .setSelection(autoCompleteBlock.text.length)
                    }
                }
            }
        })
        autoCompleteBlock.onItemClickListener =
            OnItemClickListener { parent, view, position, id ->
                if (!isFinishing) {
                    // The picked block's units array feeds initUnitData, which rebuilds the unit
                    // adapter for that block.
                    val blockModel =
                        parent.getItemAtPosition(position) as BlockModel
                    autoCompleteUnit.isEnabled = true
                    isSelectBlock = true
                    visitorBlockId = blockModel.id
                    initUnitData(blockModel.array)
                    autoCompleteUnit.requestFocus()
                    autoCompleteUnit.showDropDown()
                }
            }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun loadCategory() {
        val listVehicleCategory = ArrayList<VehicleCategoryModel>()

        listVehicleCategory.add(
            VehicleCategoryModel(
                "AIRPORT_SERVICE",
                "AIRPORT SERVICE"
            )
        )

        listVehicleCategory.add(
            VehicleCategoryModel(
                "CAB",
                "CAB"
            )
        )

        listVehicleCategory.add(
            VehicleCategoryModel(
                "UBER",
                "UBER"
            )
        )

        listVehicleCategory.add(
            VehicleCategoryModel(
                "OLA",
                "OLA"
            )
        )

        listVehicleCategory.add(
            VehicleCategoryModel(
                "RESIDENT",
                "RESIDENT"
            )
        )

        listVehicleCategory.add(
            VehicleCategoryModel(
                "SHUTTLE",
                "SHUTTLE"
            )
        )

        listVehicleCategory.add(
            VehicleCategoryModel(
                "ZOOM_CAR",
                "ZOOM CAR"
            )
        )

        listVehicleCategory.add(
            VehicleCategoryModel(
                "LOCAL SERVICE",
                "LOCAL SERVICE"
            )
        )
        Collections.sort(listVehicleCategory, VehicleCategoryModel.shortList)
        val adapterCategory = AdapterVehicleCategory(this, R.layout.block_layout, listVehicleCategory)
        autoCompleteCategory.setAdapter(adapterCategory)
        adapterCategory.notifyDataSetChanged()
        autoCompleteCategory.setOnTouchListener(OnTouchListener { _, _ ->
            autoCompleteCategory.requestFocus()
            autoCompleteCategory.showDropDown()
            false
        })
        // As with the block field, picking an item changes the text first, and the item click
        // listener then sets the flag back to true.
        autoCompleteCategory.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSelectVehicleCategory = false
            }

            override fun afterTextChanged(s: Editable) {
                if (autoCompleteCategory.text.toString().contains("  ")) {
                    autoCompleteCategory
                        .setText(autoCompleteCategory.text.toString().replace("  ", " "))
                    autoCompleteCategory
                        .setSelection(autoCompleteCategory.text.length)
                }
            }
        })

        autoCompleteCategory.onItemClickListener =
            OnItemClickListener { parent, view, position, id ->
                if (!isFinishing) {
                    val category =
                        parent.getItemAtPosition(position) as VehicleCategoryModel
                    isSelectVehicleCategory = true
                    // Stores the picked model's categoryShortName for the request and moves the
                    // user on to the block dropdown.
                    vehicleCategory = category.categoryShortName!!
                    autoCompleteBlock.requestFocus()
                    autoCompleteBlock.showDropDown()
                    autoCompleteBlock.requestFocus()
                }
            }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUnitData(mJsonArray: JSONArray?) {
        // Restores the dropdown height that the block text watcher set to 0, so the new unit list
        // can be shown.
        autoCompleteUnit.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        val listUnit = ArrayList<UnitModel>()
        val set = TreeSet<UnitModel>()
        // Each unit entry must have id, unit_no, approval_status and lockdown_status; a null array
        // throws here. The TreeSet drops duplicates by UnitModel's ordering, and the list is then
        // sorted with shortList.
        for (i in 0 until mJsonArray!!.length()) {
            val jsonObject1 = mJsonArray.getJSONObject(i)
            val id1 = jsonObject1.getInt("id")
            val unitNo = jsonObject1.getString("unit_no")
            val status = jsonObject1.getInt("approval_status")
            val ld_status = jsonObject1.getString("lockdown_status")
            val mod = UnitModel()
            mod.unit_id = id1
            mod.unit_no = unitNo
            mod.lockdown_status = ld_status
            set.add(UnitModel(id1, unitNo, ld_status, status, jsonObject1))
        }
        listUnit.addAll(set)
        Collections.sort(listUnit, UnitModel.shortList)
        val adapterUnit = AdapterECommerceUnit(this, R.layout.layout_ecommerce_unit, listUnit)
        autoCompleteUnit.setAdapter(adapterUnit)
        // The list only opens on touch once a block has been picked.
        autoCompleteUnit.setOnTouchListener(OnTouchListener { v, event ->
            if (isSelectBlock) {
                autoCompleteUnit.requestFocus()
                autoCompleteUnit.showDropDown()
            }
            false
        })
        // The old watcher is removed before the new one is added, so only one unit watcher is
        // active.
        unitTextWatcher?.let { autoCompleteUnit.removeTextChangedListener(it) }
        unitTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSelectUnit = false
            }

            override fun afterTextChanged(s: Editable) {
                if (autoCompleteUnit.text.toString().contains("  ")) {
                    autoCompleteUnit
                        .setText(autoCompleteUnit.text.toString().replace("  ", " "))
                    autoCompleteUnit
                        .setSelection(autoCompleteUnit.text.length)
                }
            }
        }
        autoCompleteUnit.addTextChangedListener(unitTextWatcher!!)
        // Picking a unit hides the keyboard and records its id. The text change from the pick runs
        // before this listener, so isSelectUnit ends up true.
        autoCompleteUnit.onItemClickListener =
            OnItemClickListener { parent, view, position, id ->
                CommonStaticClass().hideKeyboardView(this)
                val unit =
                    parent.getItemAtPosition(position) as UnitModel
                visitorUnitId = unit.unit_id
                isSelectUnit = true
            }
    }

    private fun uploadVehicleData(vehicleImage: String) {
        val requestObject = JsonObject()
        // Validation guarantees that one checkbox is checked, so an unchecked two-wheeler box
        // means four.
        val type = if (check_two_Wheeler.isChecked)
            "2" else "4"
        // Joins the state, the first part trimmed with dots removed, the second part trimmed,
        // without dots and upper-cased, and the third part as typed. For example, "KA", "01", "ab"
        // and "1234" give "KA01AB1234".
        requestObject.addProperty(
            "vehicle_number", spinnerState.selectedItem.toString()
                    + etNumberOne.text.toString().trim()
                .replace(".", "") + etNumberTwo
                .text.toString().trim()
                .replace(".", "").uppercase(Locale.getDefault()) + etNumberThree.text
        )
        requestObject.addProperty("vehicle_image", vehicleImage)
        requestObject.addProperty("type", type)
        requestObject.addProperty("unit_id", visitorUnitId)
        requestObject.addProperty("block_id", visitorBlockId)
        requestObject.addProperty("category", vehicleCategory)
        // The result comes back through onSuccess or onError on this activity.
        VehiclePresenter().vehicleAdd(accessToken, this, this, requestObject)
    }

    /*
    *This function is used to toolbar font
     */
    private fun toolbarFont(context: Activity) {
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                val typeface =
                    Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == toolbar.title) {
                    view.typeface = typeface
                    break
                }
            }
        }
    }

    /*
    * Go back when the toolbar back arrow is pressed
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // this takes the user 'back', as if they pressed the left-facing triangle icon on the main android toolbar.
                super.onBackPressed()
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Opens the dashboard and finishes, so going back does not return to the filled form; the
     * button stays disabled because the screen closes.
     */
    override fun onSuccess(onSuccess: String) {
        progressDialog.dismiss()
        startActivity(Intent(this, DashboardActivity::class.java))
        finish()
    }

    /**
     * Re-enables the button so the user can correct the input and submit again.
     */
    override fun onError(onError: String) {
        progressDialog.dismiss()
        showSnackBar(onError)
        btnAddVehicle.isClickable = true
    }

    /**
     * Both spinner callbacks are empty; uploadVehicleData reads spinnerState.selectedItem
     * directly.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {}
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
