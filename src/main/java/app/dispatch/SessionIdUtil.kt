package app.dispatch

import android.media.metrics.LogSessionId

object SessionIdUtil {
    /** True while no metrics session id has been given. */
    @JvmStatic
    fun isUnset(id: LogSessionId): Boolean = id == LogSessionId.LOG_SESSION_ID_NONE
}
