/*
 * Throws IllegalStateException unless the caller's looper is the main looper, so a thread without
 * a looper throws too.
 */
package app.threads;

import android.os.Looper;

/** Thread assertions. */
public final class ThreadChecks {
    private ThreadChecks() {}

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
