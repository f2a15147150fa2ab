/*
 * Carries the navigation arguments for a patrol route screen and rebuilds them from a Bundle,
 * requiring both a routeId and a non-null frontImage.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class PatrolRouteArgs(val routeId: Int, val frontImage: String) : NavArgs {

    override fun toString(): String = "PatrolRouteFragmentArgs(routeId=$routeId, frontImage=$frontImage)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PatrolRouteArgs {
            // Sets the class loader before any read so that bundle values are unparcelled with
            // this app's classes.
            bundle.setClassLoader(PatrolRouteArgs::class.java.classLoader)
            val __routeId : Int
            // containsKey is checked because getInt returns 0 for an absent key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("routeId")) {
                __routeId = bundle.getInt("routeId")
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            val __frontImage : String?
            if (bundle.containsKey("frontImage")) {
                __frontImage = bundle.getString("frontImage")
                // A key that is present but holds null is also rejected, so frontImage is never
                // null in the result.
                if (__frontImage == null) {
                    throw IllegalArgumentException("Argument \"frontImage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"frontImage\" is missing and does not have an android:defaultValue")
            }
            return PatrolRouteArgs(__routeId, __frontImage)
        }
    }
}
