/*
 * Navigation action to the guest search screen that carries an optional Guest under "guestData".
 * The arguments getter creates a fresh Bundle on each access and picks the put call from Guest's
 * type. Equality and hash code depend only on guestData.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Guest
import com.lanravik.sentinel.R
import java.io.Serializable

class NavigateToGuestSearchDirections(val guestData: Guest? = null) : NavDirections {
  override val actionId: Int = R.id.navigate_to_guest_search_fragment

  override val arguments: Bundle
    get() {
        val result = Bundle()
        // A type that implements both interfaces is written as Parcelable because this branch is
        // checked first. A type that implements neither leaves the Bundle empty.
        if (Parcelable::class.java.isAssignableFrom(Guest::class.java)) {
            result.putParcelable("guestData", this.guestData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Guest::class.java)) {
            result.putSerializable("guestData", this.guestData as Serializable?)
        }
        return result
    }

  override fun toString(): String = "NavigateToGuestSearchFragment(guestData=$guestData)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToGuestSearchDirections) return false

    return guestData == other.guestData
  }

  /**
   * Gives 0 when guestData is null.
   */
  override fun hashCode(): Int = guestData.hashCode()
}
