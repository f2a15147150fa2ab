/*
 * Describes navigation to the e-commerce provider selection screen. It packs an optional visitor
 * into the argument Bundle under visitorData; equality and hashing depend only on that visitor.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class VisitorNavDirections(
  public val visitorData: Visitor? = null,
) : NavDirections {
  public override val actionId: Int = R.id.action_navigateToSelectEcommerceProviderFragment

  public override val arguments: Bundle
    get() {
      // A new Bundle is built each time arguments is read.
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both is stored as
      // Parcelable. A null visitorData is still written under the key.
      if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
        result.putParcelable("visitorData", this.visitorData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
        result.putSerializable("visitorData", this.visitorData as Serializable?)
      }
      // If Visitor matched neither check, no key is written and an empty bundle is returned.
      return result
    }

  public override fun toString(): String =
      "NavigateToSelectEcommerceProviderFragment(visitorData=$visitorData)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VisitorNavDirections) return false
    if (visitorData != other.visitorData) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = visitorData?.hashCode() ?: 0
    return result
  }
}
