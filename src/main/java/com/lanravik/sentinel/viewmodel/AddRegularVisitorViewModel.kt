/*
 * Holds the state of a form that registers a regular visitor and drives its submission through
 * image uploads and backend calls. The form's fields live in visitorData, which every setter
 * replaces with a modified copy. validateDetails and validateKycImages post whether the required
 * fields and both Aadhaar images are present. onClickSubmitBtn copies the form into the
 * existing-visitor or new-visitor request, and parallelUpload uploads each local image.
 * onUploadResult then writes each returned file location into that request and calls
 * addRegularVisitorApi once all three uploadStatus flags are set. OTP verification, OTP resend,
 * call-masking number lookup and category listing are separate repository calls whose results are
 * posted to LiveData, mostly wrapped in Event.
 */
package com.lanravik.sentinel.viewmodel

import android.annotation.SuppressLint
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.BackendConfig
import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.network.model.CallMaskingModel
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.repository.AddRegularVisitorRepository
import com.lanravik.sentinel.repository.GetKnowlarityNumberRepository
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.geStateList
import com.lanravik.sentinel.util.awsHelper.ImageUploader
import com.lanravik.sentinel.util.awsHelper.UploadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The ImageUploader is reached from the companion's uploadKycImage through the model argument, so
 * it must stay a public property.
 */
