/*
 * Navigation action to navigate_to_visitorSearchFragment carrying one optional entryFlag string;
 * equality and hashing compare only that flag.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R

class NavigateToVisitorSearchDirections(
    val entryFlag: String? = null,
) : NavDirections {
  override val arguments: Bundle get() {
    val result = Bundle()
    // The key is written even when entryFlag is null, so the receiving side finds the key present
    // with a null value.
    result.putString("entryFlag", this.entryFlag)
    return result
  }

  override val actionId: Int = R.id.navigate_to_visitorSearchFragment

  override fun toString(): String {
    return "NavigateToVisitorSearch(entryFlag=$entryFlag)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as NavigateToVisitorSearchDirections

    if (entryFlag != other.entryFlag) return false

    return true
  }

  override fun hashCode(): Int {
    var result = entryFlag?.hashCode() ?: 0
    return result
  }
}
