/*
 * Describes a navigation action to the add regular visitor destination that carries an optional
 * Visitor under "addRegularVisitorState". Each read of arguments builds a new Bundle, and equality
 * and hash use only that Visitor.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class ToAddRegularVisitorDirections2(
  val addRegularVisitorState: Visitor? = null
) : NavDirections {
  override val actionId: Int = R.id.to_addRegularVisitor_fragment2

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // If Visitor is neither Parcelable nor Serializable, nothing is put. A reader that requires
      // the key, such as SelectCategoryFragmentArgs.fromBundle, would then throw.
      if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
        result.putParcelable("addRegularVisitorState", this.addRegularVisitorState)
      } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
        result.putSerializable("addRegularVisitorState", this.addRegularVisitorState as
            Serializable?)
      }
      return result
    }

  override fun toString(): String =
      "ToAddRegularVisitorFragment2(addRegularVisitorState=$addRegularVisitorState)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToAddRegularVisitorDirections2) return false
    if (this.addRegularVisitorState != other.addRegularVisitorState) return false
    return true
  }

  override fun hashCode(): Int = this.addRegularVisitorState?.hashCode() ?: 0}
