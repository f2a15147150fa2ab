/*
 * Drives the screen that records a delivery visitor's entry against one or more selected units. It
 * seeds an editable entry state from the passed visitor, validates that at least one unit is
 * chosen, then submits either as a new visitor or as an existing one. A new visitor without a
 * server photo URL first has the local photo uploaded, and only the upload's success callback
 * stores the URL and submits. Results reach the screen through one-shot Event LiveData: loading
 * and uploading flags, status, error messages, the submitted image and a looked-up call number.
 */
package com.lanravik.sentinel.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.BackendConfig
import com.lanravik.network.model.CallMaskingModel
import com.lanravik.network.model.Status
import com.lanravik.network.model.Visitor
import com.lanravik.network.model.VisitorEntryModel
import com.lanravik.sentinel.repository.DeliveryEntryRepository
import com.lanravik.sentinel.repository.GetKnowlarityNumberRepository
import com.lanravik.sentinel.state.EntryWithFlatSectionErrorState
import com.lanravik.sentinel.state.EntryWithFlatSectionState
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.awsHelper.ImageUploader
import com.lanravik.sentinel.util.awsHelper.UploadState
import logging.AppLogger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import com.lanravik.sentinel.R

/**
 * Only the delivery repository is handed to the RepositoryViewModel base. The call-number
 * repository and the uploader are used directly by this class.
 */
