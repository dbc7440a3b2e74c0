// Stand-in for the Singular attribution SDK's internals (not served here); it records and sends nothing.
package attribution

import android.util.Log

/** Logs under [tag]. */
class Logger(private val tag: String) {
    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun debugFormat(format: String, vararg args: Any?) {
        Log.d(tag, String.format(format, *args))
    }

    fun error(message: String) {
        Log.e(tag, message)
    }

    fun errorWithCause(message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}
