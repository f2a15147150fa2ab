package com.github.dormetia.springx

import androidx.dynamicanimation.animation.DynamicAnimation

/**
 * Added once per animated property. When that property's animation ends, targets still queued for
 * it are dropped, so a later start does not replay them.
 */
class SpringEndListener(
  private val animator: ViewPropertySpringAnimator,
  private val property: DynamicAnimation.ViewProperty
) : DynamicAnimation.OnAnimationEndListener {
  override fun onAnimationEnd(
    animation: DynamicAnimation<*>?,
    canceled: Boolean,
    value: Float,
    velocity: Float
  ) {
    animator.pendingAnimations.removeAll { it.animation === animation }
  }
}
