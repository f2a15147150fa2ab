/*
 * Navigation action to the select-category screen that requires a non-null Visitor under
 * "addRegularVisitorState". The arguments getter builds a new Bundle on each call and writes the
 * visitor as Parcelable or Serializable. Unlike the optional variants, it throws rather than
 * returning an empty Bundle when neither interface applies. Equality and hashing use only the
 * visitor.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class ToSelectCategoryDirections(val addRegularVisitorState: Visitor) : NavDirections {
  override val actionId: Int = R.id.to_select_category_fragment

  override val arguments: Bundle
    get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
            result.putParcelable("addRegularVisitorState",
                    this.addRegularVisitorState as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
            result.putSerializable("addRegularVisitorState",
                    this.addRegularVisitorState as Serializable?)
        } else {
            // Thrown on each read of arguments if Visitor is neither Parcelable nor Serializable,
            // so the required argument is never dropped without notice.
            throw UnsupportedOperationException(Visitor::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

  override fun toString(): String =
      "ToSelectCategoryFragment(addRegularVisitorState=$addRegularVisitorState)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToSelectCategoryDirections) return false

    return addRegularVisitorState == other.addRegularVisitorState
  }

  /**
   * No null case here, because the property is non-nullable.
   */
  override fun hashCode(): Int = addRegularVisitorState.hashCode()
}
