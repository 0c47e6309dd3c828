/*
 * Forwards the app's log calls to Timber under several names per level: log, debug and d log at
 * debug level, info at info level, and error, e and the Throwable form of log at error level.
 */
package logging

import timber.log.Timber

/** The app's log calls, handed to Timber. */
object Logger {
    @JvmStatic fun log(message: String) = Timber.d(message)
    @JvmStatic fun log(t: Throwable) = Timber.e(t)
    @JvmStatic fun debug(message: String) = Timber.d(message)
    @JvmStatic fun info(message: String) = Timber.i(message)
    @JvmStatic fun error(message: String?) = Timber.e(message)
    @JvmStatic fun error(t: Throwable, message: String) = Timber.e(t, message)
    @JvmStatic fun d(message: String) = Timber.d(message)
    @JvmStatic fun d(t: Throwable, message: String) = Timber.d(t, message)
    @JvmStatic fun e(t: Throwable) = Timber.e(t)
}
