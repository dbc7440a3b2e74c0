package androidx.work;

/** WorkManager's logger: d() the shared one, b debug (or error with a cause), c error. */
public final class r_2 {
    private static final r_2 INSTANCE = new r_2();

    private r_2() {
    }

    public static r_2 d() {
        return INSTANCE;
    }

    public void b(String tag, String message) {
        Logger.get().debug(tag, message);
    }

    public void b(String tag, String message, Throwable cause) {
        Logger.get().error(tag, message, cause);
    }

    public void c(String tag, String message) {
        Logger.get().error(tag, message);
    }
}
