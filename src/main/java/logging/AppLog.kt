/*
 * Thin wrappers over android.util.Log with one fixed tag. A null message is logged as the text
 * null.
 */
package logging

import android.util.Log

/** The app's logger. */
object AppLog {
    private const val TAG = "Leadm"

    fun log(message: Any?) { Log.d(TAG, message.toString()) }
    fun info(message: Any?) { Log.i(TAG, message.toString()) }
    fun error(message: Any?) { Log.e(TAG, message.toString()) }
    fun exception(e: Throwable?) { Log.e(TAG, e?.message, e) }
}

fun info(message: Any?) = AppLog.info(message)

fun error(message: Any?) = AppLog.error(message)
