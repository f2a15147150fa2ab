/*
 * Holds one visitor's edit form as a single state object and runs a send-OTP then submit flow. The
 * constructor seeds state from the Visitor, and init sends an OTP at once. refresh stores any
 * token the OTP reply returns, and editVisitor later submits that token with the typed OTP.
 * updateVisitorInfo checks the name and the OTP first. It then either uploads a locally picked
 * photo and submits the URL built for it, or submits the photo URL already on the server.
 */
package com.lanravik.sentinel.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.BackendConfig
import com.lanravik.network.model.Visitor
import com.lanravik.network.model.VisitorInformationChange
import com.lanravik.sentinel.R
import com.lanravik.sentinel.repository.VisitorInformationChangeRepository
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.InfoChangeSuccessState
import com.lanravik.sentinel.state.OtpVerificationOnProgressState
import com.lanravik.sentinel.state.VisitorInformationChangeState
import com.lanravik.sentinel.state.VisitorInformationErrorState
import com.lanravik.sentinel.util.awsHelper.ImageUploader
import com.lanravik.sentinel.util.awsHelper.UploadState
import kotlinx.coroutines.launch

/**
 * Edits a known visitor's name, address and photo. An OTP goes to the visitor's phone when the
 * screen opens and on refresh; the edit is sent with that OTP.
 */
class VisitorInformationChangeViewModel(
    visitor: Visitor,
    private val repository: VisitorInformationChangeRepository,
    private val uploader: ImageUploader
) : RepositoryViewModel(repository) {

    /**
     * The one source of form data. The name joins the non-null first and last names with a space
     * (first "Ana", last null gives "Ana"), and a null phone, address or token becomes an empty
     * string.
     */
    @JvmField
    val state = MutableLiveData(
        VisitorInformationChangeState(
            visitorId = visitor.id,
            imageUrlFromServer = visitor.imageUrl,
            name = listOfNotNull(visitor.firstName, visitor.lastName).joinToString(" "),
            phoneNumber = visitor.phoneNumber.orEmpty(),
            address = visitor.address.orEmpty(),
            token = visitor.token.orEmpty()
        )
    )
    /**
     * The same object as state, not a read-only view, so a write through either one reaches both.
     */
    val stateLiveData = state

    val errorStateLiveData = MutableLiveData<VisitorInformationErrorState>()
    val otpProgressLiveData = MutableLiveData<OtpVerificationOnProgressState>()
    /**
     * Set to true before each network step and to false once that step ends.
     */
    val otpProgressEvent = MutableLiveData<Event<Boolean>>()
    val infoChangeSuccessEvent = MutableLiveData<Event<InfoChangeSuccessState>>()
    val messageEvent = MutableLiveData<Event<String>>()
    val uploadErrorEvent = MutableLiveData<Event<String>>()
    /**
     * Set only after a successful upload, and carries the local uri rather than the server URL.
     */
    val imageUri = MutableLiveData<Event<Uri>>()

    /**
     * refresh reads state, and initializers run in textual order, so this block must stay below
     * the state declaration.
     */
    init {
        refresh()
    }

    /**
     * Sends an OTP to the visitor's phone number.
     */
    fun refresh() {
        // Returns only when state holds no value; an empty phone number is not filtered out here.
        val phoneNumber = state.value?.phoneNumber ?: return
        viewModelScope.launch {
            otpProgressEvent.value = Event(true)
            otpProgressLiveData.value = OtpVerificationOnProgressState(true, "Sending OTP...")
            val response = repository.otpSend(phoneNumber)
            otpProgressLiveData.value = OtpVerificationOnProgressState()
            otpProgressEvent.value = Event(false)
            // Only a non-null token replaces the stored one, and copy keeps the other fields, such
            // as the typed otp.
            response?.data?.token?.let { state.value = state.value?.copy(token = it) }
            // The reply's message is shown whether the send succeeded or not.
            response?.status?.message?.let { messageEvent.value = Event(it) }
        }
    }

    fun updateVisitorInfo() {
        // The checks run in order and stop at the first hit, so a blank name and a blank OTP
        // together report only the name.
        val current = state.value ?: return
        when {
            current.name.isBlank() ->
                errorStateLiveData.value = VisitorInformationErrorState(R.string.please_enter_visitor_name_of_new)
            current.otp.isBlank() ->
                errorStateLiveData.value = VisitorInformationErrorState(R.string.otp_required)
            // A locally picked photo takes precedence over the URL already on the server.
            current.imageUriLocal != null -> uploadImage(current.imageUriLocal)
            else -> editVisitor(current.imageUrlFromServer)
        }
    }

    // The photo is stored under user/ by its file name, the same key the server URL is built from.
    private fun uploadImage(uri: Uri) {
        otpProgressEvent.value = Event(true)
        // Progress callbacks are ignored; only the final success, failure or error moves the flow
        // on.
        uploader.upload(uri, "user") { uploadState ->
            when (uploadState) {
                is UploadState.NewState -> if (uploadState.isSuccess) {
                    imageUri.value = Event(uri)
                    // The stored URL is fileUrl of the fixed prefix followed by the uri's last
                    // path segment; a uri ending in photo.jpg yields that prefix result plus
                    // photo.jpg.
                    editVisitor(BackendConfig.fileUrl("https://s3.ap-south-1.amazonaws.com/sample-bucket/user/") + uri.lastPathSegment)
                } else {
                    otpProgressEvent.value = Event(false)
                    uploadErrorEvent.value = Event("Image upload failed")
                }
                is UploadState.Error -> {
                    otpProgressEvent.value = Event(false)
                    // Falls back to a fixed text when the exception has no localized message.
                    uploadErrorEvent.value = Event(uploadState.exception.localizedMessage ?: "Image upload failed")
                }
                is UploadState.Progress -> Unit
            }
        }
    }

    private fun editVisitor(imageUrl: String?) {
        val current = state.value ?: return
        // Splits at the first space after trimming: "Ana Maria Rossi" gives first "Ana" and last
        // "Maria Rossi", while "Ana" gives an empty last name.
        val firstName = current.name.trim().substringBefore(" ")
        val lastName = current.name.trim().substringAfter(" ", "")
        // The request uses the snapshot current, taken when the call was made.
        viewModelScope.launch {
            otpProgressEvent.value = Event(true)
            val response = repository.visitorInfoEdit(
                VisitorInformationChange.InformationEditRequest(
                    visitorId = current.visitorId,
                    imageUrl = imageUrl,
                    firstName = firstName,
                    lastName = lastName,
                    phoneNumber = current.phoneNumber,
                    verificationCode = current.otp,
                    token = current.token
                )
            )
            otpProgressEvent.value = Event(false)
            if (response?.status?.isSuccess == true) {
                // Marks the OTP as verified on the snapshot taken before the request.
                state.value = current.copy(otpVerified = true)
                infoChangeSuccessEvent.value =
                    Event(InfoChangeSuccessState(response.data?.visitor, response.status.message))
            } else {
                // A null response sends no message.
                response?.status?.message?.let { messageEvent.value = Event(it) }
            }
        }
    }
}
