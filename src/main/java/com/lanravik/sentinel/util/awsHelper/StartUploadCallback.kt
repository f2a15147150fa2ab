/*
 * Discards every upload state it receives, doing nothing when invoked.
 */
package com.lanravik.sentinel.util.awsHelper

internal object StartUploadCallback : (UploadState) -> Unit {
    override fun invoke(state: UploadState) {

    }
}
