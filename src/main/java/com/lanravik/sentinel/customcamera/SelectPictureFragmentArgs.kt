package com.lanravik.sentinel.customcamera

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the picture screen: the captured file's path (required) and an optional title.
 */
data class SelectPictureFragmentArgs(
    val photoFile: String,
    val title: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectPictureFragmentArgs {
            bundle.classLoader = SelectPictureFragmentArgs::class.java.classLoader
            // photoFile is required: a missing or null value throws instead of returning a partial
            // result.
            val __photoFile : String?
            if (bundle.containsKey("photoFile")) {
                __photoFile = bundle.getString("photoFile")
                if (__photoFile == null) {
                    throw IllegalArgumentException("Argument \"photoFile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoFile\" is missing and does not have an android:defaultValue")
            }
            val __title : String? = if (bundle.containsKey("title")) bundle.getString("title") else null
            return SelectPictureFragmentArgs(__photoFile, __title)
        }
    }
}
