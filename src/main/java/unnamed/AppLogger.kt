/*
 * Sends debug and error messages to Android's log under one shared tag; the Throwable overload
 * adds its stack trace.
 */
package unnamed

import android.util.Log

object AppLogger {
    private const val TAG = "App"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun error(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}
