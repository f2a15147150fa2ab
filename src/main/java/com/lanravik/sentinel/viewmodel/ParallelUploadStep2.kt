package com.lanravik.sentinel.viewmodel

/**
 * Calls uploadKycImage with argument 2, the same call step 7 makes.
 */
internal fun AddRegularVisitorViewModel.parallelUploadStep2() {
            uploadKycImage(2)
        }
