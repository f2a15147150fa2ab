/*
 * Navigation action from the visitor list to visitor check-out, carrying one optional
 * VisitorDetails under the "visitorData" key. equals and hashCode depend only on that value, so
 * two instances holding equal data count as the same directions.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.VisitorDetails
import com.lanravik.sentinel.R
import java.io.Serializable

class VisitorCheckOutDirections(
  val visitorData: VisitorDetails? = null
) : NavDirections {
  override val actionId: Int = R.id.actionVisitorListFragment_to_visitorCheckOutFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The bundle type is chosen by a runtime reflection check. If VisitorDetails is neither
      // Parcelable nor Serializable, the key is omitted from the bundle.
      if (Parcelable::class.java.isAssignableFrom(VisitorDetails::class.java)) {
        result.putParcelable("visitorData", this.visitorData as Parcelable?)
      }
      else if (Serializable::class.java.isAssignableFrom(VisitorDetails::class.java)) {
        result.putSerializable("visitorData", this.visitorData as Serializable?)
      }
      return result
    }

  override fun toString(): String =
      "ActionVisitorListFragmentToVisitorCheckOutFragment(visitorData=${this.visitorData})"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VisitorCheckOutDirections) return false

    if (visitorData != other.visitorData) return false

    return true
  }

  /**
   * A null visitorData hashes to 0.
   */
  override fun hashCode(): Int = visitorData?.hashCode() ?: 0
}
