package util

import android.util.Log

object EventCounters {
    /** Logs [message] as a warning under [tag]. */
    @JvmStatic
    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** Throws IllegalStateException when [expression] is false. */
    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }
}
