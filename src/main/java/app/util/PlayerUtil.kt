package app.util

import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log

/** The player's logging and state checks, through media3's own. */
object PlayerUtil {
    @JvmStatic
    fun warn(tag: String, message: String) = Log.w(tag, message)

    @JvmStatic
    fun checkState(expression: Boolean) = Assertions.checkState(expression)
}
