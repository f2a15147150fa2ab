/*
 * Rebuilds the select block screen's optional visitor argument from a navigation bundle; an absent
 * visitorData key gives null.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.Visitor
import java.io.Serializable

data class SelectBlockFragmentArgs(
    val visitorData: Visitor? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectBlockFragmentArgs {
            // This is set first so parcelled Visitor data resolves with this app's classes.
            bundle.classLoader = SelectBlockFragmentArgs::class.java.classLoader
            val __visitorData : Visitor?
            if (bundle.containsKey("visitorData")) {
                // A present key throws if Visitor is neither Parcelable nor Serializable, and a
                // value of the wrong class fails the cast.
                if (Parcelable::class.java.isAssignableFrom(Visitor::class.java) || Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
                    __visitorData = bundle.get("visitorData") as Visitor?
                } else {
                    throw UnsupportedOperationException(Visitor::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __visitorData = null
            }
            return SelectBlockFragmentArgs(__visitorData)
        }
    }
}
