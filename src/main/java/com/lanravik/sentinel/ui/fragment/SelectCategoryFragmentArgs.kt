/*
 * Reads and holds the required Visitor argument. fromBundle sets the class loader, then checks
 * that the key exists, that Visitor is Parcelable or Serializable and that the value is non-null,
 * and it throws otherwise. Equality and hash follow the single field.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.Visitor
import java.io.Serializable

class SelectCategoryFragmentArgs(
  val addRegularVisitorState: Visitor
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectCategoryFragmentArgs {
      // The class loader must be set before get, so that the Bundle can unmarshal the Visitor
      // class.
      bundle.classLoader = SelectCategoryFragmentArgs::class.java.classLoader
      val __addRegularVisitorState : Visitor?
      if (bundle.containsKey("addRegularVisitorState")) {
        if (Parcelable::class.java.isAssignableFrom(Visitor::class.java) ||
            Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
          __addRegularVisitorState = bundle.get("addRegularVisitorState") as Visitor?
        } else {
          throw UnsupportedOperationException(Visitor::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // field is non-null.
        if (__addRegularVisitorState == null) {
          throw IllegalArgumentException("Argument \"addRegularVisitorState\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addRegularVisitorState\" is missing and does not have an android:defaultValue")
      }
      return SelectCategoryFragmentArgs(__addRegularVisitorState)
    }
  }

  override fun toString(): String =
      "SelectCategoryFragmentArgs(addRegularVisitorState=$addRegularVisitorState)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SelectCategoryFragmentArgs) return false
    if (this.addRegularVisitorState != other.addRegularVisitorState) return false
    return true
  }

  /**
   * Because the field is non-null, the hash needs no null fallback.
   */
  override fun hashCode(): Int = this.addRegularVisitorState.hashCode()
}
