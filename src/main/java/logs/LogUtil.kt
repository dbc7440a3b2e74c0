/*
 * One static error logger, callable from Java without the object instance.
 */
package logs

import android.util.Log

/** Logging helpers. */
object LogUtil {
    @JvmStatic
    fun logError(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
