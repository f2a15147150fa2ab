/*
 * Navigation action to to_patrolRouteFragment carrying a required routeId and frontImage, both
 * written into a new Bundle on each read.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R

class ToPatrolRouteDirections(
    val routeId: Int,
    val frontImage: String,
) : NavDirections {
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("routeId", this.routeId)
    result.putString("frontImage", this.frontImage)
    return result
  }

  override val actionId: Int = R.id.to_patrolRouteFragment

  override fun toString(): String {
    return "ToPatrolRouteFragment(routeId=$routeId, frontImage=$frontImage)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ToPatrolRouteDirections

    if (routeId != other.routeId) return false
    if (frontImage != other.frontImage) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash is 31 times routeId plus the image's hash; for routeId 2 and an image hash h it is
    // 62 + h, with Int overflow wrapping around.
    var result = routeId
    result = 31 * result + frontImage.hashCode()
    return result
  }
}
