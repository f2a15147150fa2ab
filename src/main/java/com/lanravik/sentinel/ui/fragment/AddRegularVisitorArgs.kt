/*
 * Turns a navigation Bundle back into the add-regular-visitor screen's arguments. fromBundle reads
 * the phoneNumber and token strings and throws IllegalArgumentException if either one is absent or
 * null, so the returned object always holds two non-null values.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the add-regular-visitor screen: the searched phone number and the OTP token, both
 * required (see ToAddRegularVisitorsDirections).
 */
data class AddRegularVisitorArgs(
    val phoneNumber: String,
    val token: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddRegularVisitorArgs {
            // The class loader is set before any value is read, so the bundle unpacks its contents
            // with this app's classes.
            bundle.classLoader = AddRegularVisitorArgs::class.java.classLoader
            val __phoneNumber : String? = if (bundle.containsKey("phoneNumber")) bundle.getString("phoneNumber") else null
            // A key that is present but holds null fails the same way as a missing key.
            if (__phoneNumber == null) {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing or null")
            }
            val __token : String? = if (bundle.containsKey("token")) bundle.getString("token") else null
            if (__token == null) {
                throw IllegalArgumentException("Required argument \"token\" is missing or null")
            }
            return AddRegularVisitorArgs(__phoneNumber, __token)
        }
    }
}
