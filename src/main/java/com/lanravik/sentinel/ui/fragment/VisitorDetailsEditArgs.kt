/*
 * Reads the required visitor argument of the visitor details edit screen from a navigation Bundle.
 * Two instances are equal when their visitors are equal.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanravik.network.model.Visitor
import java.io.Serializable

class VisitorDetailsEditArgs(
  public val visitor: Visitor,
) : NavArgs {
  public override fun toString(): String = "RegularVisitorDetailsEditFragmentArgs(visitor=$visitor)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VisitorDetailsEditArgs) return false
    if (visitor != other.visitor) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = visitor.hashCode()
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VisitorDetailsEditArgs {
      // The class loader is set first so the stored visitor can be unmarshalled into the app's
      // class.
      bundle.classLoader = VisitorDetailsEditArgs::class.java.classLoader
      val __visitor : Visitor?
      if (bundle.containsKey("visitor")) {
        if (Parcelable::class.java.isAssignableFrom(Visitor::class.java) ||
            Serializable::class.java.isAssignableFrom(Visitor::class.java)) {
          __visitor = bundle.get("visitor") as Visitor?
        } else {
          throw UnsupportedOperationException(Visitor::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, because visitor is non-null in
        // the constructor.
        if (__visitor == null) {
          throw IllegalArgumentException("Argument \"visitor\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Unlike the optional resident vehicle args, a missing key is an error, since visitor has
        // no default.
        throw IllegalArgumentException("Required argument \"visitor\" is missing and does not have an android:defaultValue")
      }
      return VisitorDetailsEditArgs(__visitor)
    }
  }
}
