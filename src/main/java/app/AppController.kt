package app

/**
 * Whether the app is both the default launcher and the default dialer, as last checked.
 */
object AppController {
    private var mainInitialized = false

    fun setMainInitialized(initialized: Boolean) {
        mainInitialized = initialized
    }
}
