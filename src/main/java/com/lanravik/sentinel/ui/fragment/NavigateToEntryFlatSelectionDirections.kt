/*
 * Describes a navigation action to the entry-with-flat-selection screen that carries an optional
 * Visitor. Each read of arguments builds a new Bundle under "visitorData", using putParcelable or
 * putSerializable depending on which interface Visitor implements. equals and hashCode look only
 * at visitorData, so two actions with equal visitors are interchangeable.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class NavigateToEntryFlatSelectionDirections(val visitorData: Visitor? = null) : NavDirections {
  override val actionId: Int = R.id.navigate_to_entry_with_flat_selection_fragment

  override val arguments: Bundle
    get() {
        val result = Bundle()
        // Parcelable is tested first. If Visitor implements neither interface, an empty Bundle is
        // returned and the visitor is dropped.
        if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
            result.putParcelable("visitorData", this.visitorData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
            result.putSerializable("visitorData", this.visitorData as Serializable?)
        }
        return result
    }

  override fun toString(): String =
      "NavigateToEntryWithFlatSelectionFragment(visitorData=$visitorData)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToEntryFlatSelectionDirections) return false

    return visitorData == other.visitorData
  }

  /**
   * A null visitor hashes to 0 through Kotlin's nullable hashCode.
   */
  override fun hashCode(): Int = visitorData.hashCode()
}
