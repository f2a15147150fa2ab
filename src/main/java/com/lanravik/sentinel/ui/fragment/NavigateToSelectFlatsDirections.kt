/*
 * Represents the navigation action to the flat-selection destination, passing an optional Visitor
 * as visitorData. The equals, hashCode and toString methods all depend on that one value.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

public class NavigateToSelectFlatsDirections(
  public val visitorData: Visitor?,
) : NavDirections {
  public constructor() : this(null)

  public override val arguments: Bundle get() {
    val result = Bundle()
    // A null visitorData is still written under the key when Visitor is Parcelable or
    // Serializable, so the receiver finds the key present with a null value.
    if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
      result.putParcelable("visitorData", this.visitorData)
    } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
      result.putSerializable("visitorData", this.visitorData as Serializable?)
    }
    return result
  }

  public override val actionId: Int get() = R.id.navigateToSelectFlatsFragment

  public override fun toString(): String =
      "NavigateToSelectFlatsFragment(visitorData=$visitorData)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToSelectFlatsDirections) return false
    if (this.visitorData != other.visitorData) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = visitorData?.hashCode() ?: 0
    return result
  }
}
