/*
 * Describes navigation to the regular-visitor verification screen with two optional strings,
 * written into a new Bundle on every read of arguments and compared field by field.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R

class NavigateToVerifyRegularVisitorFragment(
    public val fromDestination: String? = null,
    public val regularVisitorId: String? = null
) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_verifyRegularVisitorFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Both keys are always written, even when null, so the receiver finds each key
            // present.
            result.putString("fromDestination", this.fromDestination)
            result.putString("regularVisitorId", this.regularVisitorId)
            return result
        }

    public override fun toString(): String =
        "NavigateToVerifyRegularVisitorFragment(fromDestination=$fromDestination, regularVisitorId=$regularVisitorId)"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as NavigateToVerifyRegularVisitorFragment

        if (fromDestination != other.fromDestination) return false
        if (regularVisitorId != other.regularVisitorId) return false

        return true
    }

    public override fun hashCode(): Int {
        // Combines the fields with the 31 multiplier: with both null the result is 31*0+0 = 0, and
        // with only regularVisitorId null it is 31 times the hash of fromDestination.
        var result = fromDestination.hashCode()
        result = 31 * result + regularVisitorId.hashCode()
        return result
    }
}
