/*
 * Forwards each UploadState to onUploadResult with code 2, the Aadhaar front's number in
 * uploadKycImage.
 */
package com.lanravik.sentinel.viewmodel

import com.lanravik.sentinel.util.awsHelper.UploadState

private class UploadAadhaarFrontCallback(
    private val model: AddRegularVisitorViewModel
) : (UploadState) -> Unit {
    override fun invoke(awsState: UploadState) = model.onUploadResult(awsState, 2)
}
