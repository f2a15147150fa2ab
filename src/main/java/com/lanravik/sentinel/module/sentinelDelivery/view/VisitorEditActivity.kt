/*
 * Lets a user edit a visitor's first and last name, and optionally retake their photo, then
 * submits the change once a six-digit verification code has been checked. Intent extras fill the
 * text fields and also a snapshot of the original names. The verify button compares that snapshot
 * and the capture flag against the current input, so only a changed record goes to the network.
 * After a successful code check, the flow either hands the compressed photo to visitorImageEdit,
 * whose returned URL reaches onSuccessS3 and is sent with the edit, or sends the edit right away
 * with the existing image URL. One progress dialog spans the whole chain, and each failure
 * callback dismisses it.
 */
package com.lanravik.sentinel.module.sentinelDelivery.view

import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipData
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.common.BaseActivity
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.sentinelVisitorLog.inter.ICallBackVisitorEdit
import com.lanravik.sentinel.module.sentinelVisitorLog.presenter.PresenterVisitorEdit
import com.lanravik.sentinel.module.sentinelVisitorLog.view.VisitorExistingActivity
import com.lanravik.sentinel.module.verifyNumber.inter.ICallBackVerifyNumber
import com.lanravik.sentinel.module.verifyNumber.presenter.VisitorVerifyNumber
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackS3Response

import id.zelory.compressor.Compressor

import kotlinx.android.synthetic.main.activity_visitor_edit.*

import java.io.File

class VisitorEditActivity : BaseActivity(), ICallBackVerifyNumber, ICallBackS3Response, ICallBackVisitorEdit {

