// Stand-in for the Singular attribution SDK's internals (not served here); it records and sends nothing.
package attribution

import android.net.Uri
import android.util.Log

/** Small helpers of the attribution code. */
object StringUtils {
    @JvmField
    val logger = Logger("Utils")

    /** When the app-set id was fetched (seconds; -1.0 when the fetch failed). */
    @JvmField
    var appSetIdTime = 0.0

    @JvmStatic
    fun isEmpty(value: String?): Boolean = value == null || value.isEmpty()

    /** Whole seconds since [timestamp] (ms). */
    @JvmStatic
    fun secondsSince(timestamp: Long): Long = (System.currentTimeMillis() - timestamp) / 1000L

    @JvmStatic
    fun describe(error: Throwable): String = Log.getStackTraceString(error)

    /** Opening a resolved link is left to the app; nothing is opened here. */
    @JvmStatic
    fun openLink(uri: Uri) {
        logger.debug("resolved link: $uri")
    }
}
