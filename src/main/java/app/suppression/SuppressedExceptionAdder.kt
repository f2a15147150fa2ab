/*
 * Looks up Throwable's addSuppressed(Throwable) once, when the holder object is first used, and
 * addSuppressed forwards each call to that method, doing nothing if it wasn't found; createRandom
 * hands back the shared default Random.
 */
package app.suppression

import java.lang.reflect.Method
import kotlin.random.Random

/**
 * Adds suppressed exceptions through reflection and supplies a default [Random].
 */
open class SuppressedExceptionAdder {
  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    val method: Method? = SuppressedMethodHolder.addSuppressedMethod
    // The safe call makes this a no-op when the lookup failed; exceptions thrown inside
    // addSuppressed arrive wrapped in InvocationTargetException.
    method?.invoke(cause, exception)
  }

  open fun createRandom(): Random {
    return Random.Default
  }

  object SuppressedMethodHolder {
    // Null when the runtime's Throwable has no addSuppressed(Throwable).
    @JvmField
    val addSuppressedMethod: Method?

    init {
      var addSuppressedMethod: Method? = null
      var getSuppressedMethod: Method? = null

      for (element: Method in Throwable::class.java.getMethods()) {
        // Only a method taking exactly one Throwable parameter matches, and the null check keeps
        // the first match.
        if ((addSuppressedMethod == null) &&
          (element.name == "addSuppressed") &&
          (element.getParameterTypes().size == 1) &&
          (element.getParameterTypes()[0] == Throwable::class.java)
        ) {
          addSuppressedMethod = element
        } else if ((getSuppressedMethod == null) &&
          (element.name == "getSuppressed")
        ) {
          getSuppressedMethod = element
        }
        // Ends the scan once both methods are found.
        if ((addSuppressedMethod != null) && (getSuppressedMethod != null)) {
          break
        }
      }
      this.addSuppressedMethod = addSuppressedMethod
    }
  }
}