    /**
     * Created only in initProgress, just before verification starts. Every failure and success
     * callback dismisses it, so those callbacks assume verification has already begun.
     */
    private lateinit var progressDialog: ProgressDialog
    private var visitorType = ""
    private var visitorId = ""
    private var visitorFirstName = ""
    private var visitorLastName = ""
    private var visitorPhone = ""
    private var visitorImage = ""
    private var visitorToken = ""
    /**
     * Holds the names as they were loaded. hashMapNew is refilled on each verify press, and map
     * equality decides whether anything changed. For example, loading "Ana"/"Lee" and submitting
     * "Ana"/"Lee" with no new photo leaves the maps equal, so the submit is rejected.
     */
    private val hashMapOLD = HashMap<String, String>()
    private val hashMapNew = HashMap<String, String>()
    /**
     * Set to true only inside setImage's delayed block. It counts as a change even when the names
     * are unchanged, and it selects the upload branch in onSuccessVerifyNumber.
     */
    private var captureImageStatus = false
    /**
     * Read from preferences on first use, which happens when verification or the edit request is
     * sent.
     */
    private val accessToken: String by lazy {
        SharedPreferenceHelper(this).getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
    }
    /**
     * Both are assigned on a tap of the image. setImage reads captureFilePath and the upload sends
     * photoFile, so both rely on that tap having happened first.
     */
    private lateinit var photoFile: File
    private lateinit var captureFilePath: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarFont(this)
        initData()
    }

    private fun initProgress() {
        progressDialog = ProgressDialog(this, R.style.MyAlertDialogStyle)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
    }

    private fun initData() {
        // Each of the seven extras is required. A missing one makes !! throw NullPointerException
        // before any view is filled.
        val extras: Bundle = intent.extras!!
        visitorType = extras.getString("type")!!
        visitorId = extras.getString("visitorId")!!
        visitorFirstName = extras.getString("visitorFirstName")!!
        visitorLastName = extras.getString("visitorLastName")!!
        visitorPhone = extras.getString("visitorPhone")!!
        visitorImage = extras.getString("visitorImage")!!
        visitorToken = extras.getString("visitorToken")!!
        // Only the names are snapshotted. The phone sent later comes from visitorPhone, not from
        // etPhone, so text typed in etPhone is neither compared nor submitted.
        hashMapOLD["f_name"] = visitorFirstName
        hashMapOLD["l_name"] = visitorLastName
        etNameF.setText(visitorFirstName)
        etNameL.setText(visitorLastName)
        etPhone.setText(visitorPhone)
        val options = RequestOptions()
        Glide.with(this)
            .load(visitorImage)
            .apply(options)
            .into(imgVisitor)
        imgVisitor.setOnClickListener {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The camera writes to files/images/visitor.jpg. An existing copy is deleted so the
            // new shot lands in a fresh file. Otherwise the folder is created.
            val photoDir = File(filesDir, "images")
            photoFile = File(photoDir, "visitor.jpg")
            if (photoFile.exists()) {
                photoFile.delete()
            } else {
                photoFile.parentFile?.mkdirs()
            }
            // The FileProvider content URI, together with the clipData and the write grant, lets
            // the external camera app write into this private file.
            captureFilePath = FileProvider.getUriForFile(
                this, "com.lanravik.sentinel.provider",
                photoFile
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureFilePath)
            takePictureIntent.clipData =
                ClipData.newUri(contentResolver, "visitor photo", captureFilePath)
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // Request code 998 is matched in onActivityResult.
            startActivityForResult(takePictureIntent, 998)
        }
        buttonVerify.setOnClickListener {
            // The checks run in order: first name, then last name, then a code of exactly six
            // characters. Only the first failure is shown.
            if (TextUtils.isEmpty(etNameF.text.toString())) {
                CommonStaticClass().customToast("Required Visitor First Name", this).show()
            } else if (TextUtils.isEmpty(etNameL.text.toString())) {
                CommonStaticClass().customToast("Required Visitor Last Name", this).show()
            } else if (etOtp.text!!.toString().length != 6) {
                CommonStaticClass().customToast("Required 6 Digit Verification Code", this).show()
            } else {
                hashMapNew["f_name"] = etNameF.text.toString()
                hashMapNew["l_name"] = etNameL.text.toString()
                // The request goes ahead when either name differs from the snapshot or a new photo
                // was captured.
                if (hashMapOLD != hashMapNew || captureImageStatus) {
                    if (Util.isNetworkAvailable(this)) {
                        initProgress()
                        progressDialog.show()
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("phone_number", visitorPhone)
                        jsonObject.addProperty("otp", etOtp.text.toString())
                        VisitorVerifyNumber().verifyNumber(
                            this, accessToken,
                            jsonObject, this
                        )
                    } else {
                        CommonStaticClass().customToast(resources.getString(R.string.no_internet), this)
                            .show()
                    }
                } else {
                    CommonStaticClass().customToast(
                        "Sorry! You should change minimum one field",
                        this
                    )
                        .show()
                }
            }
        }
    }

    override fun onSuccessVerifyNumber() {
        // With a new photo, the upload comes first and onSuccessS3 sends the edit. Otherwise the
        // edit is sent now with the original visitorImage URL.
        if (captureImageStatus) {
            PresenterVisitorEdit().visitorImageEdit(this, this, photoFile)
        } else {
            val jsonObject = JsonObject()
            // Both values are converted with toInt. A code such as "012345" is therefore sent as
            // 12345.
            jsonObject.addProperty("visitor_id", visitorId.toInt())
            jsonObject.addProperty("image_url", visitorImage)
            jsonObject.addProperty("first_name", etNameF.text.toString())
            jsonObject.addProperty("last_name", etNameL.text.toString())
            jsonObject.addProperty("phone_number", visitorPhone)
            jsonObject.addProperty("verification_code", etOtp.text.toString().toInt())
            jsonObject.addProperty("token", visitorToken)
            PresenterVisitorEdit().visitorEdit(this, accessToken, jsonObject, this)
        }
    }

    override fun onFailureVerifyNumber(jsonMessage: String) {
        progressDialog.dismiss()
        CommonStaticClass().customToast(jsonMessage, this).show()
    }

    override fun onSuccessS3(onSuccess: String) {
        // Stored so that editSuccess forwards the uploaded URL rather than the old one.
        visitorImage = onSuccess
        val jsonObject = JsonObject()
        jsonObject.addProperty("visitor_id", visitorId.toInt())
        jsonObject.addProperty("image_url", onSuccess)
        jsonObject.addProperty("first_name", etNameF.text.toString())
        jsonObject.addProperty("last_name", etNameL.text.toString())
        jsonObject.addProperty("phone_number", visitorPhone)
        jsonObject.addProperty("verification_code", etOtp.text.toString().toInt())
        jsonObject.addProperty("token", visitorToken)
        PresenterVisitorEdit().visitorEdit(this, accessToken, jsonObject, this)
    }

    override fun onErrorS3(onError: String) {
        progressDialog.dismiss()
        CommonStaticClass().customToast(onError, this).show()
    }

    override fun onSuccessVisitorEdit() {
        progressDialog.dismiss()
        editSuccess()
    }

    override fun onErrorVisitorEdit(jsonMessage: String) {
        progressDialog.dismiss()
        CommonStaticClass().customToast(jsonMessage, this).show()
    }

    /**
     * A type of exactly "Visitor" opens VisitorExistingActivity, and any other value opens
     * DeliveryExistingActivity. Both receive the same five extras with CLEAR_TOP, then this screen
     * finishes.
     */
    private fun editSuccess() {
        if (visitorType == "Visitor") {
            startActivity(
                Intent(this, VisitorExistingActivity::class.java).putExtras(
                    Bundle().let {
                        it.putString("visitor_id", visitorId)
                        it.putString("visitor_first_name", etNameF.text.toString())
                        it.putString("visitor_last_name", etNameL.text.toString())
                        it.putString("visitor_phone", visitorPhone)
                        it.putString("visitor_image", visitorImage)
                        return@let it
                    }
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            finish()
        } else {
            startActivity(
                Intent(this, DeliveryExistingActivity::class.java).putExtras(
                    Bundle().let {
                        it.putString("visitor_id", visitorId)
                        it.putString("visitor_first_name", etNameF.text.toString())
                        it.putString("visitor_last_name", etNameL.text.toString())
                        it.putString("visitor_phone", visitorPhone)
                        it.putString("visitor_image", visitorImage)
                        return@let it
                    }
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            998 -> {
                // Only RESULT_OK shows the new image. A cancelled capture leaves the previous
                // picture and captureImageStatus unchanged.
                when (resultCode) {
                    RESULT_OK -> {
                        setImage()
                    }
                }
            }
        }
    }

    private fun setImage() {
        val photoPath = captureFilePath
        try {
            // The block runs 500 ms after the camera returns. The URI is cleared first because
            // ImageView ignores a setImageURI call with the same URI it already holds, and every
            // capture reuses the same URI. photoFile is then replaced by its compressed copy,
            // which is what gets uploaded.
            if (photoPath != Uri.EMPTY) {
                Handler().postDelayed({
                    imgVisitor.setImageURI(null)
                    imgVisitor.setImageURI(photoPath)
                    imgVisitor.scaleType = ImageView.ScaleType.CENTER_CROP
                    captureImageStatus = true
                    photoFile = Compressor(this).compressToFile(photoFile)
                }, 500)
            } else {
                Toast.makeText(this, "Retake Photo", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "Retake Photo", Toast.LENGTH_SHORT).show()
        }
    }

    private fun toolbarFont(context: Activity) {
        val toolbar = toolbar
        // Looks for the child TextView whose text equals the toolbar title and applies the asset
        // font to that view only.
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

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Calls the superclass back handling directly, because this class's onBackPressed is
            // empty. The up arrow still leaves the screen.
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_visitor_edit

    /**
     * Left empty, so the system back button does nothing on this screen.
     */
    override fun onBackPressed() {}
}
