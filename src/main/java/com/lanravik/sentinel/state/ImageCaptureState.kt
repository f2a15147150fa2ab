/*
 * Holds a server image URL and a local image Uri, each null until set.
 */
package com.lanravik.sentinel.state

import android.net.Uri

data class ImageCaptureState(
    val imageUrlFromServer: String? = null,
    val imageUriLocal: Uri? = null
) : UiState
