/*
 * Navigation directions to the regular visitor verification destination, carrying two optional
 * strings, fromDestination and regularVisitorId, as bundle arguments.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R

class ToVerifyRegularVisitorDirections(
    val fromDestination: String? = null,
    val regularVisitorId: String? = null
) : NavDirections {
    override val actionId: Int get() = R.id.to_verify_regular_visitor

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // Both keys are written even when null, so the receiving side finds each key present with
        // a null value.
        bundle.putString("fromDestination", this.fromDestination)
        bundle.putString("regularVisitorId", this.regularVisitorId)
        return bundle
    }

    override fun toString(): String {
        return "ToVerifyRegularVisitorFragment(fromDestination=$fromDestination, regularVisitorId=$regularVisitorId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToVerifyRegularVisitorDirections) return false
        if (fromDestination != other.fromDestination) return false
        if (regularVisitorId != other.regularVisitorId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both fields with a multiplier of 31 in Int arithmetic: if fromDestination
        // hashes to 2 and regularVisitorId is null, the result is 31 * 2 + 0 = 62.
        var result = fromDestination?.hashCode() ?: 0
        result = 31 * result + (regularVisitorId?.hashCode() ?: 0)
        return result
    }
}
