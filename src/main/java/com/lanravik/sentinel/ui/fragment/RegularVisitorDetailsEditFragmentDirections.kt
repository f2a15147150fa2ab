package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R

/**
 * Navigation actions of the regular-visitor details edit screen: the three scan buttons open the
 * camera, each carrying the visitor as a JSON string under the key "visitor".
 */
class RegularVisitorDetailsEditFragmentDirections private constructor() {
    private data class ScanDirections(
        override val actionId: Int,
        val visitor: String
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("visitor", this.visitor)
                return result
            }
    }

    companion object {
        fun actionCheckInVisitorImageScan(visitor: String): NavDirections =
            ScanDirections(R.id.toCustomCameraFragment, visitor)

        fun actionCheckInVisitorIdScan(visitor: String): NavDirections =
            ScanDirections(R.id.action_to_scanIdentityFragment, visitor)

        fun actionCheckInVisitorPhotoScan(visitor: String): NavDirections =
            ScanDirections(R.id.action_photo, visitor)
    }
}
