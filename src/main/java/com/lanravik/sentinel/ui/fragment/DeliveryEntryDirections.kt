/*
 * Describes navigation to the delivery entry screen with flat selection, carrying an optional
 * visitor under "visitorData". The navigation controller reads actionId and arguments. Equality
 * and hashing rest only on the visitor, and a null visitor hashes to 0.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class DeliveryEntryDirections constructor(
  public val visitorData: Visitor? = null
) : NavDirections {
  override val actionId: Int get() =
      R.id.navigate_to_delivery_entry_with_flat_selection_fragment

  override val arguments: Bundle get() {
    val result = Bundle()
    // The Parcelable path wins over Serializable. A visitor type that implements neither leaves
    // the bundle empty.
    if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
      result.putParcelable("visitorData", this.visitorData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
      result.putSerializable("visitorData", this.visitorData as Serializable?)
    }
    return result
  }

  override fun toString(): String =
      "NavigateToDeliveryEntryWithFlatSelectionFragment(visitorData=$visitorData)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeliveryEntryDirections) return false
    if (visitorData != other.visitorData) return false
    return true
  }

  override fun hashCode(): Int = visitorData?.hashCode() ?: 0 
}
