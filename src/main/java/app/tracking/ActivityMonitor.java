package app.tracking;

import android.app.Activity;

/** Hands each started activity to its handler. */
public final class ActivityMonitor {
    public final Handler handler;

    public ActivityMonitor(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void handle(Activity activity);
    }
}
