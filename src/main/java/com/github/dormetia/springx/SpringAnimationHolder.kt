/*
 * Pairs a spring animation with the SpringConfig chosen for one queued run.
 */
package com.github.dormetia.springx

import androidx.dynamicanimation.animation.SpringAnimation

data class SpringAnimationHolder(
  val animation: SpringAnimation,
  val config: SpringConfig
)
