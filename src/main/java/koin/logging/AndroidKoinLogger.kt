/*
 * Routes Koin log messages to Android's Log under the "[Koin]" tag, or drops them all when kind is
 * 0.
 */
package koin.logging

import android.util.Log
import org.koin.core.logger.Level as LogLevel
import org.koin.core.logger.Logger as AbstractLogger

class AndroidKoinLogger(level: LogLevel, val kind: Int) : AbstractLogger(level) {
    override fun display(level: LogLevel, msg: String) {
        when (kind) {
            0 -> {
                return
            }
            else -> {
                // Any level outside the four listed falls through to the error log.
                when (level) {
                    LogLevel.DEBUG -> Log.d("[Koin]", msg)
                    LogLevel.INFO -> Log.i("[Koin]", msg)
                    LogLevel.WARNING -> Log.w("[Koin]", msg)
                    LogLevel.ERROR -> Log.e("[Koin]", msg)
                    else -> Log.e("[Koin]", msg)
                }
            }
        }
    }
}
