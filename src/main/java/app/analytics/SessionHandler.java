package app.analytics;

import tracking.BookmarkCoroutine;

/** The event-tracking session of one SDK instance. */
public final class SessionHandler {
    public final BookmarkCoroutine sdk;
    public final long startTime = System.currentTimeMillis();
    /** The number of events sent in this session. */
    public long sequence;

    public SessionHandler(BookmarkCoroutine sdk) {
        this.sdk = sdk;
    }
}
