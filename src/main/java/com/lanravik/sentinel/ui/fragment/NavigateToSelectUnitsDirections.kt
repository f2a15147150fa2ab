/*
 * Describes navigation to the select units destination with an optional Visitor and a tab
 * position. A new Bundle is built each time arguments is read.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import java.io.Serializable
import com.lanravik.sentinel.R

data class NavigateToSelectUnitsDirections(
    val visitorData: Visitor? = null, val tabPosition: Int = 0
) : NavDirections {
    override val actionId: Int = R.id.navigate_to_selectUnitsFragment
    override val arguments: Bundle get() = Bundle().apply {
        when {
            // Parcelable is tried first, so a Visitor that is both types goes in as Parcelable. If
            // Visitor is neither type, no "visitorData" key is written.
            Parcelable::class.java.isAssignableFrom(Visitor::class.java) -> putParcelable("visitorData", visitorData as Parcelable?)
            Serializable::class.java.isAssignableFrom(Visitor::class.java) -> putSerializable("visitorData", visitorData as Serializable?)
        }
        // tabPosition is always written, and it is 0 unless given.
        putInt("tabPosition", tabPosition)
    }
    override fun toString(): String = "NavigateToSelectUnitsFragment(visitorData=$visitorData, tabPosition=$tabPosition)"
}
