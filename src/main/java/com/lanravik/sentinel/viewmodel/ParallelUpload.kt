package com.lanravik.sentinel.viewmodel

import android.net.Uri
import com.lanravik.sentinel.state.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * coroutineScope returns only after every async upload finishes; one failing cancels the rest.
 */
private suspend fun AddRegularVisitorViewModel.parallelUpload() = coroutineScope {
        loading.postValue(Event(true))

        // For new visitors: run uploads in parallel via coroutines.
        // For existing visitors: run the existing-visitor step on the main thread,
        // then upload any Aadhaar image that is only available locally.
        val uploadJobs = mutableListOf<kotlinx.coroutines.Deferred<Unit>>()

        // A null visitor counts as new.
        if (visitor.value?.isExisting() != true) {
            // Comparing to false also skips the upload when uploadStatus is null.
            if (uploadStatus.value?.imageUploaded == false) {
                uploadJobs.add(async { uploadUserImage() })
            }
            if (uploadStatus.value?.aadhaarFrontUploaded == false) {
                uploadJobs.add(async { uploadKycImage(2) })
            }
            if (uploadStatus.value?.aadhaarBackUploaded == false) {
                uploadJobs.add(async { uploadKycImage(3) })
            }
        } else {
            // Finishes before the Aadhaar checks below read visitor.value.
            withContext(Dispatchers.Main) { loadExistingVisitor() }

            // Aadhaar front
            if (visitor.value?.aadhaarFront == null && visitor.value?.aadhaarFrontLocal != null) {
                uploadJobs.add(async { uploadKycImage(2) })
            } else {
                withContext(Dispatchers.Main) { ensureAadhaarFront() }
            }

            // Aadhaar back
            if (visitor.value?.aadhaarBack == null && visitor.value?.aadhaarBackLocal != null) {
                uploadJobs.add(async { uploadKycImage(3) })
            } else {
                withContext(Dispatchers.Main) { ensureAadhaarBack() }
            }
        }

        // With any job queued, addRegularVisitorApi is not called here; awaitAll rethrows the
        // first upload failure.
        if (uploadJobs.isNotEmpty()) {
            uploadJobs.awaitAll()
        } else {
            // No uploads needed — go straight to API completion
            addRegularVisitorApi()
        }
    }

internal fun AddRegularVisitorViewModel.markUserImageUploaded() {
        // A null status is left null, so this flag is not recorded.
        _uploadStatus.value = _uploadStatus.value?.copy(imageUploaded = true)
    }

/**
 * Calls uploadKycImage with argument 2, the same call uploadLocalAadhaarFront makes.
 */
internal fun AddRegularVisitorViewModel.uploadAadhaarFront() {
            uploadKycImage(2)
        }

internal fun AddRegularVisitorViewModel.ensureAadhaarFront() {
                // Keeps only the text after the last '?': "x?y?z" gives "z", and text without '?'
                // is kept whole.
                _existingVisitorRequest.value =
                    _existingVisitorRequest.value?.copy(aadhaarFront = _visitor.value?.aadhaarFront?.substringAfterLast('?'))
                _uploadStatus.value = _uploadStatus.value?.copy(aadhaarFrontUploaded = true)
            }

/**
 * Calls uploadKycImage with argument 3, the same call uploadLocalAadhaarBack makes.
 */
internal fun AddRegularVisitorViewModel.uploadAadhaarBack() {
                uploadKycImage(3)
            }

internal fun AddRegularVisitorViewModel.ensureAadhaarBack() {
                        // A null visitor or aadhaarBack stores null here, and a null request stays
                        // null.
                        _existingVisitorRequest.value =
                            _existingVisitorRequest.value?.copy(aadhaarBack = _visitor.value?.aadhaarBack?.substringAfterLast('?'))
                        _uploadStatus.value = _uploadStatus.value?.copy(aadhaarBackUploaded = true)
                    }

internal fun AddRegularVisitorViewModel.uploadUserImage() {
            // Uploads only when the visitor and imageUrlLocal are both non-null. Otherwise no
            // upload starts and no callback is created.
            _visitor.value?.let { visitor ->
                visitor.imageUrlLocal?.let { filePath ->
                    val fileUri = Uri.parse(filePath)
                    awsUploader.upload(
                        fileUri,
                        "user",
                        UploadUserImageCallback()
                    )
                }
            }
        }

/**
 * Repeats uploadAadhaarFront's call. Each run starts its own uploadKycImage(2).
 */
internal fun AddRegularVisitorViewModel.uploadLocalAadhaarFront() {
                        uploadKycImage(2)
                    }

/**
 * Repeats uploadAadhaarBack's call. Each run starts its own uploadKycImage(3).
 */
internal fun AddRegularVisitorViewModel.uploadLocalAadhaarBack() {
                            uploadKycImage(3)
                        }
