package app.analytics;

/** Collects tracked events into batches once started. */
public final class EventBatcher {
    private static final EventBatcher INSTANCE = new EventBatcher();
    public boolean started;

    public static EventBatcher getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }
}
