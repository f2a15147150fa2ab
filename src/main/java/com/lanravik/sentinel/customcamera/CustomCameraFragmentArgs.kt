package com.lanravik.sentinel.customcamera

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the camera screen: whether it opens on the front camera (false when absent).
 */
data class CustomCameraFragmentArgs(
    val isFrontCamera: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomCameraFragmentArgs {
            bundle.classLoader = CustomCameraFragmentArgs::class.java.classLoader
            val __isFrontCamera : Boolean =
                if (bundle.containsKey("isFrontCamera")) bundle.getBoolean("isFrontCamera") else false
            return CustomCameraFragmentArgs(__isFrontCamera)
        }
    }
}
