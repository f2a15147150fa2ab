/*
 * Navigation action that passes an optional Visitor to the to_visitorInformationChangeFragment
 * destination. Each read of arguments builds a new Bundle with the visitor under "visitorData".
 * Two instances are equal when their visitors are equal.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class ToVisitorInformationChangeDirections(
    val visitorData: Visitor? = null,
) : NavDirections {
  override val arguments: Bundle get() {
    val result = Bundle()
    // The branch is chosen from the Visitor class rather than the value, so a null visitor is
    // still written under the key.
    if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
      result.putParcelable("visitorData", this.visitorData)
    } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
      result.putSerializable("visitorData", this.visitorData as Serializable?)
    }
    return result
  }

  override val actionId: Int = R.id.to_visitorInformationChangeFragment

  override fun toString(): String {
    return "ToVisitorInformationChangeFragment(visitorData=$visitorData)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A subclass instance fails this check, because the exact runtime classes must match.
    if (other?.javaClass != javaClass) return false

    other as ToVisitorInformationChangeDirections

    if (visitorData != other.visitorData) return false

    return true
  }

  override fun hashCode(): Int {
    // A null visitor hashes to 0.
    var result = visitorData?.hashCode() ?: 0
    return result
  }
}
