/*
 * Edits an existing regular visitor: the form starts from the row being edited, uploads any newly
 * picked photos, and then sends the edited record to the repository. Saving starts in
 * parallelUpload. Each of the three images (visitor photo, Aadhaar front, Aadhaar back) is either
 * kept at its current remote address or uploaded from its local URI. Each image's done flag lives
 * in _uploadProgress, and isUploadSuccessful sets a flag as its upload finishes.
 * editRegularVisitorApi runs either straight away, when nothing needs uploading, or from the
 * callback that sets the last of the three flags. Results go to the UI through LiveData and
 * through shared flows for loading, errors, messages and the uploaded URIs.
 */
package com.lanravik.sentinel.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.BackendConfig
import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.network.model.RegularVisitorEditModel
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.sentinel.repository.AddRegularVisitorRepository
import com.lanravik.sentinel.util.awsHelper.ImageUploader
import com.lanravik.sentinel.util.awsHelper.UploadState
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds one visitor's edit form. The form, the upload flags and uploadedUrls together are the
 * state shared between the save path and the upload callbacks.
 */
class RegularVisitorEditViewModel(
    regularVisitorData: RegularVisitorRow,
    private val repo: AddRegularVisitorRepository,
    private val awsContract: ImageUploader
) : RepositoryViewModel(repo) {

    /**
     * The fields start from the edited row, with the name built from the non-null parts joined by
     * a space: first "Ravi" and a null last name give "Ravi". Local URIs and upload URLs start
     * null, so an untouched image counts as already remote.
     */
    private val _formState = MutableLiveData<RegularVisitorState?>(
        RegularVisitorState(
            phoneNumber = regularVisitorData.visitor?.phoneNumber,
            name = listOfNotNull(regularVisitorData.visitor?.firstName, regularVisitorData.visitor?.lastName).joinToString(" "),
            address = regularVisitorData.visitor?.address,
            aadhaarFront = regularVisitorData.visitor?.aadhaarFront,
            aadhaarFrontLocal = null,
            aadhaarFrontUploadUrL = null,
            aadhaarBack = regularVisitorData.visitor?.aadhaarBack,
            aadhaarBackLocal = null,
            aadhaarBackUploadUrL = null,
            visitorImage = regularVisitorData.visitor?.imageUrl,
            visitorImageLocal = null,
            visitorImageUploadUrL = null,
            categoryId = regularVisitorData.category?.id,
            categoryName = regularVisitorData.category?.categoryName,
            visitorId = regularVisitorData.visitor?.id,
            regularVisitorId = regularVisitorData.id
        )
    )
    val formStateLive: LiveData<RegularVisitorState?> = _formState
    /**
     * The same mutable LiveData as formStateLive, so callers can write the fields that
     * isFormComplete and the save path read later.
     */
    val formState = _formState

    private val _categories = MutableLiveData<List<AddRegularVisitorModel.ServiceProviderCategory>>()
    val categoriesLive: LiveData<List<AddRegularVisitorModel.ServiceProviderCategory>> = _categories
    var searchText = ""

    /**
     * Computed once at construction, which works only because _formState and formStateLive are
     * declared above this line; refreshSaveEnabled recomputes it later.
     */
    private val _saveEnabled = MutableLiveData(isFormComplete())
    val saveEnabledLive: LiveData<Boolean> = _saveEnabled

    /**
     * Collects the local URI strings of images whose upload succeeded; it is emitted once the edit
     * call returns success.
     */
    private val uploadedUrls = ArrayList<String>()

    /**
     * The three flags are visitor photo, Aadhaar front and Aadhaar back, in that order. A flag
     * becomes true when the image already has a remote address or its upload succeeds, and the
     * edit call waits for all three.
     */
    private val _uploadProgress = MutableLiveData<AddRegularVisitorViewModel.UploadStatus?>(
        AddRegularVisitorViewModel.UploadStatus(false, false, false)
    )
    /**
     * These shared flows have no replay, so a value emitted while nothing collects is lost.
     */
    private val _uploadedUrlsFlow = MutableSharedFlow<ArrayList<String>>()
    val uploadedUrlsFlow = _uploadedUrlsFlow
    private val _loadingFlow = MutableSharedFlow<Boolean>()
    val loadingFlow = _loadingFlow
    private val _errorFlow = MutableSharedFlow<String>()
    val errorFlow = _errorFlow
    private val _messageFlow = MutableSharedFlow<String?>()
    val messageFlow = _messageFlow
    init {
        // The categories load in the background as soon as the view model exists; a null response
        // or missing list leaves categoriesLive unset.
        viewModelScope.launch { searchAllCategory() }
    }

    /**
     * Builds the request from the current form, using the upload URL fields rather than the
     * original image fields. Those fields are filled either by parallelUpload (query stripped) or
     * by isUploadSuccessful (new file).
     */
    private fun editRegularVisitorApi() {
        viewModelScope.launch {
            _loadingFlow.emit(true)
            val payload = _formState.value?.let {
                // The name is split at its first space, e.g. "first middle last" gives firstName
                // "first" and lastName "middle last"; a single word leaves lastName empty.
                RegularVisitorEditModel(
                    phoneNumber = it.phoneNumber,
                    firstName = it.name?.substringBefore(" "),
                    lastName = it.name?.substringAfter(" ", "") ?: "",
                    address = it.address,
                    aadhaarFront = it.aadhaarFrontUploadUrL,
                    visitorImage = it.visitorImageUploadUrL,
                    aadhaarBack = it.aadhaarBackUploadUrL,
                    categoryId = it.categoryId,
                    visitorId = it.visitorId,
                    regularVisitorId = it.regularVisitorId
                )
            }
            // A null form skips the call, but loading is still switched off. A failed response
            // also only ends loading, with no message or error emitted.
            payload?.let {
                val response = repo.regularVisitorEdit(payload)
                if (response?.status?.isSuccess == true) {
                    _messageFlow.emit(response.status?.message)
                    _uploadedUrlsFlow.emit(uploadedUrls)
                }
            }
            _loadingFlow.emit(false)
        }
    }

    /**
     * Uses postValue because it may run off the main thread.
     */
    private suspend fun searchAllCategory() {
        val response = repo.getAllServiceCategory()
        response?.data?.category?.let {
            _categories.postValue(it)
        }
    }

    /**
     * Only 2 selects the front image; any other id, not just 3, uploads the back image. The result
     * callback is tagged with the matching id so that isUploadSuccessful sets the right flag.
     */
    private fun uploadKycImage(imageId: Int) {
        if (imageId == 2) {
            formStateLive.value?.let { form ->
                form.aadhaarFrontLocal?.let { uriString ->
                    awsContract.upload(
                        Uri.parse(uriString),
                        "regular-visitor-kyc"
                    ) { state ->
                       isUploadSuccessful(state, 2)
                    }
                }
            }
        } else {
            formStateLive.value?.let { form ->
                form.aadhaarBackLocal?.let { uriString ->
                    awsContract.upload(
                        Uri.parse(uriString),
                        "regular-visitor-kyc"
                    ) { state ->
                        isUploadSuccessful(state, 3)
                    }
                }
            }
        }
    }

    /**
     * For each image, a remote address or a newly picked local URI is enough. Every text field
     * must be non-null and non-empty, and category is checked by name, not id.
     */
    fun isFormComplete(): Boolean {
        val state = formStateLive.value ?: return false

        if (state.phoneNumber.isNullOrEmpty()) return false
        if (state.name.isNullOrEmpty()) return false
        if (state.address.isNullOrEmpty()) return false
        if (state.categoryName.isNullOrEmpty()) return false
        if (state.visitorImage.isNullOrEmpty() && state.visitorImageLocal.isNullOrEmpty()) return false
        if (state.aadhaarFront.isNullOrEmpty() && state.aadhaarFrontLocal.isNullOrEmpty()) return false
        if (state.aadhaarBack.isNullOrEmpty() && state.aadhaarBackLocal.isNullOrEmpty()) return false
        return true
    }

    /**
     * Writes LiveData.value directly, so it must be called on the main thread.
     */
    fun refreshSaveEnabled() {
        AppLogger.log(isFormComplete().toString())
        _saveEnabled.value = isFormComplete()
    }


    /**
     * Hands the whole save flow to the IO dispatcher; parallelUpload switches back to Main for
     * every LiveData write.
     */
    fun onClickSaveButton() {
        viewModelScope.launch {
            viewModelScope.launch(Dispatchers.IO) {
                parallelUpload()
            }
        }
    }

    /**
     * Runs in three phases: mark images already stored remotely, launch uploads for the rest, then
     * either call the edit API now or leave it to the upload callbacks.
     */
    private suspend fun parallelUpload() {
        coroutineScope {
            _loadingFlow.emit(true)
            val jobs = mutableListOf<Job>()
            if (!formStateLive.value?.visitorImage.isNullOrEmpty()){
                withContext(Dispatchers.Main) {
                    // The stored address is cut at the first '?', so "…/a.jpg?sig=x" becomes
                    // "…/a.jpg" in the request. LiveData.value must be set on the main thread,
                    // which is why the switch to Main is needed.
                    _formState.value = _formState.value?.copy(visitorImageUploadUrL = formStateLive.value?.visitorImage?.substringBefore('?')  )
                    _uploadProgress.value = _uploadProgress.value?.copy(first = true)
                }
            }
            if (!formStateLive.value?.aadhaarFront.isNullOrEmpty()){
                withContext(Dispatchers.Main) {
                    _formState.value = _formState.value?.copy(aadhaarFrontUploadUrL = formStateLive.value?.aadhaarFront?.substringBefore('?')  )
                    _uploadProgress.value = _uploadProgress.value?.copy(second = true)
                }
            }
            if (!formStateLive.value?.aadhaarBack.isNullOrEmpty()){
                withContext(Dispatchers.Main) {
                    _formState.value = _formState.value?.copy(aadhaarBackUploadUrL= formStateLive.value?.aadhaarBack?.substringBefore('?') )
                    _uploadProgress.value = _uploadProgress.value?.copy(third = true)
                }
            }
            // The flags are read after the Main-thread writes above, so only images without a
            // remote address are uploaded.
            if (_uploadProgress.value?.first == false ) {
                jobs.add(launch {
                    formStateLive.value?.visitorImageLocal?.let { uriString ->
                        awsContract.upload(
                            Uri.parse(uriString),
                            "user"
                        ) { state ->
                            isUploadSuccessful(state,  1)
                        }
                    }
                })
            }
            if (_uploadProgress.value?.second == false ) {
                jobs.add(launch {
                    uploadKycImage(2)
                })
            }
            if (_uploadProgress.value?.third == false ) {
                jobs.add(launch {
                    uploadKycImage(3)
                })
            }
            // With no jobs, all three flags are already true, so no callback will ever call the
            // edit API and it must be called here. Otherwise the callback that completes the last
            // flag calls it.
            if(jobs.size != 0){
                jobs.joinAll()
            }else{
                editRegularVisitorApi()
            }
        }
    }

    // imageId: 1 = visitor photo, 2 = Aadhaar front, 3 = Aadhaar back
    private fun isUploadSuccessful(state: UploadState, imageId: Int) {
        // Runs on viewModelScope's main dispatcher, so the LiveData writes below are allowed even
        // though the callback may arrive from another thread.
        viewModelScope.launch {
            when (state) {
                is UploadState.NewState -> {
                    if (state.isSuccess) {
                        when (imageId) {
                            1 -> {
                                val fileName = formStateLive.value?.visitorImageLocal
                                    ?.let { Uri.parse(it).lastPathSegment }

                                _formState.value = _formState.value?.copy(
                                    visitorImageUploadUrL =
                                        BackendConfig.fileUrl("https://s3.ap-south-1.amazonaws.com/example-bucket/user/") + "${fileName}"
                                )
                                formStateLive.value?.visitorImageLocal?.let{ uploadedUrls.add(it) }
                                _uploadProgress.value = _uploadProgress.value?.copy(first = true)
                                // All three flags must be true, so only the last successful upload
                                // triggers the edit. Turning loading off here is followed at once
                                // by editRegularVisitorApi turning it back on.
                                if (_uploadProgress.value?.first == true && _uploadProgress.value?.second == true && _uploadProgress.value?.third == true) {
                                    _loadingFlow.emit(false)
                                   editRegularVisitorApi()
                                }
                            }

                            2 -> {
                                val fileName = formStateLive.value?.aadhaarFrontLocal
                                    ?.let { Uri.parse(it).lastPathSegment }

                                _formState.value = _formState.value?.copy(
                                    aadhaarFrontUploadUrL =
                                        BackendConfig.fileUrl("https://s3.ap-south-1.amazonaws.com/example-bucket/regular-visitor-kyc/") + "${fileName}"
                                )
                                formStateLive.value?.aadhaarFrontLocal?.let{ uploadedUrls.add(it) }
                                _uploadProgress.value = _uploadProgress.value?.copy(second = true)
                                if (_uploadProgress.value?.first == true && _uploadProgress.value?.second == true && _uploadProgress.value?.third == true) {
                                    _loadingFlow.emit(false)
                                    editRegularVisitorApi()
                                }
                            }

                            3 -> {
                                val fileName = formStateLive.value?.aadhaarBackLocal
                                    ?.let { Uri.parse(it).lastPathSegment }


                                _formState.value = _formState.value?.copy(
                                    aadhaarBackUploadUrL =
                                        BackendConfig.fileUrl("https://s3.ap-south-1.amazonaws.com/example-bucket/regular-visitor-kyc/") + "${fileName}"
                                )
                                formStateLive.value?.aadhaarBackLocal?.let{ uploadedUrls.add(it) }
                                _uploadProgress.value = _uploadProgress.value?.copy(third = true)
                                if (_uploadProgress.value?.first == true && _uploadProgress.value?.second == true && _uploadProgress.value?.third == true) {
                                    _loadingFlow.emit(false)
                                    editRegularVisitorApi()
                                }
                            }
                        }
                    }

                }

                is UploadState.Error -> {
                    // A failed upload reports its message, or an empty string if there is none,
                    // and stops loading. Its flag stays false, so the edit call is not made.
                    val msg: String = state.exception.localizedMessage ?: ""
                    _errorFlow.emit(msg)
                    _loadingFlow.emit(false)
                }

                else -> {}
            }
        }
    }
}
