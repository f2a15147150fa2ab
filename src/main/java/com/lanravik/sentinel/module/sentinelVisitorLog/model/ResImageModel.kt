/*
 * Serializable holder for an image Uri, which stays null unless it is set by the second
 * constructor or by assigning the property.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.model

import android.net.Uri

import java.io.Serializable

class ResImageModel : Serializable {
    var imagePath: Uri? = null

    constructor() : super()
    constructor(imagePath: Uri) {
        this.imagePath = imagePath
    }
}
