package com.lanravik.sentinel.viewmodel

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
