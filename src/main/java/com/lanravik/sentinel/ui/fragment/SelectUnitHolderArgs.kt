/*
 * Carries the optional visitor and tab position for the unit holder selection screen, rebuilt from
 * a navigation Bundle where absent keys fall back to null and 0.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.Visitor
import java.io.Serializable

data class SelectUnitHolderArgs(
    val visitorData: Visitor? = null,
    val tabPosition: Int = 0
) : NavArgs {
    override fun toString(): String =
        "SelectUnitHolderFragmentArgs(visitorData=$visitorData, tabPosition=$tabPosition)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectUnitHolderArgs {
            bundle.setClassLoader(SelectUnitHolderArgs::class.java.classLoader)
            val __visitorData : Visitor?
            if (bundle.containsKey("visitorData")) {
                // Visitor must be Parcelable or Serializable, or UnsupportedOperationException is
                // thrown.
                if (Parcelable::class.java.isAssignableFrom(Visitor::class.java) ||
                    Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
                    // Unlike the required argument of the details screen, a stored null is
                    // accepted here.
                    __visitorData = bundle.get("visitorData") as Visitor?
                } else {
                    throw UnsupportedOperationException(Visitor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __visitorData = null
            }
            val __tabPosition : Int
            if (bundle.containsKey("tabPosition")) {
                // getInt returns 0 when the stored value is not an Int, the same as the default.
                __tabPosition = bundle.getInt("tabPosition")
            } else {
                __tabPosition = 0
            }
            return SelectUnitHolderArgs(__visitorData, __tabPosition)
        }
    }
}
