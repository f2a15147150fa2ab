/*
 * Describes the navigation to the regular visitor check-out screen. It holds three optional
 * values, and arguments packs them into a Bundle under fixed keys. equals and hashCode compare by
 * those values, so two instances with the same data are equal.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.network.model.VisitorLog
import java.io.Serializable
import com.lanravik.sentinel.R

class NavigateToRegularVisitorCheckOutDirections(
    val visitorData: RegularVisitorRow? = null,
    val fromWhere: String? = null,
    val visitorLogData: VisitorLog? = null
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // Each model value is stored as Parcelable if its class implements Parcelable, otherwise
        // as Serializable. If its class implements neither, its key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(RegularVisitorRow::class.java)) {
            result.putParcelable("visitorData", this.visitorData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegularVisitorRow::class.java)) {
            result.putSerializable("visitorData", this.visitorData as Serializable?)
        }
        // fromWhere is always written, even when it is null.
        result.putString("fromWhere", this.fromWhere)
        if (Parcelable::class.java.isAssignableFrom(VisitorLog::class.java)) {
            result.putParcelable("visitorLogData", this.visitorLogData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VisitorLog::class.java)) {
            result.putSerializable("visitorLogData", this.visitorLogData as Serializable?)
        }
        return result
    }

    /**
     * The action id that the navigation controller resolves.
     */
    override val actionId: Int get() = R.id.navigate_to_regularVisitorCheckOutFragment

    override fun toString(): String {
        return "NavigateToRegularVisitorCheckOutFragment(visitorData=$visitorData, fromWhere=$fromWhere, visitorLogData=$visitorLogData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only instances of exactly this class can be equal; a subclass instance never is.
        if (other == null || this::class != other::class) return false
        other as NavigateToRegularVisitorCheckOutDirections
        if (visitorData != other.visitorData) return false
        if (fromWhere != other.fromWhere) return false
        if (visitorLogData != other.visitorLogData) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so with all three fields null the hash is 31 * (31 * 0 + 0) + 0
        // = 0.
        var result = visitorData?.hashCode() ?: 0
        result = 31 * result + (fromWhere?.hashCode() ?: 0)
        result = 31 * result + (visitorLogData?.hashCode() ?: 0)
        return result
    }
}
