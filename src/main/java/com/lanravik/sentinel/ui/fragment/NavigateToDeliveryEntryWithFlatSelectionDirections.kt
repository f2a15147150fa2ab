/*
 * Describes the navigation action to the delivery-entry-with-flat-selection destination, carrying
 * an optional Visitor under the visitorData key. Two instances are equal when their Visitor values
 * are equal.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

public class NavigateToDeliveryEntryWithFlatSelectionDirections(
  public val visitorData: Visitor?,
) : NavDirections {
  public constructor() : this(null)

  public override val arguments: Bundle get() {
    val result = Bundle()
    // The Visitor class is checked at runtime: Parcelable is tried first and Serializable second,
    // and if the class is neither, the bundle stays empty.
    if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
      result.putParcelable("visitorData", this.visitorData)
    } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
      result.putSerializable("visitorData", this.visitorData as Serializable?)
    }
    return result
  }

  public override val actionId: Int get() = R.id.navigateToDeliveryEntryWithFlatSelectionFragment

  public override fun toString(): String =
      "NavigateToDeliveryEntryWithFlatSelectionFragment(visitorData=$visitorData)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToDeliveryEntryWithFlatSelectionDirections) return false
    if (this.visitorData != other.visitorData) return false
    return true
  }

  public override fun hashCode(): Int {
    // A null visitor hashes to 0, which matches equals, since equals treats two null visitors as
    // equal.
    var result = visitorData?.hashCode() ?: 0
    return result
  }
}
