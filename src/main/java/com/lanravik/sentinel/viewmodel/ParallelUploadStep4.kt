package com.lanravik.sentinel.viewmodel

/**
 * Calls uploadKycImage with argument 3, the same call step 8 makes.
 */
internal fun AddRegularVisitorViewModel.parallelUploadStep4() {
                uploadKycImage(3)
            }
