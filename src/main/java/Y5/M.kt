/*
 * Writes debug-level Logcat lines under one tag; the companion instance b uses the "EventQueue"
 * tag.
 */
package Y5

import android.util.Log

// The event queue's log.
class M(private val tag: String) {
    fun b(message: String) {
        Log.d(tag, message)
    }

    /**
     * Formats with the default locale.
     */
    fun c(format: String, vararg args: Any?) {
        Log.d(tag, String.format(format, *args))
    }

    companion object {
        @JvmField
        val b = M("EventQueue")
    }
}
