/*
 * Exposes the patrol route screen's navigation actions only through the companion's factories,
 * since the private constructor keeps the class from being instantiated. The scanner and search
 * actions carry no arguments, while nav2Signature wraps its three values in a data class whose
 * equality covers all of them and whose bundle is built anew on each read.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R
import java.io.Serializable
import java.util.Date

/**
 * Navigation actions of the patrol route screen: the checkpoint QR scanner, the search screen and
 * the signature screen that ends a patrol.
 */
class PatrolRouteFragmentDirections private constructor() {
    private data class Nav2Signature(
        val siteId: String,
        val startTime: Date,
        val endTime: String
    ) : NavDirections {
        override val actionId: Int = R.id.nav2Signature

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("siteId", this.siteId)
                // Date implements Serializable, so this cast always succeeds; the end time, by
                // contrast, travels as a plain string.
                result.putSerializable("startTime", this.startTime as Serializable)
                result.putString("endTime", this.endTime)
                return result
            }
    }

    companion object {
        fun actionToScanner(): NavDirections = ActionOnlyNavDirections(R.id.toCustomQrFragment)

        fun actionToSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToSearchFragment)

        fun nav2Signature(siteId: String, startTime: Date, endTime: String): NavDirections =
            Nav2Signature(siteId, startTime, endTime)
    }
}
