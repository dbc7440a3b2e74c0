package codes;

import com.google.android.datatransport.Priority;

/** The stored code of an event priority. */
public final class PriorityCodes {
    private PriorityCodes() {
    }

    public static int toCode(Priority priority) {
        return priority.ordinal();
    }

    /** The priority stored as code; throws for an unknown code. */
    public static Priority fromCode(int code) {
        Priority[] values = Priority.values();
        if (code < 0 || code >= values.length) throw new IllegalArgumentException("Unknown Priority for value " + code);
        return values[code];
    }
}
