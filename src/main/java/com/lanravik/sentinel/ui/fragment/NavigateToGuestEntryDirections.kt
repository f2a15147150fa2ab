/*
 * Describes a navigation action to the guest entry destination that carries an optional Guest
 * under the "guestData" key. Each read of arguments builds a fresh Bundle, and equality and hash
 * depend only on guestData.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Guest
import com.lanravik.sentinel.R
import java.io.Serializable

class NavigateToGuestEntryDirections(
  val guestData: Guest? = null
) : NavDirections {
  override val actionId: Int = R.id.navigate_to_guestEntry_fragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The put method is chosen from Guest's runtime type. If Guest is neither Parcelable nor
      // Serializable, the Bundle stays empty.
      if (Parcelable::class.java.isAssignableFrom(Guest::class.java)) {
        result.putParcelable("guestData", this.guestData)
      } else if (Serializable::class.java.isAssignableFrom(Guest::class.java)) {
        result.putSerializable("guestData", this.guestData as Serializable?)
      }
      return result
    }

  override fun toString(): String =
      "NavigateToGuestEntryFragment(guestData=$guestData)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToGuestEntryDirections) return false
    if (this.guestData != other.guestData) return false
    return true
  }

  /**
   * A null guestData hashes to 0, which stays consistent with equals treating two null guests as
   * equal.
   */
  override fun hashCode(): Int = this.guestData?.hashCode() ?: 0}
