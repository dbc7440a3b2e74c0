/*
 * Wraps android.util.Log with one fixed tag per instance.
 */
package logging

import android.util.Log

/** A tagged logger; format methods fill the message's %s/%d placeholders. */
class Logger(@JvmField val tag: String) {
    fun debug(message: String) { Log.d(tag, message) }
    /**
     * String.format runs before Log.d, so a placeholder without a matching argument throws here.
     */
    fun debug(format: String, vararg args: Any?) { Log.d(tag, String.format(format, *args)) }
    fun debugFormat(format: String, vararg args: Any?) { Log.d(tag, String.format(format, *args)) }
    fun error(message: String) { Log.e(tag, message) }
    fun errorFormat(format: String, vararg args: Any?) { Log.e(tag, String.format(format, *args)) }
    /**
     * Log.e also writes the throwable's stack trace.
     */
    fun logException(message: String, error: Throwable) { Log.e(tag, message, error) }
}
