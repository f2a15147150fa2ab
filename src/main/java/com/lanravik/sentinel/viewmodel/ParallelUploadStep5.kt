package com.lanravik.sentinel.viewmodel

internal fun AddRegularVisitorViewModel.parallelUploadStep5() {
                        // A null visitor or aadhaarBack stores null here, and a null request stays
                        // null.
                        _existingVisitorRequest.value =
                            _existingVisitorRequest.value?.copy(aadhaarBack = _visitor.value?.aadhaarBack?.substringAfterLast('?'))
                        _uploadStatus.value = _uploadStatus.value?.copy(aadhaarBackUploaded = true)
                    }
