package com.lanravik.sentinel.viewmodel

/**
 * Repeats step 2's call. Each run starts its own uploadKycImage(2).
 */
internal fun AddRegularVisitorViewModel.parallelUploadStep7() {
                        uploadKycImage(2)
                    }
