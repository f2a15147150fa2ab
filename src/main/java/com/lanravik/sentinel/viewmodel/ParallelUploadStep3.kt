package com.lanravik.sentinel.viewmodel

internal fun AddRegularVisitorViewModel.parallelUploadStep3() {
                // Keeps only the text after the last '?': "x?y?z" gives "z", and text without '?'
                // is kept whole.
                _existingVisitorRequest.value =
                    _existingVisitorRequest.value?.copy(aadhaarFront = _visitor.value?.aadhaarFront?.substringAfterLast('?'))
                _uploadStatus.value = _uploadStatus.value?.copy(aadhaarFrontUploaded = true)
            }
