package app.analytics;

import android.app.Application;

/** Follows the app's activities for session tracking, from begin() on. */
public final class LifecycleTracker {
    private static final LifecycleTracker INSTANCE = new LifecycleTracker();
    public Application application;
    public boolean tracking;

    public static LifecycleTracker getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
        this.application = application;
    }

    public void begin() {
        tracking = true;
    }
}
