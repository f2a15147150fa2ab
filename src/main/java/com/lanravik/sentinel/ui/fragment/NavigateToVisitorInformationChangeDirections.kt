/*
 * Describes the navigation action to the visitor information change screen, packing the optional
 * visitor into its argument bundle under visitorData.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import java.io.Serializable
import com.lanravik.sentinel.R

data class NavigateToVisitorInformationChangeDirections(
    val visitorData: Visitor? = null
) : NavDirections {
    override val actionId: Int = R.id.navigate_to_visitorInformationChangeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Visitor is stored as Parcelable if it implements that interface, otherwise as
            // Serializable. If it is neither, the bundle comes back without the key; a null
            // visitor is stored as null.
            if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
                result.putParcelable("visitorData", this.visitorData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
                result.putSerializable("visitorData", this.visitorData as Serializable?)
            }
            return result
        }

    override fun toString(): String = "NavigateToVisitorInformationChangeFragment(visitorData=$visitorData)"
}
