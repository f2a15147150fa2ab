/*
 * Navigation action to the regular visitor check-out screen, carrying three optional arguments.
 * The arguments getter packs them into a Bundle under fixed keys, which the destination must read
 * by the same names. equals and hashCode compare all three fields, so two instances with equal
 * data count as the same directions.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.network.model.VisitorLog
import com.lanravik.sentinel.R
import java.io.Serializable

class RegularVisitorCheckOutDirections(
  val visitorData: RegularVisitorRow? = null,
  val fromWhere: String? = null,
  val visitorLogData: VisitorLog? = null
) : NavDirections {
  override val actionId: Int = R.id.navigate_to_regular_visitor_check_out_fragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Whether RegularVisitorRow is Parcelable or Serializable is checked by reflection at
      // runtime. If it is neither, the "visitorData" key is left out of the bundle rather than
      // stored as null.
      if (Parcelable::class.java.isAssignableFrom(RegularVisitorRow::class.java)) {
        result.putParcelable("visitorData", this.visitorData as Parcelable?)
      }
      else if (Serializable::class.java.isAssignableFrom(RegularVisitorRow::class.java)) {
        result.putSerializable("visitorData", this.visitorData as Serializable?)
      }
      // fromWhere is always written, even when it is null.
      result.putString("fromWhere", this.fromWhere)
      // The same runtime type check as above applies to VisitorLog under the "visitorLogData" key.
      if (Parcelable::class.java.isAssignableFrom(VisitorLog::class.java)) {
        result.putParcelable("visitorLogData", this.visitorLogData as Parcelable?)
      }
      else if (Serializable::class.java.isAssignableFrom(VisitorLog::class.java)) {
        result.putSerializable("visitorLogData", this.visitorLogData as Serializable?)
      }
      return result
    }

  override fun toString(): String =
      "NavigateToRegularVisitorCheckOutFragment(visitorData=${this.visitorData}" +
      ", fromWhere=${this.fromWhere}, visitorLogData=${this.visitorLogData})"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RegularVisitorCheckOutDirections) return false

    if (visitorData != other.visitorData) return false
    if (fromWhere != other.fromWhere) return false
    if (visitorLogData != other.visitorLogData) return false

    return true
  }

  override fun hashCode(): Int {
    // Each null field contributes 0, and each step multiplies by 31 before adding the next hash;
    // with all three fields null the result is 0.
    var result = visitorData?.hashCode() ?: 0
    result = 31 * result + (fromWhere?.hashCode() ?: 0)
    result = 31 * result + (visitorLogData?.hashCode() ?: 0)
    return result
  }
}
