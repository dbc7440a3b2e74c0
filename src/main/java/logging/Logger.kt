package logging

import android.util.Log

/** A tagged logger; format methods fill the message's %s/%d placeholders. */
class Logger(@JvmField val tag: String) {
    fun debug(message: String) { Log.d(tag, message) }
    fun debug(format: String, vararg args: Any?) { Log.d(tag, String.format(format, *args)) }
}
