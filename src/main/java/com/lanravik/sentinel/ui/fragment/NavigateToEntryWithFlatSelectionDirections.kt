/*
 * Passes an optional Visitor to the navigateToEntryWithFlatSelection destination. The visitor goes
 * into the argument Bundle under the key "visitorData". Two instances count as equal when their
 * visitors are equal.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class NavigateToEntryWithFlatSelectionDirections(
  public val visitorData: Visitor? = null
) : NavDirections {
  public override val actionId: Int = R.id.navigateToEntryWithFlatSelection

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried before Serializable. If Visitor is neither, the Bundle is returned
      // empty with no error, and a null visitor is stored as null.
      if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
        result.putParcelable("visitorData", this.visitorData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
        result.putSerializable("visitorData", this.visitorData as Serializable?)
      }
      return result
    }

  public override fun toString(): String =
      "NavigateToEntryWithFlatSelectionFragment(visitorData=$visitorData)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToEntryWithFlatSelectionDirections) return false
    if (this.visitorData != other.visitorData) return false
    return true
  }

  /**
   * A null visitor hashes to 0, matching equals, which treats two null visitors as equal.
   */
  public override fun hashCode(): Int = visitorData?.hashCode() ?: 0
}
