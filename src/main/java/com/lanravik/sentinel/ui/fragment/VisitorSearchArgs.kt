/*
 * Carries the optional entryFlag string for the visitor search screen. fromBundle reads it from a
 * navigation Bundle and uses null when the key is absent.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class VisitorSearchArgs(val entryFlag: String? = null) : NavArgs {
    override fun toString(): String = "VisitorSearchFragmentArgs(entryFlag=$entryFlag)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VisitorSearchArgs {
            bundle.setClassLoader(VisitorSearchArgs::class.java.classLoader)
            val __entryFlag : String?
            if (bundle.containsKey("entryFlag")) {
                // A key that is present with a null value also gives null.
                __entryFlag = bundle.getString("entryFlag")
            } else {
                __entryFlag = null
            }
            return VisitorSearchArgs(__entryFlag)
        }
    }
}
