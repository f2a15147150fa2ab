package logging

import timber.log.Timber

/**
 * Logs to Logcat with the calling class as the tag.
 */
class LoggingTree : Timber.DebugTree()
