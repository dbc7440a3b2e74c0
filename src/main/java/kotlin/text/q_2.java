package kotlin.text;

/** Indentation helper for script templates. */
public final class q_2 {
    private q_2() {
    }

    /** trimIndent: drops the common indent and the blank first and last lines. */
    public static String c(String s) {
        return StringsKt.trimIndent(s);
    }
}
