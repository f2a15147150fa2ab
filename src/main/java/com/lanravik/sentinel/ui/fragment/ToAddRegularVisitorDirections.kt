/*
 * Navigation action to the add-regular-visitor screen that carries an optional Visitor under the
 * "addRegularVisitorState" key. Each access to arguments builds a fresh Bundle with the put call
 * that matches Visitor's type. equals and hashCode compare only addRegularVisitorState, so equal
 * states give equal actions.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import java.io.Serializable

class ToAddRegularVisitorDirections(val addRegularVisitorState: Visitor? = null) : NavDirections {
  override val actionId: Int = R.id.to_add_regular_visitor_fragment_2

  override val arguments: Bundle
    get() {
        val result = Bundle()
        // Parcelable takes priority. If Visitor implements neither interface, the state is
        // silently left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(Visitor::class.java)) {
            result.putParcelable("addRegularVisitorState",
                    this.addRegularVisitorState as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
            result.putSerializable("addRegularVisitorState",
                    this.addRegularVisitorState as Serializable?)
        }
        return result
    }

  override fun toString(): String =
      "ToAddRegularVisitorFragment2(addRegularVisitorState=$addRegularVisitorState)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToAddRegularVisitorDirections) return false

    return addRegularVisitorState == other.addRegularVisitorState
  }

  /**
   * A null state hashes to 0.
   */
  override fun hashCode(): Int = addRegularVisitorState.hashCode()
}
