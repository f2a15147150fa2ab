package com.lanravik.sentinel.viewmodel

internal fun AddRegularVisitorViewModel.parallelUploadStep1() {
        // A null status is left null, so this flag is not recorded.
        _uploadStatus.value = _uploadStatus.value?.copy(imageUploaded = true)
    }
