package kotlin.text;

/** Suffix and prefix tests on strings, with or without case. */
public final class w_2 {
    private w_2() {
    }

    /** endsWith(suffix, ignoreCase). */
    public static boolean i(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    /** startsWith(prefix, ignoreCase). */
    public static boolean q(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
