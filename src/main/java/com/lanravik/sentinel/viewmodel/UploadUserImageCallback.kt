/*
 * Forwards each UploadState to onUploadResult with code 1, setting the user image apart from
 * Aadhaar codes 2 and 3.
 */
package com.lanravik.sentinel.viewmodel

import com.lanravik.sentinel.util.awsHelper.UploadState

private class UploadUserImageCallback(
    private val model: AddRegularVisitorViewModel
) : (UploadState) -> Unit {
    override fun invoke(awsState: UploadState) = model.onUploadResult(awsState, 1)
}
