/*
 * Passes a required Visitor to the toRegularVisitorDetailsEdit destination under the key
 * "visitor". Equality and hashing depend on that visitor alone.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class ToRegularVisitorDetailsEditDirections(
  public val visitor: Visitor
) : NavDirections {
  public override val actionId: Int = R.id.toRegularVisitorDetailsEdit

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried before Serializable. The visitor is non-null, so the cast has no
      // nullable form.
      if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
        result.putParcelable("visitor", this.visitor as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
        result.putSerializable("visitor", this.visitor as Serializable)
      } else {
        // Unlike an empty Bundle, a Visitor type that is neither Parcelable nor Serializable makes
        // building the arguments throw, so a navigation that reads them fails immediately.
        throw UnsupportedOperationException(Visitor::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
      "ToRegularVisitorDetailsEditFragment(visitor=$visitor)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToRegularVisitorDetailsEditDirections) return false
    if (this.visitor != other.visitor) return false
    return true
  }

  /**
   * The visitor is never null, so its hash is used directly with no fallback value.
   */
  public override fun hashCode(): Int = visitor.hashCode()
}
