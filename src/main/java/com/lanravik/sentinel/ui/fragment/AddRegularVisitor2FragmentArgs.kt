/*
 * Holds the one optional Visitor argument for a navigation destination and rebuilds it from an
 * incoming Bundle through fromBundle. Equality and hashing depend only on that visitor, so two
 * instances holding equal visitors, or both holding none, compare equal. A Bundle without the
 * "addRegularVisitorState" key produces an instance whose visitor is null.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.Visitor
import java.io.Serializable

class AddRegularVisitor2FragmentArgs(
    val addRegularVisitorState: Visitor? = null,
) : NavArgs {

  override fun toString(): String {
    return "AddRegularVisitor2FragmentArgs(addRegularVisitorState=$addRegularVisitorState)"
  }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      
      other as AddRegularVisitor2FragmentArgs

      if (this.addRegularVisitorState != other.addRegularVisitorState) return false

      return true
    }


    override fun hashCode(): Int {
      // A null visitor hashes to 0, matching the case where equals treats two null visitors as
      // equal.
      var result = addRegularVisitorState?.hashCode() ?: 0
      return result
    }



  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddRegularVisitor2FragmentArgs {
      // The class loader is set before reading so that unparcelling the stored Visitor can resolve
      // its class.
      bundle.setClassLoader(AddRegularVisitor2FragmentArgs::class.java.classLoader)
      val __addRegularVisitorState : Visitor?
      if (bundle.containsKey("addRegularVisitorState")) {
        // This tests the Visitor class itself, not the stored value, so the outcome is the same
        // for every Bundle that has the key.
        if (Parcelable::class.java.isAssignableFrom(Visitor::class.java) ||
            Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
          // A key that is present but holds null also yields a null visitor here.
          __addRegularVisitorState = bundle.get("addRegularVisitorState") as Visitor?
        } else {
          throw UnsupportedOperationException(Visitor::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __addRegularVisitorState = null
      }
      return AddRegularVisitor2FragmentArgs(__addRegularVisitorState)
    }
  }
}
