/*
 * Lets a user edit a stored regular visitor: it pre-fills the form from the shared visitor record,
 * lets the user retake the profile photo and the two KYC photos with the camera, and sends the
 * changes to the server. Saving runs as a chain of callbacks: the profile photo upload, then the
 * front KYC upload, then the back KYC upload, each only if a new photo was taken, and finally one
 * edit request. Changing the phone number starts a lookup, then an OTP check. The activity's flags
 * gate the final validation. These are the selection flags, the phone token and the verified flag.
 */
package com.lanravik.sentinel.module.sentinelRegularVisitor.view

import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.BitmapResize
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackKycBack
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackKycFront
import com.lanravik.sentinel.module.regularVisitor.presenter.RegularVisitorAddPresenter
import com.lanravik.sentinel.module.regularVisitor.presenter.RegularVisitorImageUploadPresenter
import com.lanravik.sentinel.module.regularVisitor.view.GlobalDataRegularVisitor
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.serviceProvider.adapter.ServiceProviderAdapter
import com.lanravik.sentinel.module.serviceProvider.model.ResServiceProvider
import com.lanravik.sentinel.module.serviceProvider.model.ServiceProviderModel
import com.lanravik.sentinel.module.verifyNumber.inter.ICallBackVerifyNumber
import com.lanravik.sentinel.module.verifyNumber.presenter.VisitorVerifyNumber
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackFindMobile
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackS3Response
import com.lanravik.sentinel.module.visitorLog.model.VisitorResponseData
import com.lanravik.sentinel.module.visitorLog.presenter.FindByMobilePresenter
import com.lanravik.sentinel.module.visitorLog.presenter.VisitorUploadImagePresenter
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackRegularVisitorList

import kotlinx.android.synthetic.main.activity_regular_visitor_edit_info.*

import java.io.File

/**
 * Implements every presenter callback interface it uses, so each network result comes back into
 * this activity. The result then either moves the save chain forward or updates the
 * phone-verification state.
 */
class RegularVisitorEditInfoActivity : BaseActivity(), ICallBackFindMobile, ICallBackRegularVisitorList, ICallBackS3Response, ICallBackKycFront, ICallBackKycBack, ICallBackVerifyNumber {

    /**
     * Snapshot of the four text fields as loaded, taken once in initData. It is compared by
     * content with hashMapNew to detect whether anything was edited.
     */
    private val hashMapOLD = HashMap<String, String>()
    /**
     * Filled from the trimmed form fields only on the no-new-photo save path, just before the
     * comparison with hashMapOLD.
     */
    private val hashMapNew = HashMap<String, String>()

    private lateinit var progressDialog: ProgressDialog
    /**
     * The lateinit photo file and URI fields are assigned only inside cameraIntent. They are read
     * in the result handlers and uploads, which run only after a capture was started for that
     * slot.
     */
    private lateinit var imageProfilePath: Uri
    private lateinit var imageFile: File
    /**
     * True once a new profile photo has been captured. cameraIntent resets it to false whenever an
     * old capture file is deleted.
     */
    private var imageSelectStatus = false
    private lateinit var imageKycPathF: Uri
    private lateinit var imageFileKycF: File
    private var imageKycStatusF = false
    private lateinit var imageKycPathB: Uri
    private lateinit var imageFileKycB: File
    private var imageKycStatusB = false
    /**
     * True only when the category text matches a known category. It is set by the initial match in
     * initCategory or by picking from the dropdown, and any text edit clears it.
     */
    private var isSelectCategory = false
    private var visitorCategoryID = 0

    /**
     * These three values are both the request codes for startActivityForResult and the selectors
     * cameraIntent and onActivityResult use to pick which photo slot to work on.
     */
    private var permissionCamera = 601
    private var permissionCameraKycF = 602
    private var permissionCameraKycB = 603

