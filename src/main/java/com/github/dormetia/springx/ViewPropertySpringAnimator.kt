/*
 * Queues spring animations for a single view without starting them. Each call to animateProperty
 * reuses or creates one SpringAnimation per property, builds a SpringConfig from the animator-wide
 * damping and stiffness plus the caller's block, and appends a holder to pendingAnimations.
 */
package com.github.dormetia.springx

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

class ViewPropertySpringAnimator(private val view: View) {
  /**
   * Holders are only appended here. Two calls for the same property add two holders that share one
   * SpringAnimation instance.
   */
  val pendingAnimations: MutableList<SpringAnimationHolder> = ArrayList()
  /**
   * The cache keeps one animation and one end listener per property, so repeated calls do not
   * register more listeners.
   */
  private val animationsByProperty: MutableMap<DynamicAnimation.ViewProperty, SpringAnimation> = LinkedHashMap()

  var dampingRatio: Float = 0.5f

  var stiffness: Float = 1500f

  fun animateProperty(
    property: DynamicAnimation.ViewProperty,
    value: Float,
    configure: SpringConfig.() -> Unit
  ) {
    val animationForTheProperty = animationsByProperty.getOrPut(property) {
      SpringAnimation(view, property).apply {
        addEndListener(SpringEndListener(this@ViewPropertySpringAnimator, property))
      }
    }

    // The animator-wide spring settings are applied before the per-call configuration
    val config = SpringConfig(value).apply {
      // These defaults are assigned before configure runs, so a per-call block can still override
      // either value.
      this.dampingRatio = this@ViewPropertySpringAnimator.dampingRatio
      this.stiffness = this@ViewPropertySpringAnimator.stiffness
    }.apply(configure)

    pendingAnimations.add(SpringAnimationHolder(animationForTheProperty, config))
  }

  fun animateAlpha(alpha: Float, config: SpringConfig.() -> Unit = {}) {
    animateProperty(DynamicAnimation.ALPHA, alpha, config)
  }

  fun animateScaleX(scaleX: Float, config: SpringConfig.() -> Unit = {}) {
    animateProperty(DynamicAnimation.SCALE_X, scaleX, config)
  }

  fun animateScaleY(scaleY: Float, config: SpringConfig.() -> Unit = {}) {
    animateProperty(DynamicAnimation.SCALE_Y, scaleY, config)
  }
}
