/*
 * Forwards each UploadState to onUploadResult with code 3, the Aadhaar back's number in
 * uploadKycImage.
 */
package com.lanravik.sentinel.viewmodel

import com.lanravik.sentinel.util.awsHelper.UploadState

private class UploadAadhaarBackCallback(
    private val model: AddRegularVisitorViewModel
) : (UploadState) -> Unit {
    override fun invoke(awsState: UploadState) = model.onUploadResult(awsState, 3)
}
