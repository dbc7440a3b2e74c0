package v0;

import android.util.Log;

/** Logging and state checks. */
public final class a_2 {
    private a_2() {
    }

    /** Logs a warning with its cause. */
    public static void o(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** Throws IllegalStateException unless expression holds. */
    public static void h(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
