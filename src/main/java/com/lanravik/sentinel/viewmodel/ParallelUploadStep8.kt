package com.lanravik.sentinel.viewmodel

/**
 * Repeats step 4's call. Each run starts its own uploadKycImage(3).
 */
internal fun AddRegularVisitorViewModel.parallelUploadStep8() {
                            uploadKycImage(3)
                        }