    /**
     * The literal string "null" means no new phone number is pending verification. Any other value
     * is the token returned by a successful number lookup.
     */
    private var tokenPhone = "null"
    private var isVerifiedNumber = false
    private var accessToken = ""

    private var visitorImageLink: String = ""
    /**
     * Start as the stored KYC image URLs. The upload callbacks overwrite them with the new URLs
     * before doChangeInformation reads them.
     */
    private var visitorKycF = ""
    private var visitorKycB = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this@RegularVisitorEditInfoActivity)

        initData()
    }

    /**
     * Requires GlobalDataRegularVisitor to already hold the visitor being edited; the !! throws if
     * it does not.
     */
    private fun initData() {

        accessToken = SharedPreferenceHelper(this@RegularVisitorEditInfoActivity).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)

        val currentData = GlobalDataRegularVisitor.getInstance().globalData!!

        val regularData = currentData.regular_visitor.visitor

        initProgress()
        // Must run before the category field gets its text watcher; initCategory itself sets the
        // text first and adds the watcher afterwards.
        initCategory()

        if (!TextUtils.isEmpty(regularData.image)){
            val requestOptions = RequestOptions()
            Glide.with(this@RegularVisitorEditInfoActivity).load(regularData.image).apply(requestOptions).into(imgVisitor)
        }

        // The phone text is set before changePhone attaches its watcher, so loading the stored
        // number does not start a number lookup.
        etFirstName.setText(regularData.first_name)
        etLastName.setText(regularData.last_name)
        etAddress.setText(regularData.address)
        etPhone.setText(regularData.phone_number)

        changePhone(regularData.phone_number)

        visitorImageLink = regularData.image
        visitorKycF = regularData.aadhaar_front
        visitorKycB = regularData.aadhaar_back

        // Only these four fields take part in the "nothing changed" check. A save that changes
        // only the category is therefore reported as unchanged unless a photo was also retaken.
        hashMapOLD["f_name"] = regularData.first_name
        hashMapOLD["l_name"] = regularData.last_name
        hashMapOLD["address"] = regularData.address
        hashMapOLD["phone"] = regularData.phone_number

        if (!TextUtils.isEmpty(regularData.aadhaar_front)){
            val requestOptions = RequestOptions()
            Glide.with(this@RegularVisitorEditInfoActivity).load(regularData.aadhaar_front).apply(requestOptions).into(imgKycOne)
        }else {
            // With no stored front image, a placeholder drawable is shown as the background. The
            // same is done for the back image below.
            imgKycOne.setBackgroundResource(R.drawable.ic_kyc_front)
        }
        if (!TextUtils.isEmpty(regularData.aadhaar_back)){
            val requestOptions = RequestOptions()
            Glide.with(this@RegularVisitorEditInfoActivity).load(regularData.aadhaar_back).apply(requestOptions).into(imgKycTwo)
        }else {
            imgKycTwo.setBackgroundResource(R.drawable.ic_kyc_back)
        }

        buttonEntry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                doCheckingValidation()
            }
        })

        imgVisitorEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialogEditImage(permissionCamera, "Are you sure you want to change this image?")
            }
        })

        imgKycOne.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialogEditImage(permissionCameraKycF, "Are you sure you want to change KYC front image?")
            }
        })

        imgKycTwo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialogEditImage(permissionCameraKycB, "Are you sure you want to change KYC back image?")
            }
        })

    }

    /**
     * Asks for confirmation before opening the camera. Cancel only closes the dialog, and
     * setCancelable(false) means it cannot be dismissed by tapping outside or by the back key.
     */
    private fun dialogEditImage(requestImage: Int, statement: String) {

        val builder = AlertDialog.Builder(this)

        builder.setMessage(statement).setCancelable(false).setPositiveButton("Proceed", object : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                cameraIntent(requestImage)
            }
        }).setNegativeButton("Cancel", object : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                dialogInterface.cancel()
            }
        })

        val alert = builder.create()
        alert.setTitle(resources.getString(R.string.app_name))
        alert.show()

        // getButton returns the buttons only after show() has created the dialog's views, which is
        // why the colors are set after show.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)

    }

    /**
     * Each branch follows the same steps, differing only in the file name, the URI field, the
     * status flag and the request code. An old capture file is deleted and its flag cleared, so a
     * cancelled capture leaves no stale photo marked as selected. If the file does not exist, its
     * folder under filesDir/images is created. The file is then exposed through FileProvider so
     * the camera app can write to it.
     */
    private fun cameraIntent(requestId: Int) {

        if(requestId == permissionCamera) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val imagesPath = File(filesDir, "images")
            imageFile = File(imagesPath, "profile.jpg")
            if (imageFile.exists()) {
                imageFile.delete()
                imageSelectStatus = false
            } else {
                imageFile.parentFile?.mkdirs()
            }
            // The authority string must match a FileProvider declared in the manifest, or
            // getUriForFile throws IllegalArgumentException.
            imageProfilePath = FileProvider.getUriForFile(this@RegularVisitorEditInfoActivity, "com.lanravik.sentinel.provider", imageFile)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageProfilePath)
            // From Lollipop on, the platform copies an ACTION_IMAGE_CAPTURE output URI into the
            // intent's ClipData, so the write grant reaches it. Older versions need the ClipData
            // set by hand for the flag to apply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            } else {
                intent.setClipData(ClipData.newUri(contentResolver, "Profile photo", imageProfilePath))
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            startActivityForResult(intent, permissionCamera)
        }else if(requestId == permissionCameraKycF) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val imagesPath = File(filesDir, "images")
            imageFileKycF = File(imagesPath, "kyc_front.jpg")
            if (imageFileKycF.exists()) {
                imageFileKycF.delete()
                imageKycStatusF = false
            } else {
                imageFileKycF.parentFile?.mkdirs()
            }
            imageKycPathF = FileProvider.getUriForFile(this@RegularVisitorEditInfoActivity, "com.lanravik.sentinel.provider", imageFileKycF)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageKycPathF)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            } else {
                intent.setClipData(ClipData.newUri(contentResolver, "Kyc Front photo", imageKycPathF))
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            startActivityForResult(intent, permissionCameraKycF)
        }else if(requestId == permissionCameraKycB) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val imagesPath = File(filesDir, "images")
            imageFileKycB = File(imagesPath, "kyc_back.jpg")
            if (imageFileKycB.exists()) {
                imageFileKycB.delete()
                imageKycStatusB = false
            } else {
                imageFileKycB.parentFile?.mkdirs()
            }
            imageKycPathB = FileProvider.getUriForFile(this@RegularVisitorEditInfoActivity, "com.lanravik.sentinel.provider", imageFileKycB)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageKycPathB)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            } else {
                intent.setClipData(ClipData.newUri(contentResolver, "Kyc Front photo", imageKycPathB))
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            startActivityForResult(intent, permissionCameraKycB)
        }
    }

    /**
     * Only RESULT_OK updates a slot. A cancelled capture leaves that slot's flag as cameraIntent
     * left it, which is false if an old file was just deleted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == permissionCamera) {
            if(resultCode == Activity.RESULT_OK) {
                try {
                    setVisitorImage()
                }catch (ex: Exception){}
            }
        }else if(requestCode == permissionCameraKycF) {
            if(resultCode == Activity.RESULT_OK) {
                try {
                    setVisitorKycFront()
                }catch (ex: Exception){}
            }
        }else if(requestCode == permissionCameraKycB) {
            if(resultCode == Activity.RESULT_OK) {
                try {
                    setVisitorKycBack()
                }catch (ex: Exception){}
            }
        }
    }

    /**
     * The work is posted to the view so that width and height are measured before the bitmap is
     * shrunk to fit them. The flag, however, is set at once, before the posted code runs. The two
     * KYC versions below work the same way on their own views and files.
     */
    private fun setVisitorImage() {

        val photoPath = imageProfilePath
        imgVisitor.post(object : Runnable {
            override fun run() {
                val bitmap = BitmapResize.shrinkBitmapOne(this@RegularVisitorEditInfoActivity, photoPath, imgVisitor.width, imgVisitor.height)

                imgVisitor.setImageBitmap(bitmap)
                imgVisitor.scaleType = ImageView.ScaleType.FIT_XY
                imgVisitor.adjustViewBounds = true
                // Compresses the captured file in place after the preview has been decoded, so the
                // later upload sends the compressed file.
                CommonStaticClass().fileCompress(imageFile)
            }
        })
        imageSelectStatus = true
    }

    private fun setVisitorKycFront() {

        val photoPath = imageKycPathF
        imgKycOne.post(object : Runnable {
            override fun run() {
                val bitmap = BitmapResize.shrinkBitmapKycFront(this@RegularVisitorEditInfoActivity, photoPath, imgKycOne.width, imgKycOne.height)

                imgKycOne.setImageBitmap(bitmap)
                imgKycOne.scaleType = ImageView.ScaleType.FIT_XY
                imgKycOne.adjustViewBounds = true
                CommonStaticClass().fileCompress(imageFileKycF)
            }
        })
        imageKycStatusF = true
    }

    private fun setVisitorKycBack() {

        val photoPath = imageKycPathB
        imgKycTwo.post(object : Runnable {
            override fun run() {
                val bitmap = BitmapResize.shrinkBitmapKycBack(this@RegularVisitorEditInfoActivity, photoPath, imgKycTwo.width, imgKycTwo.height)

                imgKycTwo.setImageBitmap(bitmap)
                imgKycTwo.scaleType = ImageView.ScaleType.FIT_XY
                imgKycTwo.adjustViewBounds = true
                CommonStaticClass().fileCompress(imageFileKycB)
            }
        })
        imageKycStatusB = true
    }

    /**
     * Builds the category dropdown from the provider-category JSON stored in SharedPref. The Gson
     * parse assumes that preference holds a valid ResServiceProvider. If the current category name
     * matches an entry, that entry's id is used; with duplicate names, the last match wins.
     */
    private fun initCategory() {
        val currentData = GlobalDataRegularVisitor.getInstance().globalData!!

        val currentCategory = currentData.regular_visitor.category

        val preferences = SharedPref(this)

        val resServiceProvider: ResServiceProvider = Gson().fromJson(preferences.providerCategory, ResServiceProvider::class.java)

        for (item in 0..resServiceProvider.data.size - 1) {
            if (currentCategory == resServiceProvider.data[item].category_name) {
                autoCompleteCategory.setText(currentCategory)
                isSelectCategory = true
                visitorCategoryID = resServiceProvider.data[item].id
            }
        }

        // The ServiceProviderModel list mirrors the parsed entries in the same order, so each
        // dropdown item carries the id that onItemClick reads back.
        val serviceProviderModel: ArrayList<ServiceProviderModel> = ArrayList()

        for (item in 0..resServiceProvider.data.size - 1) {
            serviceProviderModel.add(ServiceProviderModel(resServiceProvider.data[item].id, resServiceProvider.data[item].category_name))
        }

        // create the adapter
        val adapterSite = ServiceProviderAdapter(this, R.layout.block_layout, serviceProviderModel)
        autoCompleteCategory.setAdapter(adapterSite)
        adapterSite.notifyDataSetChanged()

        // Returning false lets the normal touch handling continue after the dropdown is forced
        // open, so focus and the cursor still behave as usual.
        autoCompleteCategory.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                autoCompleteCategory.showDropDown();
                return false
            }
        })

        autoCompleteCategory.addTextChangedListener(object : TextWatcher {
            // Any edit, including typing the exact name of a category, clears the selection. Only
            // a dropdown pick or the initial match marks a category as chosen.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSelectCategory = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Calling setText here re-enters this watcher until no double space is left. For
                // example, "a   b" with three spaces becomes "a  b" and then "a b". The cursor is
                // moved back to the end each time.
                if (autoCompleteCategory.text.toString().contains("  ")) {
                    autoCompleteCategory.setText(autoCompleteCategory.text.toString().replace("  ", " "))
                    autoCompleteCategory.setSelection(autoCompleteCategory.text.length)
                }
            }
        })

        // AutoCompleteTextView replaces the text before calling this listener. The text watcher
        // therefore clears the flag first, and the flag ends up true here.
        autoCompleteCategory.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(paramAdapterView: AdapterView<*>, paramView: View?, paramInt: Int, paramLong: Long) {
                val model = paramAdapterView.getItemAtPosition(paramInt) as ServiceProviderModel
                visitorCategoryID = model.id
                isSelectCategory = true
            }
        }

    }

    /**
     * Checks the fields in a fixed order and shows only the first failure. A KYC side passes if it
     * has a stored URL or a new capture. A pending phone token requires a successful OTP check.
     * For example, entering "98765" fails the 10-character phone check before the category is even
     * looked at.
     */
    private fun doCheckingValidation() {

        if (TextUtils.isEmpty(etFirstName.text.toString().trim())) {
            CommonStaticClass().customToast("Required first name", this@RegularVisitorEditInfoActivity).show()
        }else if (TextUtils.isEmpty(etLastName.text.toString().trim())) {
            CommonStaticClass().customToast("Required last name", this@RegularVisitorEditInfoActivity).show()
        }else if (TextUtils.isEmpty(etAddress.text.toString().trim())) {
            CommonStaticClass().customToast("Required proper address", this@RegularVisitorEditInfoActivity).show()
        }else if (etPhone.text.toString().trim().length != 10) {
            CommonStaticClass().customToast("Required 10 digit valid number", this@RegularVisitorEditInfoActivity).show()
        }else if (!isSelectCategory) {
            CommonStaticClass().customToast("Required category", this@RegularVisitorEditInfoActivity).show()
        }else if (TextUtils.isEmpty(visitorKycF) && !imageKycStatusF) {
            CommonStaticClass().customToast("Required Aadhaar front", this@RegularVisitorEditInfoActivity).show()
        }else if (TextUtils.isEmpty(visitorKycB) && !imageKycStatusB) {
            CommonStaticClass().customToast("Required Aadhaar back", this@RegularVisitorEditInfoActivity).show()
        }else if (tokenPhone != "null" && !isVerifiedNumber) {
            CommonStaticClass().customToast("Required valid verification code", this@RegularVisitorEditInfoActivity).show()
        }else {

            val currentData = GlobalDataRegularVisitor.getInstance()

            // Only the first pending upload is started here. The callbacks onSuccessS3,
            // onSuccessKycFront and onSuccessKycBack start the next pending upload or the final
            // edit, and the progress dialog stays open across the whole chain.
            if (imageSelectStatus) {
                progressDialog.show()
                val visitorUploadImagePresenter = VisitorUploadImagePresenter()
                visitorUploadImagePresenter.uploadImage(this@RegularVisitorEditInfoActivity, this@RegularVisitorEditInfoActivity, imageFile, currentData.globalData!!.regular_visitor.visitor.id, currentData.globalData!!.regular_visitor.id.toString(), "REGULAR")
            } else if (imageKycStatusF) {
                progressDialog.show()
                val uploadPresenterImage = RegularVisitorImageUploadPresenter()
                uploadPresenterImage.uploadRegularVisitorFrontKYC(this@RegularVisitorEditInfoActivity, this@RegularVisitorEditInfoActivity, imageFileKycF)
            } else if (imageKycStatusB) {
                progressDialog.show()
                val uploadPresenterImage = RegularVisitorImageUploadPresenter()
                uploadPresenterImage.uploadRegularVisitorBackKYC(this@RegularVisitorEditInfoActivity, this@RegularVisitorEditInfoActivity, imageFileKycB)
            } else {

                hashMapNew["f_name"] = etFirstName.text.toString().trim()
                hashMapNew["l_name"] = etLastName.text.toString().trim()
                hashMapNew["address"] = etAddress.text.toString().trim()
                hashMapNew["phone"] = etPhone.text.toString().trim()

                // HashMap equality compares the entries, not the identity of the maps. Unchanged
                // trimmed text therefore blocks the request.
                if (hashMapOLD == hashMapNew) {
                    CommonStaticClass().customToast("Sorry! You should change minimum one field", this@RegularVisitorEditInfoActivity).show()
                } else {
                    if (Util.isNetworkAvailable(this@RegularVisitorEditInfoActivity)) {
                        progressDialog.show()
                        doChangeInformation()
                    } else {
                        CommonStaticClass().customToast(resources.getString(R.string.no_internet), this@RegularVisitorEditInfoActivity).show()
                    }
                }
            }
        }
    }

    /**
     * Builds the edit request from the form and the shared visitor record. It runs either straight
     * from validation or at the end of the upload chain.
     */
    private fun doChangeInformation() {

        val currentData = GlobalDataRegularVisitor.getInstance()

        val jsonObject = JsonObject()
        jsonObject.addProperty("category_id", visitorCategoryID)
        jsonObject.addProperty("regular_visitor", currentData.globalData!!.regular_visitor.id)
        jsonObject.addProperty("regular_visitor_id", currentData.globalData!!.regular_visitor.visitor.id)
        jsonObject.addProperty("first_name", etFirstName.text.toString())
        jsonObject.addProperty("last_name", etLastName.text.toString())
        // With a pending token, the new number and the entered code are sent; the code is
        // converted with toInt, which throws on non-numeric text. Otherwise the stored number and
        // code 0 are sent. For example, if the lookup reported the typed number as already used,
        // the token is "null", so the original number is sent.
        if(tokenPhone != "null") {
            jsonObject.addProperty("phone_number", etPhone.text.toString())
            jsonObject.addProperty("verification_code", etVerification.text.toString().toInt())
        }else {
            jsonObject.addProperty("phone_number", currentData.globalData!!.regular_visitor.visitor.phone_number)
            jsonObject.addProperty("verification_code", 0)
        }
        jsonObject.addProperty("address", etAddress.text.toString())
        jsonObject.addProperty("token", tokenPhone)

        // When a new KYC photo was taken, its flag stays true through the chain, so the URL stored
        // by the upload callback is sent. Otherwise the URL from the shared record is sent.
        if (!imageKycStatusF) {
            jsonObject.addProperty("aadhaar_front", currentData.globalData!!.regular_visitor.visitor.aadhaar_front)
        } else {
            jsonObject.addProperty("aadhaar_front", visitorKycF)
        }
        if (!imageKycStatusB) {
            jsonObject.addProperty("aadhaar_back", currentData.globalData!!.regular_visitor.visitor.aadhaar_back)
        } else {
            jsonObject.addProperty("aadhaar_back", visitorKycB)
        }
        println("JSON_is" + jsonObject)

        val regularVisitorAddPresenter = RegularVisitorAddPresenter()
        regularVisitorAddPresenter.regularVisitorEdit(this@RegularVisitorEditInfoActivity, accessToken, jsonObject, this@RegularVisitorEditInfoActivity)

    }

    /**
     * On success the activity opens the dashboard and finishes itself, so back navigation does not
     * return to this form.
     */
    override fun onSuccessRegularVisitor() {
        progressDialog.dismiss()
        CommonStaticClass().customToast("Regular visitor updated successfully", this@RegularVisitorEditInfoActivity).show()
        startActivity(Intent(this@RegularVisitorEditInfoActivity, DashboardActivity::class.java))
        finish()
    }

    override fun onErrorRegularVisitor(message: String) {
        progressDialog.dismiss()
        CommonStaticClass().customToast(message, this@RegularVisitorEditInfoActivity).show()
    }

    /**
     * A non-cancelable spinner. Every path that shows it relies on a callback or an error branch
     * to dismiss it.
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
     * Watches the phone field. Each change that leaves 10 or more characters clears any pending
     * token and the verified state. If the text differs from the stored number, a lookup starts;
     * otherwise the user is told a new number is needed.
     */
    private fun changePhone(phone:String?) {

        etPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (s.toString().length > 9) {
                    tokenPhone = "null"
                    isVerifiedNumber = false
                    // The phone parameter is the number loaded in initData. Retyping that same
                    // number never produces a token, so no OTP is required for it.
                    if (s.toString() != phone) {
                        checkingNumber(s.toString())
                    } else {
                        CommonStaticClass().customToast("Required New Number", this@RegularVisitorEditInfoActivity).show()
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        etVerification.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Once the code has more than 5 characters, every further change sends another
                // verification request with the full text.
                if (s.toString().length > 5) {
                    verifyCode(s.toString())
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

    }

    /**
     * Sends the number currently in the phone field together with the entered code. The progress
     * dialog is shown only when a network is available.
     */
    fun verifyCode(smsCode: String){
        if (Util.isNetworkAvailable(this@RegularVisitorEditInfoActivity)) {
            progressDialog.show()
            val jsonObject = JsonObject()
            jsonObject.addProperty("phone_number", etPhone.text.toString())
            jsonObject.addProperty("otp", smsCode)

            val resetPresenter = VisitorVerifyNumber()
            resetPresenter.verifyNumber(this@RegularVisitorEditInfoActivity, accessToken, jsonObject, this@RegularVisitorEditInfoActivity)
        } else {
            CommonStaticClass().customToast(resources.getString(R.string.no_internet), this@RegularVisitorEditInfoActivity).show()
        }
    }

    /**
     * Disabling the code field after success stops further edits, so the watcher cannot send more
     * verification requests or clear the result.
     */
    override fun onSuccessVerifyNumber() {
        isVerifiedNumber = true
        etVerification.isEnabled = false
        progressDialog.dismiss()
        etVerification.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_green_tick, 0)
    }

    /**
     * The verified flag stays false, so validation keeps rejecting the save while a token is
     * pending.
     */
    override fun onFailureVerifyNumber(jsonMessage: String) {
        isVerifiedNumber = false
        progressDialog.dismiss()
        etVerification.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_cross, 0)
        CommonStaticClass().customToast(jsonMessage, this@RegularVisitorEditInfoActivity).show()
    }

    /**
     * Stores the uploaded profile photo URL, then moves to the next step of the save chain: the
     * front KYC upload, the back KYC upload, or the edit request.
     */
    override fun onSuccessS3(onSuccess: String) {

        visitorImageLink = onSuccess

        if (imageKycStatusF) {
            val uploadPresenterImage = RegularVisitorImageUploadPresenter()
            uploadPresenterImage.uploadRegularVisitorFrontKYC(this@RegularVisitorEditInfoActivity, this@RegularVisitorEditInfoActivity, imageFileKycF)
        } else if (imageKycStatusB) {
            val uploadPresenterImage = RegularVisitorImageUploadPresenter()
            uploadPresenterImage.uploadRegularVisitorBackKYC(this@RegularVisitorEditInfoActivity, this@RegularVisitorEditInfoActivity, imageFileKycB)
        } else {
            doChangeInformation()
        }

    }

    /**
     * Any upload error ends the save chain here. The selection flags stay set, so the next save
     * attempt starts the uploads again from the first pending one.
     */
    override fun onErrorS3(onError: String) {
        progressDialog.dismiss()
        CommonStaticClass().customToast(onError, this@RegularVisitorEditInfoActivity).show()
    }

    // Start KYC Callback
    override fun onSuccessKycFront(imageUrl: String) {

        visitorKycF = imageUrl

        // The front upload comes after the profile upload, so only the back upload can still be
        // pending at this point.
        if (imageKycStatusB) {
            val uploadPresenterImage = RegularVisitorImageUploadPresenter()
            uploadPresenterImage.uploadRegularVisitorBackKYC(this@RegularVisitorEditInfoActivity, this@RegularVisitorEditInfoActivity, imageFileKycB)
        } else {
            doChangeInformation()
        }

    }

    override fun onFailureKycFront(message: String) {
        progressDialog.dismiss()
        CommonStaticClass().customToast(message, this@RegularVisitorEditInfoActivity).show()
    }

    /**
     * The back upload is always the last upload in the chain, so the edit request follows
     * directly.
     */
    override fun onSuccessKycBack(imageUrl: String) {

        visitorKycB = imageUrl

        doChangeInformation()

    }

    override fun onFailureKycBack(message: String) {
        progressDialog.dismiss()
        CommonStaticClass().customToast(message, this@RegularVisitorEditInfoActivity).show()
    }
    // End KYC Callback

    // Start Search Callback
    private fun checkingNumber(new_number: String) {

        // Looks up the new number. The outcome arrives in onCallBackExisting, onCallBackNew or
        // onCallBackError, and each of these dismisses the progress dialog.
        if (Util.isNetworkAvailable(this@RegularVisitorEditInfoActivity)) {
            progressDialog.show()

            val regularVisitorMobilePresenter = FindByMobilePresenter()
            regularVisitorMobilePresenter.searchNumber(this@RegularVisitorEditInfoActivity, this@RegularVisitorEditInfoActivity, accessToken, new_number)
        } else {
            progressDialog.dismiss()
            CommonStaticClass().customToast(resources.getString(R.string.no_internet), this@RegularVisitorEditInfoActivity).show()
        }
    }

    /**
     * The number belongs to an existing visitor, so no token is kept and the code field stays
     * disabled.
     */
    override fun onCallBackExisting(onSuccess: VisitorResponseData) {

        tokenPhone = "null"

        progressDialog.dismiss()
        CommonStaticClass().customToast("This number already used", this@RegularVisitorEditInfoActivity).show()
        etVerification.isEnabled = false

    }

    /**
     * The token returned here is what makes validation require an OTP. It is also what makes
     * doChangeInformation send the new number.
     */
    override fun onCallBackNew(userToken: String) {
        progressDialog.dismiss()
        tokenPhone = userToken
        CommonStaticClass().customToast("Verification has been sent", this@RegularVisitorEditInfoActivity).show()
        etVerification.isEnabled = true

        etVerification.requestFocus()
    }

    override fun onCallBackError(onError: String) {

        progressDialog.dismiss()

        tokenPhone = "null"
        CommonStaticClass().customToast(onError, this@RegularVisitorEditInfoActivity).show()
        etVerification.isEnabled = false

    }

    /**
     * Only the dialog is dismissed and the message shown; the activity stays open.
     */
    override fun onForceLogout(message: String) {
        progressDialog.dismiss()
        CommonStaticClass().customToast(message, this@RegularVisitorEditInfoActivity).show()
    }
    // End Search Callback

    private fun toolbarFont(context: Activity) {
        // Only the toolbar child whose text equals the title gets the font, and the loop stops at
        // the first match. The font is loaded from assets for each TextView child that is checked.
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                val tf = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Medium.ttf")
                if (view.text == toolbar.title) {
                    view.setTypeface(tf)
                    break
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Calls the superclass back handling directly, because this class overrides
                // onBackPressed to do nothing. The toolbar up arrow is therefore the way this
                // screen closes without saving.
                super.onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does not call super, so the system back action has no effect on this screen.
     */
    override fun onBackPressed() {
    }

    /**
     * Returns the layout whose views the synthetic accessors imported above refer to.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_regular_visitor_edit_info
    }

}
