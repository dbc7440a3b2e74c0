package app.analytics;

import tracking.BookmarkCoroutine;

/** Holds the event-tracking instance once it is set up. */
public final class InstanceRegistry {
    private static final InstanceRegistry INSTANCE = new InstanceRegistry();
    public BookmarkCoroutine instance;

    public static InstanceRegistry getInstance() {
        return INSTANCE;
    }

    public void attach(BookmarkCoroutine sdk) {
        instance = sdk;
    }
}
