/*
 * Builds the navigation action to the resident-details destination, with an optional Visitor
 * stored under the residentDetails key. The no-argument constructor passes null.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

public class NavigateToResidentDetailsDirections(
  public val residentDetails: Visitor?,
) : NavDirections {
  public constructor() : this(null)

  public override val arguments: Bundle get() {
    val result = Bundle()
    // The Visitor class decides whether the value is written as a Parcelable or a Serializable,
    // not the instance. If the class is neither, the bundle has no residentDetails key.
    if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
      result.putParcelable("residentDetails", this.residentDetails)
    } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
      result.putSerializable("residentDetails", this.residentDetails as Serializable?)
    }
    return result
  }

  public override val actionId: Int get() = R.id.navigateToResidentDetailsFragment

  public override fun toString(): String =
      "NavigateToResidentDetailsFragment(residentDetails=$residentDetails)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToResidentDetailsDirections) return false
    if (this.residentDetails != other.residentDetails) return false
    return true
  }

  /**
   * A null residentDetails hashes to 0.
   */
  public override fun hashCode(): Int {
    var result = residentDetails?.hashCode() ?: 0
    return result
  }
}
