/*
 * Writes the SDK's messages to Android's log at debug, info, warning or error level, all under the
 * one tag given when the logger is built.
 */
package app.support;

import android.util.Log;

/** The event-tracking SDK's tagged logger. */
public final class SdkLogger {
    private final String tag;

    public SdkLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) { Log.d(tag, message); }

    public void info(String message) { Log.i(tag, message); }

    public void warn(String message) { Log.w(tag, message); }

    public void error(String message, Throwable error) { Log.e(tag, message, error); }
}
