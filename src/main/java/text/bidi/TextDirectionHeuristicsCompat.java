/*
 * Four shared JsonWriter heuristics that BidiFormatter uses through isRtl, built with or without
 * ShortsCoroutine.INSTANCE and with false or true as the second argument.
 */
package text.bidi;

import app.tasks.JsonWriter;

public abstract class TextDirectionHeuristicsCompat {
    public static final JsonWriter LTR;
    public static final JsonWriter RTL;
    public static final JsonWriter FIRSTSTRONG_LTR;
    public static final JsonWriter FIRSTSTRONG_RTL;

    static {
        LTR = new JsonWriter((ShortsCoroutine) null, false);
        RTL = new JsonWriter((ShortsCoroutine) null, true);
        FIRSTSTRONG_LTR = new JsonWriter(ShortsCoroutine.INSTANCE, false);
        FIRSTSTRONG_RTL = new JsonWriter(ShortsCoroutine.INSTANCE, true);
    }
}
