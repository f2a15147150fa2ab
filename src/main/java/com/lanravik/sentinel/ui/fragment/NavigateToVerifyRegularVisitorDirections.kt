/*
 * Describes a navigation action to the regular visitor verification destination that carries two
 * optional strings. Each read of arguments builds a fresh Bundle, and the keys are put even when
 * their values are null.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R

class NavigateToVerifyRegularVisitorDirections(
  val fromDestination: String? = null,
  val regularVisitorId: String? = null
) : NavDirections {
  override val actionId: Int = R.id.navigate_to_verify_regular_visitor

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("fromDestination", this.fromDestination)
      result.putString("regularVisitorId", this.regularVisitorId)
      return result
    }

  override fun toString(): String =
      "NavigateToVerifyRegularVisitorFragment(fromDestination=$fromDestination, regularVisitorId=$regularVisitorId)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToVerifyRegularVisitorDirections) return false
    if (this.fromDestination != other.fromDestination) return false
    if (this.regularVisitorId != other.regularVisitorId) return false
    return true
  }

  override fun hashCode(): Int {
    // The two hashes are combined as 31 * a + b, with null counted as 0. For example, two null
    // fields give 0, and equal field pairs always give equal hashes, which matches equals.
    var result = this.fromDestination?.hashCode() ?: 0
    result = 31 * result + (this.regularVisitorId?.hashCode() ?: 0)
    return result
  }
}
