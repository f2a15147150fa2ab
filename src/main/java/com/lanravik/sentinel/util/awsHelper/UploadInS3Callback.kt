/*
 * Ignores any upload state passed to it; invoking it has no effect.
 */
package com.lanravik.sentinel.util.awsHelper

internal object UploadInS3Callback : (UploadState) -> Unit {
    override fun invoke(result: UploadState) {}
}