class DeliveryEntryFlatSelectionViewModel(
    val visitor: Visitor?,
    private val deliveryEntryRepository: DeliveryEntryRepository,
    private val knowlarityNumberRepository: GetKnowlarityNumberRepository,
    private val awsHelper: ImageUploader
) : RepositoryViewModel(*arrayOf(deliveryEntryRepository)) {

    /**
     * Seeded once from the visitor, using fallbacks when it is null: visitorId -1, empty strings,
     * vehicle type 0 and a visitor count of "0". The count is kept as text, and the request
     * builders turn it back with toInt(), so a stored 3 becomes "3" and then 3.
     */
    val entryState = MutableLiveData(
        EntryWithFlatSectionState(
            visitorId = visitor?.id ?: -1,
            name = "${visitor?.firstName} ${visitor?.lastName}",
            phoneNumber = visitor?.phoneNumber ?: "",
            // A new visitor's photo is the local file the entry screen took (uploaded on submit).
            image = visitor?.imageUrlLocal ?: visitor?.imageUrl ?: "",
            time = try {
                // Formats the current time on a 12-hour clock with a marker, so 14:05 becomes
                // "02:05 PM" in an English locale.
                try {
                    SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Calendar.getInstance().time)
                } catch (exception: ParseException) {
                    exception.printStackTrace()
                    null
                }
            } catch (throwable: Throwable) {
                // Any failure yields null, and orEmpty() turns that into an empty time.
                null
            }.orEmpty(),
            address = visitor?.address.orEmpty(),
            additionalVisitorCount = visitor?.additionalVisitorCount?.toString() ?: "0",
            vehicleType = visitor?.vehicleType ?: 0,
            vehicleState = visitor?.state,
            vehicleNumber = visitor?.vehicleNumberFormattedForServer.orEmpty(),
            unitList = visitor?.units?.toMutableList(),
            purpose = visitor?.purpose.orEmpty(),
            ecomProviderInfo = visitor?.selectedCompany,
        )
    )
    /**
     * Set on every entry-button press, so a valid press replaces an earlier error with the default
     * state.
     */
    val errorState = MutableLiveData<EntryWithFlatSectionErrorState>()
    val visitorEvent = MutableLiveData<Event<Visitor>>()

    /**
     * Carries the server status, and only after a response that has data.
     */
    val statusEvent = MutableLiveData<Event<Status>>()

    /**
     * Set true at the start of each submit call and false once it ends, whether it succeeded or
     * not.
     */
    val loadingEvent = MutableLiveData<Event<Boolean>>()
    val errorMessageEvent = MutableLiveData<Event<String>>()
    val imageEvent = MutableLiveData<Event<String>>()
    /**
     * True while the photo upload runs. It is set false on success or error.
     */
    val uploadingEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Kept private so that only getKnowlarityNumber can emit. Observers get the read-only view
     * below.
     */
    private val knowlarityNumberEvent = MutableLiveData<Event<String>>()
    val knowlarityNumber: LiveData<Event<String>> = knowlarityNumberEvent

    /**
     * Validates the unit selection, then picks the submit path. A visitor with a non-null token
     * goes through the new-visitor path, and every other visitor goes through the existing-visitor
     * path.
     */
    fun onClickEntryBtn() {
        val initialErrorState = EntryWithFlatSectionErrorState()
        // A null or empty unit list is rejected with an error message
        val (state, isValid) = if (entryState.value?.unitList.isNullOrEmpty()) {
            // Copies the default error state with the no-unit message as its first argument.
            Pair(initialErrorState.copy(R.string.error_no_unit_selected), false)
        } else {
            Pair(initialErrorState, true)
        }
        errorState.value = state
        if (isValid) {
            if (visitor?.token != null) {
                entryState.value?.let {
                    // When there is no server URL yet, the photo is uploaded first. When one is
                    // already stored, the upload is skipped and the entry is sent at once.
                    if (it.imageUrlForServer.isNullOrEmpty()) {
                        uploadImage(it)
                    } else {
                        callDeliveryEntryApiForNewVisitor()
                    }
                }
            } else {
                // Existing visitor
                viewModelScope.launch {
                    callDeliveryEntryApiForExistingVisitor()
                }
            }
        }
    }

    /**
     * Emits the returned number once. A null response or null data emits nothing, and the caller
     * gets no error signal.
     */
    fun getKnowlarityNumber(ownerPhoneNumber: String, fromNumber: String) {
        viewModelScope.launch {
            val request = CallMaskingModel.Request(
                ownerPhoneNumber = ownerPhoneNumber,
                fromNumber = fromNumber
            )
            val response = knowlarityNumberRepository.getKnowlarityNumber(request)
            response?.data?.let {
                // postValue is used because the value is set from inside a coroutine.
                knowlarityNumberEvent.postValue(Event(it.knowlarityNumber))
            }
        }
    }

    /**
     * Parses the stored image string as a Uri and uploads it to the "commercial-user" folder.
     * Other upload states, such as progress, are ignored.
     */
    private fun uploadImage(state: EntryWithFlatSectionState) {
        uploadingEvent.value = Event(true)
        val uri = Uri.parse(state.image)
        // Success is reported once, when the transfer completes; only that report stores the URL
        // and submits the entry.
        awsHelper.upload(uri, "commercial-user") { awsState ->
            if (awsState is UploadState.NewState) {
                if (awsState.isSuccess) {
                    // The server URL is the configured base plus the last path segment of the
                    // local image. For example, ".../cache/photo_12.jpg" appends "photo_12.jpg".
                    entryState.value = entryState.value?.copy(
                        imageUrlForServer = BackendConfig.fileUrl("https://s3.ap-south-1.amazonaws.com/sample-bucket/commercial-user/") +
                                "${entryState.value?.image?.let { Uri.parse(it).lastPathSegment }}"
                    )
                    uploadingEvent.value = Event(false)
                    // Submission starts only after the URL is stored, because the new-visitor
                    // request reads imageUrlForServer.
                    callDeliveryEntryApiForNewVisitor()
                }
            } else if (awsState is UploadState.Error) {
                uploadingEvent.value = Event(false)
                // A null exception message is shown as an empty string.
                errorMessageEvent.value = Event(awsState.exception.localizedMessage ?: "")
            }
        }
    }

    /**
     * Reads entryState again inside the coroutine, so any edits made before launch are sent.
     */
    private fun callDeliveryEntryApiForExistingVisitor() {
        entryState.value?.let {
            viewModelScope.launch {
                loadingEvent.value = Event(true)
                val requestBody =
                    entryState.value?.let { state -> getExistingVisitorRequestBody(state) }
                val response =
                    deliveryEntryRepository.deliveryVisitorEntryExistingAdd(requestBody)
                AppLogger.log(response.toString())
                // A response without data leaves statusEvent untouched, and the only effect is
                // that loading is cleared.
                if (response?.data != null) {
                    statusEvent.value = Event(response.status)
                }
                loadingEvent.value = Event(false)
            }
        }
    }

    /**
     * Vehicle type and number are sent only for type 2 or 4 with a non-empty number. So type 2
     * with "" falls to the second branch, which sends no vehicle fields. A unit with a null id is
     * sent as 0.
     */
    private fun getExistingVisitorRequestBody(entryState: EntryWithFlatSectionState) =
        if ((entryState.vehicleType == 2
                    || entryState.vehicleType == 4)
            && entryState.vehicleNumber.isNotEmpty()
        ) {
            VisitorEntryModel.RequestForExistingVisitor(
                unitList = entryState.unitList?.map { it.id ?: 0 },
                visitorId = entryState.visitorId,
                vehicleType = entryState.vehicleType.toString(),
                vehicleNo = visitor?.vehicleNumberFormattedForServer,
                purpose = entryState.purpose,
                additionalVisitorNo = entryState.additionalVisitorCount.toInt(),
                ecommerceCategory = entryState.ecomProviderInfo?.tag,
            )
        } else {
            VisitorEntryModel.RequestForExistingVisitor(
                unitList = entryState.unitList?.map { it.id ?: 0 },
                visitorId = entryState.visitorId,
                purpose = entryState.purpose,
                additionalVisitorNo = entryState.additionalVisitorCount.toInt(),
                ecommerceCategory = entryState.ecomProviderInfo?.tag,
            )
        }

    /**
     * Works the same way as the existing-visitor call. It uses the new-visitor endpoint and
     * additionally emits the image on success.
     */
    private fun callDeliveryEntryApiForNewVisitor() {
        entryState.value?.let {
            viewModelScope.launch {
                loadingEvent.value = Event(true)
                val requestBody =
                    entryState.value?.let { state -> getNewVisitorDeliveryEntryRequestBody(state) }
                val response = deliveryEntryRepository.deliveryVisitorEntryNewAdd(requestBody)
                AppLogger.log(response.toString())
                if (response?.data != null) {
                    // Emits the local image string, not the uploaded URL.
                    entryState.value?.image?.let { image -> imageEvent.value = Event(image) }
                    statusEvent.value = Event(response.status)
                }
                loadingEvent.value = Event(false)
            }
        }
    }


    /**
     * Applies the same vehicle rule as the existing-visitor body. It adds the visitor's name,
     * phone, OTP text, address and the uploaded photo URL.
     */
    private fun getNewVisitorDeliveryEntryRequestBody(entryState: EntryWithFlatSectionState) =
        if ((entryState.vehicleType == 2
                    || entryState.vehicleType == 4)
            && entryState.vehicleNumber.isNotEmpty()
        ) {
            VisitorEntryModel.RequestForNewVisitor(
                firstName = visitor?.firstName,
                lastName = visitor?.lastName,
                phoneNumber = visitor?.phoneNumber,
                unitList = entryState.unitList?.map { it.id ?: 0 },
                visitorImage = entryState.imageUrlForServer,
                otp = visitor?.otp.toString(),
                purpose = entryState.purpose,
                vehicleType = entryState.vehicleType.toString(),
                vehicleNo = visitor?.vehicleNumberFormattedForServer,
                additionalVisitorNo = entryState.additionalVisitorCount.toInt(),
                address = entryState.address,
                ecommerceCategory = entryState.ecomProviderInfo?.tag,
            )
        } else {
            VisitorEntryModel.RequestForNewVisitor(
                firstName = visitor?.firstName,
                lastName = visitor?.lastName,
                phoneNumber = visitor?.phoneNumber,
                unitList = entryState.unitList?.map { it.id ?: 0 },
                visitorImage = entryState.imageUrlForServer,
                otp = visitor?.otp.toString(),
                purpose = entryState.purpose,
                additionalVisitorNo = entryState.additionalVisitorCount.toInt(),
                address = entryState.address,
                ecommerceCategory = entryState.ecomProviderInfo?.tag,
            )
        }
}
