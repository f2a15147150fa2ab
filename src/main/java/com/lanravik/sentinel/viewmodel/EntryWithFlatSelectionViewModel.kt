/*
 * Runs a visitor entry screen. It builds an entry state from an optional visitor, checks that at
 * least one unit is selected, and sends the entry to the repository. If the visitor has a token,
 * it sends the new-visitor request, first uploading the local image when no server image URL
 * exists yet. Otherwise it sends the existing-visitor request. Results reach the screen as
 * one-shot Event values in LiveData, and a separate call fetches a number from the second
 * repository for a pair of phone numbers.
 */
package com.lanravik.sentinel.viewmodel

import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanravik.network.BackendConfig
import com.lanravik.network.model.CallMaskingModel
import com.lanravik.network.model.Status
import com.lanravik.network.model.Visitor
import com.lanravik.network.model.VisitorEntryModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.repository.GetKnowlarityNumberRepository
import com.lanravik.sentinel.repository.VisitorEntryRepository
import com.lanravik.sentinel.state.EntryWithFlatSectionErrorState
import com.lanravik.sentinel.state.EntryWithFlatSectionState
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.awsHelper.ImageUploader
import com.lanravik.sentinel.util.awsHelper.UploadState

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * A null visitor still gives a usable state: id -1, empty strings, vehicle type 0 and additional
 * count "0", with a name of "null null" from the string template.
 */
