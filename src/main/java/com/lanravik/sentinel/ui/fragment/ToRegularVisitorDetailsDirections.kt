/*
 * Describes the navigation action to the regular visitor details screen, carrying a required Rows
 * value in its argument bundle under the key data.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Rows
import java.io.Serializable
import com.lanravik.sentinel.R

data class ToRegularVisitorDetailsDirections(
    val data: Rows
) : NavDirections {
    override val actionId: Int = R.id.toRegularVisitorDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Unlike the optional visitor directions, a Rows class that is neither Parcelable nor
            // Serializable throws here instead of leaving the key out.
            if (Parcelable::class.java.isAssignableFrom(Rows::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Rows::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(Rows::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ToRegularVisitorDetailsFragment(data=$data)"
}
