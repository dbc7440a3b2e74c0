/*
 * Holds an immutable pair of consent flags, one for tracking and one for sending, plus a shared
 * default that allows both.
 */
package tracking;

/** Whether events are tracked and sent (the user's consent). */
public final class LoadCoroutine {
    /**
     * getDefault hands out this one shared instance every time, with both flags true.
     */
    private static final LoadCoroutine DEFAULT = new LoadCoroutine(true, true);

    private final boolean trackingEnabled;
    private final boolean sendingEnabled;

    public LoadCoroutine(boolean trackingEnabled, boolean sendingEnabled) {
        this.trackingEnabled = trackingEnabled;
        this.sendingEnabled = sendingEnabled;
    }

    public static LoadCoroutine getDefault() {
        return DEFAULT;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean isSendingEnabled() {
        return sendingEnabled;
    }
}
