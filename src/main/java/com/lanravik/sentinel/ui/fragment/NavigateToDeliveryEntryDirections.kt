/*
 * Navigation action that carries an optional Visitor to the
 * navigate_to_deliveryEntryWithFlatSelectionFragment destination. Its arguments Bundle is rebuilt
 * on every read, with the visitor stored under "visitorData". Equality and hashing use only that
 * visitor.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class NavigateToDeliveryEntryDirections(
    val visitorData: Visitor? = null,
) : NavDirections {
  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is preferred when Visitor implements it; if Visitor implemented neither
    // interface, the Bundle would come back without the key.
    if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
      result.putParcelable("visitorData", this.visitorData)
    } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
      result.putSerializable("visitorData", this.visitorData as Serializable?)
    }
    return result
  }

  override val actionId: Int = R.id.navigate_to_deliveryEntryWithFlatSelectionFragment

  override fun toString(): String {
    return "NavigateToDeliveryEntryWithFlatSelectionFragment(visitorData=$visitorData)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing javaClass means an instance of a subclass never equals an instance of this class.
    if (other?.javaClass != javaClass) return false

    other as NavigateToDeliveryEntryDirections

    if (visitorData != other.visitorData) return false

    return true
  }

  override fun hashCode(): Int {
    // A null visitor hashes to 0.
    var result = visitorData?.hashCode() ?: 0
    return result
  }
}
