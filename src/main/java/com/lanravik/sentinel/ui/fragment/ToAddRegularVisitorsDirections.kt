/*
 * Describes the navigation to adding regular visitors and puts the phone number and token into the
 * arguments Bundle.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R

class ToAddRegularVisitorsDirections(val phoneNumber: String, val token: String) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("token", this.token)
        return result
    }

    override val actionId: Int get() = R.id.toAddRegularVisitorsFragment

    override fun toString(): String {
        return "ToAddRegularVisitorsFragment(phoneNumber=$phoneNumber, token=$token)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two instances are equal only when they have the exact same class and an equal phone
        // number and token.
        if (other == null || this::class != other::class) return false
        other as ToAddRegularVisitorsDirections
        if (phoneNumber != other.phoneNumber) return false
        if (token != other.token) return false
        return true
    }

    override fun hashCode(): Int {
        // Both fields are non-null, so no null check is needed: the hash is 31 times the phone
        // number's hash plus the token's hash.
        var result = phoneNumber.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }
}
