package androidx.fragment.app;

import android.util.Log;

/** Debug log of a labelled value. */
public final class k_2 {
    private k_2() {
    }

    /** Logs prefix followed by value under tag. */
    public static void y(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }
}
