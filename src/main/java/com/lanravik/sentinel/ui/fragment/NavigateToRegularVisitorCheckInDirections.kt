/*
 * Navigation action to the regular visitor check-in screen, carrying an optional verification code
 * and visitor row. A fresh arguments Bundle is built on every read, and null values are still
 * written under their keys.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.RegularVisitorRow
import java.io.Serializable
import com.lanravik.sentinel.R

data class NavigateToRegularVisitorCheckInDirections(
    val verificationCode: String? = null,
    val visitorData: RegularVisitorRow? = null
) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_regularVisitorCheckInFragment
    override fun toString(): String { return "NavigateToRegularVisitorCheckInFragment(verificationCode=$verificationCode, visitorData=$visitorData)" }
    override val arguments: Bundle get() { val it : Bundle = Bundle()
            it.putString("verificationCode", verificationCode)
            // RegularVisitorRow is stored as Parcelable if it implements that interface, otherwise
            // as Serializable. If it implements neither, the key is left out.
            if (Parcelable::class.java.isAssignableFrom(RegularVisitorRow::class.java)) {
        it.putParcelable("visitorData", visitorData)
    } else if (Serializable::class.java.isAssignableFrom(RegularVisitorRow::class.java)) {
        it.putSerializable("visitorData", visitorData as Serializable?)
    }
        return it }
}
