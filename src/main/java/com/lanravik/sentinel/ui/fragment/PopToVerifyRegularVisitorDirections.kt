/*
 * Describes the navigation back to the verify regular visitor screen. Its two optional strings go
 * into the arguments Bundle and decide equality and hashing.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R

class PopToVerifyRegularVisitorDirections(
    val fromDestination: String? = null,
    val regularVisitorId: String? = null
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // Both keys are written even when their values are null, so the Bundle always contains
        // them.
        result.putString("fromDestination", this.fromDestination)
        result.putString("regularVisitorId", this.regularVisitorId)
        return result
    }

    /**
     * The action id that the navigation controller resolves.
     */
    override val actionId: Int get() = R.id.pop_to_verifyRegularVisitorFragment

    override fun toString(): String {
        return "PopToVerifyRegularVisitorFragment(fromDestination=$fromDestination, regularVisitorId=$regularVisitorId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as PopToVerifyRegularVisitorDirections
        if (fromDestination != other.fromDestination) return false
        if (regularVisitorId != other.regularVisitorId) return false
        return true
    }

    override fun hashCode(): Int {
        // With both fields null, the hash is 31 * 0 + 0 = 0.
        var result = fromDestination?.hashCode() ?: 0
        result = 31 * result + (regularVisitorId?.hashCode() ?: 0)
        return result
    }
}
