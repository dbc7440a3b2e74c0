/*
 * Static helpers: stackTraceOf renders a throwable through Android's Log, and isEmpty treats null
 * and zero-length strings alike.
 */
package tracking;

import android.util.Log;

import logging.Logger;

/** String helpers of the event tracking. */
public final class StringUtils {
    public static final Logger logger = new Logger("Utils");

    private StringUtils() {}

    public static String stackTraceOf(Throwable error) {
        return Log.getStackTraceString(error);
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
