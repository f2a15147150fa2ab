package logging

import timber.log.Timber

/**
 * The app's log calls, written through Timber, so they reach whatever trees are planted.
 */
object AppLogger {
    fun log(message: String?) = Timber.d(message)

    fun d(message: String?) = Timber.d(message)

    fun i(message: String?) = Timber.i(message)

    fun logError(throwable: Throwable) = Timber.e(throwable)

    object logger {
        fun debug(throwable: Throwable, message: String) = Timber.d(throwable, message)
    }
}