class EntryWithFlatSelectionViewModel(
    val visitor: Visitor?,
    val repo: VisitorEntryRepository,
    val repo2: GetKnowlarityNumberRepository,
    val awsContract: ImageUploader
) : RepositoryViewModel(repo) {
    // View LiveData
    val entryState = MutableLiveData(
        EntryWithFlatSectionState(
            visitorId = visitor?.id ?: -1,
            name = "${visitor?.firstName} ${visitor?.lastName}",
            phoneNumber = visitor?.phoneNumber.orEmpty(),
            image = visitor?.imageUrl.orEmpty(), time = try {
                // Both catch paths give null, and the elvis operator below turns that into an
                // empty time string.
                try {
                    // Gives a 12-hour clock time with an AM/PM marker in the device locale, so
                    // 14:05 becomes "02:05 PM".
                    val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
                    sdf.format(Calendar.getInstance().time)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
            } catch (e: Throwable) {
                null
            } ?: "", address = visitor?.address.orEmpty(),
            additionalVisitorCount = visitor?.additionalVisitorCount?.toString() ?: "0",
            vehicleState = visitor?.state,
            vehicleType = visitor?.vehicleType ?: 0,
            vehicleNumber = visitor?.vehicleNumber.orEmpty(),
            unitList = visitor?.units?.let { ArrayList(it) },
            purpose = visitor?.purpose.orEmpty()
        )
    )
    val visitorEvent = MutableLiveData<Event<Visitor>>()
    /**
     * Holds the result of the latest validation, which is replaced on every entry click.
     */
    val errorState = MutableLiveData<EntryWithFlatSectionErrorState?>()

    // Activity Event
    val statusEvent = MutableLiveData<Event<Status>>()
    /**
     * Set to true before each entry request and to false after the repository returns.
     */
    val loadingEvent = MutableLiveData<Event<Boolean?>>()
    val errorMessageEvent = MutableLiveData<Event<String>>()
    val imageUrlEvent = MutableLiveData<Event<String>>()
    /**
     * True while an image upload runs; both the success and error callbacks set it back to false.
     */
    val uploadingEvent = MutableLiveData<Event<Boolean>>()
    val knowlarityNumberEvent = MutableLiveData<Event<String>>()
    /**
     * This is the same LiveData object as knowlarityNumberEvent, so observers of either one get
     * the same values.
     */
    val knowlarityNumberLiveData = knowlarityNumberEvent

    /**
     * Validates the entry, then chooses a path by whether the visitor has a token: with a token it
     * uploads (if needed) and makes the new-visitor call, and without one it makes the
     * existing-visitor call.
     */
    fun onClickEntryBtn() {
        val validation = EntryWithFlatSectionErrorState()
        val (error, isValid) = when {
            // A null or empty unit list is rejected.
            entryState.value?.unitList.isNullOrEmpty() -> {
                validation.copy(
                    noUnitSelected = R.string.error_unit_list
                ) to false
            }

            else -> validation to true
        }
        // Assigned before branching, so a valid click clears any earlier unit error.
        errorState.value = error
        if (isValid) {
            if (visitor?.token != null) {
                entryState.value?.let { entry ->
                    if (entry.imageUrlForServer.isNullOrEmpty()) {
                        // Other upload states reach the empty else branch and leave this flag and
                        // the entry unchanged.
                        uploadingEvent.value = Event(true)
                        val uri = entry.image.toUri()
                        // The upload result arrives in a callback, so the entry request can only
                        // be launched from inside it.
                        awsContract.upload(uri, "user") { awsState ->
                            when (awsState) {
                                is UploadState.NewState -> {

                                    // The server URL is the backend file base plus the last path
                                    // segment of the local image URI, so an image URI ending
                                    // "/photo.jpg" adds "photo.jpg". It must be stored before the
                                    // request, because the new-visitor request reads
                                    // imageUrlForServer.
                                    if (awsState.isSuccess) {
                                        entryState.value =
                                            entryState.value?.copy(
                                                imageUrlForServer = BackendConfig.fileUrl("https://s3.ap-south-1.amazonaws.com/sample-bucket/user/") + entryState.value?.image?.toUri()?.lastPathSegment
                                            )
                                        uploadingEvent.value = Event(false)
                                        // The request is a suspend function, so it is launched in
                                        // viewModelScope, which is cancelled when the ViewModel is
                                        // cleared.
                                        if (entryState.value != null) {
                                            viewModelScope.launch {
                                                callVisitorEntryApiForNewVisitor()
                                            }
                                        }
                                    }
                                }

                                is UploadState.Error -> {
                                    uploadingEvent.value = Event(false)
                                    errorMessageEvent.value =
                                        Event(awsState.exception.localizedMessage.orEmpty())
                                }

                                else -> {}
                            }
                        }
                    } else {
                        // If a server image URL is already present, there is no upload and the
                        // new-visitor request is sent directly.
                        if (entryState.value != null) {
                            viewModelScope.launch {
                                callVisitorEntryApiForNewVisitor()
                            }
                        }
                    }
                }
            } else {
                // A visitor with no token is treated as an existing visitor.
                viewModelScope.launch {

                    if (entryState.value != null) {
                        viewModelScope.launch {
                            callVisitorEntryApiForExistingVisitor()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the owner and caller numbers as one request and posts the returned number only when
     * both the response and its data are non-null; postValue allows the update from any thread.
     */
    fun getKnowlarityNumber(ownerPhoneNumber: String, fromNumber: String){
        viewModelScope.launch {
            repo2.getKnowlarityNumber(
                CallMaskingModel.Request(
                    ownerPhoneNumber,fromNumber)).let {
                it?.data?.let {
                    knowlarityNumberEvent.postValue(Event(it.knowlarityNumber))
                }
            }
        }
    }

    /**
     * Sends the entry for a known visitor id and posts the response status.
     */
    private suspend fun callVisitorEntryApiForExistingVisitor() {
        loadingEvent.value = Event(true)
        // A null entry state makes the request argument null.
        repo.visitorEntryForExistingVisitor(
            entryState.value?.let {
                 // Vehicle details are only sent for vehicle types 2 and 4 with a given number
                 if((it.vehicleType == 2 || it.vehicleType == 4) && it.vehicleNumber.isNotEmpty() && it.vehicleNumber != "N.A.") {
                    // Vehicle type 2 with number "KA01" sends the vehicle fields, while type 2
                    // with "N.A." or type 3 leaves them out. A unit with a null id is sent as 0.
                    VisitorEntryModel.RequestForExistingVisitor(
                        unitList = it.unitList?.map { unit -> unit.id?: 0L},
                        visitorId = it.visitorId,
                        vehicleType = it.vehicleType.toString(),
                        vehicleNo = it.vehicleNumber,
                        purpose = it.purpose,
                        additionalVisitorNo = it.additionalVisitorCount.toInt()
                    )
                } else{
                    VisitorEntryModel.RequestForExistingVisitor(
                        unitList = it.unitList?.map { unit -> unit.id?: 0L},
                        visitorId = it.visitorId,
                        purpose = it.purpose,
                        additionalVisitorNo = it.additionalVisitorCount.toInt()
                    )
                }



            }
        )?.let {
            // The status is published only when the response has data; a null response or null
            // data publishes nothing.
            it.data?.let { _ ->
                statusEvent.value = Event(it.status)
            }
        }
        // The loading flag is reset even when no status was published.
        loadingEvent.value = Event(false)
    }

    /**
     * Builds the request from the visitor's name, phone and OTP together with the entry's units,
     * server image URL, purpose, visitor count and address.
     */
    private suspend fun callVisitorEntryApiForNewVisitor() {
        loadingEvent.value = Event(true)
        repo.visitorEntryForNewVisitor(
            entryState.value?.let {
                if((it.vehicleType == 2 || it.vehicleType == 4) && it.vehicleNumber.isNotEmpty() && it.vehicleNumber != "N.A."){
                    VisitorEntryModel.RequestForNewVisitor(
                        firstName = visitor?.firstName,
                        lastName = visitor?.lastName,
                        phoneNumber = visitor?.phoneNumber,
                        unitList = it.unitList?.map { unit -> unit.id?: 0L},
                        visitorImage = it.imageUrlForServer,
                        otp = visitor?.otp.toString(),
                        purpose = it.purpose,
                        vehicleType = it.vehicleType.toString(),
                        vehicleNo = it.vehicleNumber,
                        additionalVisitorNo = it.additionalVisitorCount.toInt(),
                        address = it.address
                    )
                } else{
                    VisitorEntryModel.RequestForNewVisitor(
                        firstName = visitor?.firstName,
                        lastName = visitor?.lastName,
                        phoneNumber = visitor?.phoneNumber,
                        unitList = it.unitList?.map { unit -> unit.id?: 0L},
                        visitorImage = it.imageUrlForServer,
                        otp = visitor?.otp.toString(),
                        purpose = it.purpose,
                        additionalVisitorNo = it.additionalVisitorCount.toInt(),
                        address = it.address
                    )
                }

            }
        )?.let {
            // On success, the entry's local image value is published before the status, so
            // observers of the status can already read the image event.
            it.data?.let { _ ->
                entryState.value?.let { image ->
                    image.image?.let {
                        imageUrlEvent.value = Event(it)
                    }
                }
                statusEvent.value = Event(it.status)
            }
        }
        loadingEvent.value = Event(false)
    }
}
