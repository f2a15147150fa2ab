/*
 * Describes navigation to the visitor information change screen, carrying an optional Visitor that
 * arguments stores as a Parcelable or, failing that, as a Serializable in a new Bundle.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class NavigateToVisitorInformationChangeFragment(
    public val visitorData: Visitor? = null
) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_visitorInformationChangeFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a Visitor implementing both is sent as a Parcelable.
            // If it implements neither, the Bundle stays empty and
            // VisitorInformationChangeFragmentArgs.fromBundle finds no key and uses null.
            if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
                result.putParcelable("visitorData", this.visitorData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
                result.putSerializable("visitorData", this.visitorData as Serializable?)
            }
            return result
        }

    public override fun toString(): String =
        "NavigateToVisitorInformationChangeFragment(visitorData=$visitorData)"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as NavigateToVisitorInformationChangeFragment

        if (visitorData != other.visitorData) return false

        return true
    }

    /**
     * A null visitor hashes to 0.
     */
    public override fun hashCode(): Int = visitorData.hashCode()
}
