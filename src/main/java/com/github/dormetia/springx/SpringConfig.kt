package com.github.dormetia.springx

import androidx.dynamicanimation.animation.SpringForce

/**
 * Target and spring settings of one queued property animation: the value the spring settles at,
 * the lowest value the animation may take, and the spring's damping ratio and stiffness.
 */
data class SpringConfig(val finalValue: Float) {
  var minValue: Float = -Float.MAX_VALUE
  var dampingRatio: Float = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
  var stiffness: Float = SpringForce.STIFFNESS_MEDIUM
}
