/*
 * Describes a navigation action to the vehicle entry screen that carries one optional entryFlag
 * string, packed into a fresh Bundle each time arguments is read.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R

class NavigateToVehicleEntryScreen(
    public val entryFlag: String? = null
) : NavDirections {
    public override val actionId: Int = R.id.navigateToVehicleEntryScreen

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null flag is still stored under the key, so the destination sees the key present
            // with a null value.
            result.putString("entryFlag", this.entryFlag)
            return result
        }

    public override fun toString(): String =
        "NavigateToVehicleEntryScreen(entryFlag=$entryFlag)"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as NavigateToVehicleEntryScreen

        if (entryFlag != other.entryFlag) return false

        return true
    }

    /**
     * A null flag hashes to 0, so two null-flag instances are equal and share a hash.
     */
    public override fun hashCode(): Int = entryFlag.hashCode()
}
