/*
 * Holds the optional visitor passed through navigation and rebuilds it from a Bundle, giving null
 * when the visitorData key is absent.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.Visitor
import java.io.Serializable

data class VisitorDataArgs(val visitor: Visitor? = null) : NavArgs {

    override fun toString(): String = "EntryWithFlatSelectionFragmentArgs(visitorData=$visitor)"

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VisitorDataArgs {
            bundle.setClassLoader(VisitorDataArgs::class.java.classLoader)
            val __visitorData: Visitor?
            if (bundle.containsKey("visitorData")) {
                // Visitor must be Parcelable or Serializable for the untyped bundle lookup;
                // otherwise reading throws UnsupportedOperationException even when the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(Visitor::class.java) || Serializable::class.java.isAssignableFrom(
                        Visitor::class.java
                    )
                ) {
                    // The untyped get is deprecated, which is why the suppression is there; a
                    // stored null yields a null visitor rather than an error.
                    __visitorData = bundle["visitorData"] as Visitor?
                } else {
                    throw UnsupportedOperationException(Visitor::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __visitorData = null
            }
            return VisitorDataArgs(__visitorData)
        }
    }
}
