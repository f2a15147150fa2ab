/*
 * Runs one patrol screen. On construction it fetches the patrol's checkpoints into details and
 * reports progress and errors through LiveData, while the screen pushes location and searching
 * state in. When the patrol is completed, onCompletePatrol fills the submission record and
 * parallelUpload starts the start and end image uploads, whose callbacks go through
 * handleUploadState. Only once uploadStatus marks both images as uploaded does patrollingSet()
 * send the record to the repository. The record, the upload flags and the image path list are
 * shared across these steps, and an image already marked uploaded is not sent again on a later
 * attempt.
 */
package com.lanravik.sentinel.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.lanravik.network.BackendConfig
import com.lanravik.network.Result
import com.lanravik.network.model.CheckPointDetailsModel
import com.lanravik.network.model.CheckpointSequence
import com.lanravik.network.model.GuardPatrollingSet
import com.lanravik.sentinel.repository.GuardPatrollingRoutesRepository
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.SearchState
import com.lanravik.sentinel.util.awsHelper.ImageUploader
import com.lanravik.sentinel.util.awsHelper.UploadState
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class PatrolRouteViewModel(
    private val repo: GuardPatrollingRoutesRepository,
    private val awsContract: ImageUploader,
    private val patrolId: Int,
    frontImage: String
) : RepositoryViewModel(repo) {

    /**
     * Flags for the start (first) and end (second) image uploads. Submission waits until both are
     * true, and a true flag skips that upload when uploads run again.
     */
    private data class UploadStatus(val first: Boolean = false, val second: Boolean = false)

    /**
     * Starts with only the start image path. The checkpoint results and the end image path are
     * added later through copy.
     */
    private val mutableDetails = MutableLiveData(CheckPointDetailsModel(patrolStartFrontImage = frontImage))
    val details: LiveData<CheckPointDetailsModel> get() = mutableDetails

    private val checkPointSearchState = MutableLiveData(SearchState())
    val checkPointSearch: LiveData<SearchState> get() = checkPointSearchState

    private val checkPointErrors = MutableLiveData<Event<String>>()
    val checkPointError: LiveData<Event<String>> get() = checkPointErrors
    /**
     * Stays -1 unless the checkpoint list loads with at least one result, in which case it becomes
     * 0. It is copied into the submission record as it stands.
     */
    var selectedIndex = -1

    private val patrolSearchState = MutableLiveData(SearchState(false))
    val patrolSearch: LiveData<SearchState> get() = patrolSearchState

    private val progress = MutableLiveData(LocationData(0))
    val progressData: LiveData<LocationData> get() = progress

    /**
     * true while the checkpoints are loading.
     */
    val isLoading: LiveData<Boolean> = checkPointSearchState.map { it.isSearchOnProgress }

    fun updateLocation(latitude: String, longitude: String) {
        // Copying the current LocationData keeps its other fields and replaces only the
        // coordinates.
        progress.value = progress.value?.copy(latitude = latitude, longitude = longitude)
    }

    /**
     * Shows the patrol as searching while the guard's position is still unknown.
     */
    fun setPatrolFeatureState(isSearching: Boolean) {
        patrolSearchState.value = SearchState(isSearching)
    }

    /**
     * This is the record that patrollingSet() sends. onCompletePatrol fills the patrol fields, and
     * the upload callbacks add the image URLs.
     */
    private val patrollingSet = MutableLiveData(GuardPatrollingSet())
    /**
     * The record receives this same list object, because copy does not duplicate it, so entries
     * added after onCompletePatrol also appear in the record.
     */
    val checkpointSequences = arrayListOf<CheckpointSequence>()

    val loading = MutableLiveData<Event<Boolean>>()
    val uploadError = MutableLiveData<Event<String>>()
    val uploadedImages = MutableLiveData<Event<List<String>>>()
    val patrolStatus = MutableLiveData<Event<Boolean>>()
    private val uploadStatus = MutableLiveData(UploadStatus())

    private val submitMessage = MutableLiveData<Event<String?>>()
    val submitResult: LiveData<Event<String?>> get() = submitMessage

    init {
        viewModelScope.launch {
            checkPointSearchState.postValue(SearchState(true))
            val response = repo.request.getCheckPointsList(patrolId.toString())
            when (response) {
                is Result.Success -> response.data?.data?.let {
                    // Only the results are replaced, so the image paths already held in details
                    // are kept.
                    mutableDetails.value = mutableDetails.value?.copy(results = it.results)
                    if (!it.results.isNullOrEmpty()) {
                        selectedIndex = 0
                    }
                }
                is Result.Error -> checkPointErrors.postValue(Event(response.exception.localizedMessage))
                is Result.Unauthenticated -> checkPointErrors.postValue(Event(response.message))
            }
            // This runs after every response kind, so the checkpoint loading state ends on
            // success, error or unauthenticated alike.
            checkPointSearchState.postValue(SearchState(false))
        }
    }

    // position 1 is the patrol start image, 2 the patrol end image
    private fun handleUploadState(uploadState: UploadState, position: Int) {
        // Only a successful NewState and an Error are acted on. On success the image URL is the
        // upload base followed by the last path segment of the local URI. For example, a path
        // ending in /start.jpg gives the base plus start.jpg.
        when (uploadState) {
            is UploadState.NewState -> {
                if (uploadState.isSuccess) {
                    when (position) {
                        1 -> {
                            AppLogger.log("PatrolRouteViewModel: start image uploaded")
                            patrollingSet.value = patrollingSet.value?.copy(patrolStartImage = BackendConfig.fileUrl("https://images.example/guard-images/") + details.value?.patrolStartFrontImage?.let { Uri.parse(it) }?.lastPathSegment)
                            // The local path is kept here and posted through uploadedImages only
                            // after a successful submission.
                            details.value?.patrolStartFrontImage?.let { imagePaths.add(it) }
                            uploadStatus.value = uploadStatus.value?.copy(first = true)
                            // Whichever upload succeeds second starts the submission. The one that
                            // finishes first only sets its own flag.
                            if (uploadStatus.value?.first == true && uploadStatus.value?.second == true) {
                                loading.postValue(Event(false))
                                patrollingSet()
                            }
                        }

                        2 -> {
                            AppLogger.log("PatrolRouteViewModel: stop image uploaded")
                            patrollingSet.value = patrollingSet.value?.copy(patrolEndImage = BackendConfig.fileUrl("https://images.example/guard-images/") + details.value?.patrolEndFrontImage?.let { Uri.parse(it) }?.lastPathSegment)
                            details.value?.patrolEndFrontImage?.let { imagePaths.add(it) }
                            uploadStatus.value = uploadStatus.value?.copy(second = true)
                            if (uploadStatus.value?.first == true && uploadStatus.value?.second == true) {
                                loading.postValue(Event(false))
                                patrollingSet()
                            }
                        }
                    }
                }
            }

            is UploadState.Error -> {
                AppLogger.log("PatrolRouteViewModel: uploading failed")
                // The failed image keeps its flag false, so the next parallelUpload retries only
                // that image if the other one already succeeded.
                uploadError.value = Event(uploadState.exception.localizedMessage ?: "")
                loading.postValue(Event(false))
            }

            else -> {}
        }
    }

    private val imagePaths = arrayListOf<String>()

    /**
     * Positions other than 1 and 2 do nothing. A null path also skips the upload, so no callback
     * arrives and that flag stays false.
     */
    private fun uploadGuardImage(position: Int) {
        if (position == 1) {
            AppLogger.log("PatrolRouteViewModel: Start Image ${details.value?.patrolStartFrontImage}")
            details.value?.patrolStartFrontImage?.let { uri -> awsContract.upload(Uri.parse(uri), "guard-images") { handleUploadState(it, position) } }
        } else if (position == 2) {
            AppLogger.log("PatrolRouteViewModel: Stop Image ${details.value?.patrolEndFrontImage}")
            details.value?.patrolEndFrontImage?.let { uri -> awsContract.upload(Uri.parse(uri), "guard-images") { handleUploadState(it, position) } }
        }
    }

    fun onCompletePatrol(s: String, start: Date, end: Date) {
        // This must be set before parallelUpload runs, because uploadGuardImage(2) reads the end
        // path from details.
        mutableDetails.value = mutableDetails.value?.copy(patrolEndFrontImage = s)
        // totalCheckpoints is the number of loaded results, or null if no results were loaded.
        patrollingSet.value = patrollingSet.value?.copy(patrolId = patrolId,
            totalCheckpoints = details.value?.results?.size,
            selectedIndex = selectedIndex,
            startTime = start.toString(),
            endTime = end.toString(),
            checkpointSequences = checkpointSequences)
        viewModelScope.launch {
            parallelUpload()
        }
    }

    suspend fun parallelUpload() {
        withContext(Dispatchers.IO) {
            loading.postValue(Event(true))
            val jobList = mutableListOf<Job>()
            // An image whose flag is already true is skipped. For example, after a failed end
            // upload only position 2 runs again.
            if (uploadStatus.value?.first == false) {
                jobList.add(launch {
                    uploadGuardImage(1)
                })
            }
            if (uploadStatus.value?.second == false) {
                jobList.add(launch {
                    uploadGuardImage(2)
                })
            }
            // With both flags already true nothing is uploaded, so submission starts here instead
            // of from an upload callback.
            if (jobList.isNotEmpty()) {
                // This waits for the launched blocks that start the uploads. Upload outcomes are
                // delivered through the callback into handleUploadState.
                jobList.joinAll()
            } else {
                patrollingSet()
            }
            AppLogger.log("PatrolRouteViewModel: All joined")
        }
    }

    private fun patrollingSet() {
        viewModelScope.launch {
            loading.postValue(Event(true))
            // If the record is null, no request is made and only the loading events are posted.
            val response = patrollingSet.value?.let { repo.setPatrolling(it) }
            // The image paths and the server message are posted only when the response status
            // reports success. In any other case only the closing loading event follows.
            response?.status?.takeIf { it.isSuccess == true }?.let {
                uploadedImages.postValue(Event(imagePaths))
                submitMessage.postValue(Event(it.message))
            }
            loading.postValue(Event(false))
        }
    }
}
