/*
 * Navigation action to the select-ecommerce-provider screen that carries an optional Visitor under
 * "visitorData". The arguments getter creates a new Bundle per call and stores the visitor with
 * the put method that matches Visitor's type. equals and hashCode compare nothing but the visitor.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class NavigateToSelectEcommerceProviderDirections(val visitorData: Visitor? = null) : NavDirections {
  override val actionId: Int = R.id.navigate_to_select_ecommerce_provider_fragment

  override val arguments: Bundle
    get() {
        val result = Bundle()
        // The Parcelable branch wins when both interfaces apply. When neither applies, the
        // returned Bundle has no entry.
        if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
            result.putParcelable("visitorData", this.visitorData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
            result.putSerializable("visitorData", this.visitorData as Serializable?)
        }
        return result
    }

  override fun toString(): String =
      "NavigateToSelectEcommerceProviderFragment(visitorData=$visitorData)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToSelectEcommerceProviderDirections) return false

    return visitorData == other.visitorData
  }

  /**
   * Evaluates to 0 for a null visitor.
   */
  override fun hashCode(): Int = visitorData.hashCode()
}
