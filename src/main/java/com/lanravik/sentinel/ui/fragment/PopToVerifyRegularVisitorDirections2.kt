/*
 * Describes the pop back to the verify regular visitor destination. It carries fromDestination and
 * regularVisitorId as strings, and both keys are written into each new arguments Bundle, even when
 * they are null.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R

data class PopToVerifyRegularVisitorDirections2(
    val fromDestination: String? = null, val regularVisitorId: String? = null
) : NavDirections {
    override val actionId: Int = R.id.pop_to_verifyRegularVisitorFragment
    override val arguments: Bundle get() = Bundle().apply {
        putString("fromDestination", fromDestination)
        putString("regularVisitorId", regularVisitorId)
    }
    override fun toString(): String = "PopToVerifyRegularVisitorFragment(fromDestination=$fromDestination, regularVisitorId=$regularVisitorId)"
}