class AddRegularVisitorViewModel(
    val visitorRepository: AddRegularVisitorRepository,
    val knowlarityRepository: GetKnowlarityNumberRepository,
    val awsUploader: ImageUploader
) : RepositoryViewModel(visitorRepository) {

    /**
     * The incoming visitor is stored with its navigation flag replaced. The KYC check is re-run at
     * once so that kycValid reflects any Aadhaar images the visitor already carries.
     */
    fun setVisitor(data: Visitor) {
        visitorData.value = data.copy(navigationFlag = "REGULAR_VISITOR_ENTRY")
        validateKycImages()
    }

    /**
     * The request fields are filled in synchronously, before any upload starts. Each upload
     * callback then copies the already built request and adds only its image field, so the form
     * data is kept. Each mapped unit must have a non-null id, or the !! throws.
     */
    fun onClickSubmitBtn() {
        visitor.value?.let { visitor ->
            if (visitor.isExisting) {
                existingVisitorRequest.value = existingVisitorRequest.value?.copy(
                    visitorId = visitor.id,
                    unitId = visitor.units?.map { it.id!! },
                    purpose = visitor.purpose,
                    categoryId = visitor.selectedCategory?.id?.toString()
                )
            } else {
                // Building with copy on the current request keeps any fields already set on it.
                // The vehicle number is sent only when a vehicle type was chosen.
                newVisitorRequest.value = newVisitorRequest.value?.copy(
                    firstName = visitor.firstName,
                    phoneNumber = visitor.phoneNumber,
                    otp = visitor.otp,
                    unitId = visitor.units?.map { it.id!! },
                    purpose = visitor.purpose,
                    token = visitor.token,
                    vehicleNo = if (visitor.vehicleType != null) visitor.vehicleNumber else null,
                    vehicleType = visitor.vehicleType?.toString(),
                    address = visitor.address,
                    categoryId = visitor.selectedCategory?.id?.toString()
                )
            }
        }

        // Uploads and submission run in the ViewModel's scope, so they are cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            parallelUpload()
        }
    }

    // Starts the profile photo and both Aadhaar uploads; each result is handled in onUploadResult.
    private suspend fun parallelUpload() {
        val current = visitor.value
        // Cleared so that uploadedUrls later reports only the files of this submission.
        pendingUploadPaths.clear()
        // A flag starts true when there is no local image to upload for that slot, so nothing is
        // waited for there. For example, if only the Aadhaar front is local, the status is (true,
        // false, true) and only the front upload's callback can complete the set.
        uploadStatus.value = UploadStatus(
            first = current?.imageUrlLocal == null,
            second = current?.aadhaarFrontLocal == null,
            third = current?.aadhaarBackLocal == null
        )
        // With no local images at all, all three flags are already true, and the request is sent
        // without uploading.
        if (uploadStatus.value?.let { it.first && it.second && it.third } == true) {
            addRegularVisitorApi()
            return
        }
        // The profile photo and the two KYC images are started one after another on the IO
        // dispatcher. uploadKycImage does nothing for a slot whose local path is null, which
        // matches the flag that was pre-set for it.
        viewModelScope.launch(Dispatchers.IO) {
            visitor.value?.imageUrlLocal?.let {
                awsUploader.upload(it.toUri(), "user") { state: UploadState -> onUploadResult(state, 1) }
            }
            uploadKycImage(this@AddRegularVisitorViewModel, 2)
            uploadKycImage(this@AddRegularVisitorViewModel, 3)
        }
    }

    /**
     * The single source of form state. Callers outside read it through visitor, and every change
     * goes through copy so that observers get a new value.
     */
    val visitorData = MutableLiveData(Visitor())
    val visitor: LiveData<Visitor> get() = visitorData

    // Which side the next photo is for; set before the camera opens.
    var location = ""

    // The vehicle type of the visitor; null when the visitor has no vehicle.
    fun setVehicleType(vehicleType: Int?) {
        // Writes the same field as setVisitorType, but also accepts null to clear it.
        visitorData.value = visitorData.value?.copy(vehicleType = vehicleType)
    }
    /**
     * Posted by validateDetails: true only when the first name, the address and a local profile
     * photo are all non-empty.
     */
    val detailsValid = MutableLiveData<Boolean>()
    /**
     * Posted by validateKycImages. postValue delivers the value on the main thread later, so a
     * read right after the call may still see the old value.
     */
    val kycValid = MutableLiveData<Boolean>()
    /**
     * Filled by searchAllCategory and read through categoryOptions.
     */
    val categories = MutableLiveData<List<AddRegularVisitorModel.ServiceProviderCategory>>()
    val categoryOptions: LiveData<List<AddRegularVisitorModel.ServiceProviderCategory>> get() = categories
    var lastInput: String = ""
    /**
     * Starts with the list from geStateList.
     */
    val states = MutableLiveData<List<String>>(geStateList())
    /**
     * Wrapped in Event so each loading change is handled once by the observer.
     */
    val loading = MutableLiveData<Event<Boolean>>()
    val errorMessage = MutableLiveData<Event<String>>()
    /**
     * Carries the local paths of the uploaded images, posted only after the backend reports a
     * successful submit.
     */
    val uploadedUrls = MutableLiveData<Event<List<String>>>()

    /**
     * Only one of the two requests is sent, chosen by visitor.isExisting both here and in
     * addRegularVisitorApi.
     */
    val newVisitorRequest = MutableLiveData(AddRegularVisitorModel.AddRegularVisitorRequest())
    val existingVisitorRequest = MutableLiveData(AddRegularVisitorModel.AddRegularVisitorExistingRequest())
    /**
     * Posted whenever the backend returns a response, whether it succeeded or not. The payload may
     * be null.
     */
    val submitEvent = MutableLiveData<Event<AddRegularVisitorModel.AddRegularVisitorResponse>>()
    val submitResult: LiveData<Event<AddRegularVisitorModel.AddRegularVisitorResponse>> get() = submitEvent

    // first = profile photo, second = Aadhaar front, third = Aadhaar back
    data class UploadStatus(
        val first: Boolean = false,
        val second: Boolean = false,
        val third: Boolean = false
    )

    /**
     * Reset by parallelUpload at each submit. onUploadResult sets one flag per successful upload.
     */
    val uploadStatus = MutableLiveData(UploadStatus())

    /**
     * Mirrors the last result posted to otpVerifiedState, so code can read it without observing.
     */
    var otpVerified = false
    val otpVerifiedState = MutableLiveData<Boolean>()
    val otpVerifiedResult: LiveData<Boolean> get() = otpVerifiedState

    /**
     * Holds the masked number from getKnowlarityNumber, read through knowlarityNumberState.
     */
    val knowlarityNumberEvent = MutableLiveData<Event<String>>()
    val knowlarityNumberState: LiveData<Event<String>> get() = knowlarityNumberEvent
    /**
     * Only ever posted true. A failed resend posts nothing.
     */
    val resendOtpState = MutableLiveData<Boolean>()
    val resendOtpResult: LiveData<Boolean> get() = resendOtpState

    /**
     * Each successful upload adds its local path here. The list is published through uploadedUrls
     * after a successful submit.
     */
    val pendingUploadPaths = ArrayList<String>()

    /**
     * A camera click deferred until the OTP is verified.
     */
    var pendingClick = false

    // Sets one local Aadhaar image and clears the matching server image.
    fun updateVisitorInfo(
        frontImagePath: String? = null,
        backImagePath: String? = null,
    ) {
        // The branch is chosen by which argument is empty, and the first branch wins.
        // updateVisitorInfo(frontImagePath = "a.jpg") takes the second branch and sets the front.
        // If both are null or empty, the first branch runs and clears both back fields.
        when {
            frontImagePath.isNullOrEmpty() -> {
                this.visitorData.value = this.visitorData.value?.copy(
                    aadhaarBack = null,
                    aadhaarBackLocal = backImagePath
                )
            }
            backImagePath.isNullOrEmpty() -> {
                this.visitorData.value = this.visitorData.value?.copy(
                    aadhaarFront = null,
                    aadhaarFrontLocal = frontImagePath
                )
            }
        }
        // Re-checked after every image change so that kycValid stays current.
        validateKycImages()
    }

    /**
     * 2 or 4, the wheels of the visitor's vehicle.
     */
    fun setVisitorType(vehicleType: Int) {
        visitorData.value = visitorData.value?.copy(vehicleType = vehicleType)
    }

    /**
     * A new code also clears visitorCodeExists, so that a result from an earlier check does not
     * stick to the new code. A null code clears only the code itself.
     */
    fun setVisitorCode(visitorCode: Int?) {
        if (visitorCode == null) {
            this.visitorData.value = this.visitorData.value?.copy(visitorCode = null)
        } else {
            this.visitorData.value = this.visitorData.value?.copy(
                visitorCode = visitorCode,
                visitorCodeExists = null
            )
        }
    }

    /**
     * A side counts as present if it has either a server image or a local path. Both sides are
     * needed for true.
     */
    fun validateKycImages() {
        visitor.value?.let { visitor ->
            val frontImageExists = visitor.aadhaarFront.isNullOrEmpty().not() ||
                    visitor.aadhaarFrontLocal.isNullOrEmpty().not()
            val backImageExists = visitor.aadhaarBack.isNullOrEmpty().not() ||
                    visitor.aadhaarBackLocal.isNullOrEmpty().not()
            if (frontImageExists && backImageExists) {
                kycValid.postValue(true)
            } else {
                kycValid.postValue(false)
            }
        }
    }


    fun validateDetails() {
        visitor.value?.let { visitor ->
            detailsValid.postValue(
                visitor.firstName.isNullOrEmpty().not()
                        && visitor.address.isNullOrEmpty().not()
                        && visitor.imageUrlLocal.isNullOrEmpty().not()
            )
        }
    }


    /**
     * Each address change re-runs the details check, so detailsValid follows typing.
     */
    fun onAddressChanged(address: String) {
        visitorData.value = visitorData.value?.copy(address = address)
        validateDetails()
    }

    // type: 1 = profile photo, 2 = Aadhaar front, 3 = Aadhaar back
    fun onUploadResult(state: UploadState, type: Int) {
        // Submission waits for all three flags in uploadStatus. Each branch sets its own flag and
        // then checks the whole set, so whichever upload finishes last sends the request. A
        // failed upload leaves the request unsent.
        if (state is UploadState.NewState) {
            if (state.isSuccess) {
                when (type) {
                    1 -> {
                        // The stored location is the configured file URL for the user folder,
                        // followed by the last path segment of the local image. For example, a
                        // local path ending in abc.jpg contributes abc.jpg. This value is only
                        // written to the new-visitor request.
                        newVisitorRequest.value = newVisitorRequest.value?.copy(
                            visitorImage = BackendConfig.fileUrl("https://storage.example/sample-bucket/user/") + "${
                                visitor.value?.imageUrlLocal?.toUri()?.lastPathSegment
                            }"
                        )

                        visitor.value?.imageUrlLocal?.let { pendingUploadPaths.add(it) }

                        uploadStatus.value = uploadStatus.value?.copy(first = true)

                        uploadStatus.value?.let {
                            if (it.first && it.second && it.third) {
                                // Loading is cleared before the submit, and addRegularVisitorApi
                                // sets it true again in its own coroutine.
                                loading.postValue(Event(false))
                                addRegularVisitorApi()
                            }
                        }
                    }
                    2 -> {
                        // Existing and new visitors keep the front image under different field
                        // names, so this branch must follow the same isExisting test used when
                        // the request was built.
                        if (visitor.value?.isExisting == true) {
                            existingVisitorRequest.value = existingVisitorRequest.value?.copy(
                                aadhaarFront = BackendConfig.fileUrl("https://storage.example/sample-bucket/regular-visitor-kyc/") + "${
                                    visitor.value?.aadhaarFrontLocal?.toUri()?.lastPathSegment
                                }"
                            )
                        } else {
                            newVisitorRequest.value = newVisitorRequest.value?.copy(
                                aadhaarFront = BackendConfig.fileUrl("https://storage.example/sample-bucket/regular-visitor-kyc/") + "${
                                    visitor.value?.aadhaarFrontLocal?.toUri()?.lastPathSegment
                                }"
                            )
                        }

                        visitor.value?.aadhaarFrontLocal?.let { pendingUploadPaths.add(it) }

                        uploadStatus.value = uploadStatus.value?.copy(second = true)

                        uploadStatus.value?.let {
                            if (it.first && it.second && it.third) {
                                loading.postValue(Event(false))
                                addRegularVisitorApi()
                            }
                        }
                    }
                    // Mirrors the front branch for the back image, under the back field names.
                    3 -> {
                        if (visitor.value?.isExisting == true) {
                            existingVisitorRequest.value = existingVisitorRequest.value?.copy(
                                aadhaarBack = BackendConfig.fileUrl("https://storage.example/sample-bucket/regular-visitor-kyc/") + "${
                                    visitor.value?.aadhaarBackLocal?.toUri()?.lastPathSegment
                                }"
                            )
                        } else {
                            newVisitorRequest.value = newVisitorRequest.value?.copy(
                                aadhaarBack = BackendConfig.fileUrl("https://storage.example/sample-bucket/regular-visitor-kyc/") + "${
                                    visitor.value?.aadhaarBackLocal?.toUri()?.lastPathSegment
                                }"
                            )
                        }

                        visitor.value?.aadhaarBackLocal?.let { pendingUploadPaths.add(it) }

                        uploadStatus.value = uploadStatus.value?.copy(third = true)

                        uploadStatus.value?.let {
                            if (it.first && it.second && it.third) {
                                loading.postValue(Event(false))
                                addRegularVisitorApi()
                            }
                        }
                    }
                }
            }
        } else if (state is UploadState.Error) {
            // A null exception message becomes an empty string. The upload's flag stays false, so
            // this submission never reaches addRegularVisitorApi.
            errorMessage.value = Event(state.exception.localizedMessage.orEmpty())
            loading.postValue(Event(false))
        }
    }

    /**
     * The OTP must parse as an Int, or toInt throws before any request is made. The parsed value
     * is stored on the visitor first, so the request reads it back from visitor.
     */
    fun verifyOtp(otp: String) {
        visitor.value?.copy(
            otp = otp.toInt(),
        ).also {
            visitorData.value = it
        }
        viewModelScope.launch {
            val response = if (visitor.value != null) {
                visitorRepository.otpVerify(
                    AddRegularVisitorModel.OtpVerifyRequest(
                        visitor.value?.phoneNumber, visitor.value?.otp
                    )
                )
            } else null

            // let runs even when the chain is null, so a missing response or status counts as a
            // failure and posts false.
            response?.status?.isSuccess.let {
                if (it == true) {
                    otpVerified = true
                    otpVerifiedState.postValue(true)
                } else {
                    otpVerified = false
                    otpVerifiedState.postValue(false)
                }
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun addRegularVisitorApi() {
        viewModelScope.launch {
            loading.postValue(Event(true))
            val response = if (visitor.value?.isExisting == true) {
                existingVisitorRequest.value?.let {
                    visitorRepository.addRegularExistingVisitor(it)
                }
            } else {
                newVisitorRequest.value?.let {
                    visitorRepository.addRegularVisitor(it)
                }
            }
            response?.let {
                if (it.status?.isSuccess == true){
                    // toList takes a snapshot, so a later clear in parallelUpload does not change
                    // the paths already posted.
                    uploadedUrls.postValue(Event(pendingUploadPaths.toList()))
                }
                submitEvent.postValue(Event(it.data as AddRegularVisitorModel.AddRegularVisitorResponse?))
            }
            // Runs after the response has been handled, including when no response came back.
            loading.postValue(Event(false))
        }
    }

    /**
     * Posts the masked number only when the response carries data. A null response or null data
     * posts nothing.
     */
    fun getKnowlarityNumber(ownerPhoneNumber: String, fromNumber: String) {
        viewModelScope.launch {
            val response = knowlarityRepository.getKnowlarityNumber(
                CallMaskingModel.Request(ownerPhoneNumber, fromNumber)
            )
            response?.let {
                val data = it.data as CallMaskingModel.Response?
                data?.let { data ->
                    knowlarityNumberEvent.postValue(Event(data.knowlarityNumber))
                }
            }
        }
    }

    /**
     * Phone number and token must both be set on the visitor, or the !! throws inside the
     * coroutine.
     */
    fun resendOtp() {
        viewModelScope.launch {
            val response = visitorRepository.resendOtp(
                visitor.value?.phoneNumber!!, visitor.value?.token!!
            )
            response?.status?.isSuccess?.let {
                if (it)
                    resendOtpState.postValue(it)
            }
        }
    }

    /**
     * Posts the category list only when the response, its data and its category list are all
     * non-null, so a failed call leaves the earlier list in place.
     */
    fun searchAllCategory() {
        viewModelScope.launch {
            val response = visitorRepository.getAllServiceCategory()
            response?.let {
                val data = it.data as AddRegularVisitorModel.AllServiceProviderCategoryResponse?
                data?.let { data ->
                    data.category?.let { it1 -> categories.postValue(it1) }
                }
            }
        }
    }

    /**
     * Null clears the selection, and onClickSubmitBtn then sends a null categoryId.
     */
    fun selectCategory(selectedCategory: AddRegularVisitorModel.ServiceProviderCategory?) {
        this.visitorData.value = this.visitorData.value?.copy(selectedCategory = selectedCategory)
    }

    companion object {

        /**
         * Type 2 uploads the Aadhaar front. Any other type uploads the back and reports as type 3.
         * A null local path for the chosen side skips the upload, and then no callback arrives for
         * it.
         */
        fun uploadKycImage(model: AddRegularVisitorViewModel, type: Int) {
            if (type == 2) {
                model.visitor.value?.aadhaarFrontLocal?.let {
                    model.awsUploader.upload(
                        it.toUri(),
                        "regular-visitor-kyc"
                    ) { state: UploadState -> model.onUploadResult(state, 2) }

                }
            } else {
                model.visitor.value?.aadhaarBackLocal?.let {
                    model.awsUploader.upload(
                        it.toUri(),
                        "regular-visitor-kyc"
                    ) { state: UploadState -> model.onUploadResult(state, 3) }
                }
            }
        }
    }
}
