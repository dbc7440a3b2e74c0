package tracking;

import android.app.Application;

import app.analytics.AnalyticsEvent;
import app.analytics.DeviceInfo;
import app.analytics.SessionHandler;
import app.config.SdkConfig;
import app.support.SdkLogger;

/**
 * The event-tracking SDK's instance (DispatchRunnable kind 15 sets it up, kind 16 hands it
 * events). NetworkChangeReceiver kind 1 watches connectivity for it. Events are only logged here.
 */
public final class BookmarkCoroutine {
    public static final SdkLogger logger = new SdkLogger("Singular");
    public static BookmarkCoroutine instance;

    public final Application application;
    public final SdkConfig config;
    public boolean initialized;
    public boolean firstInstall;
    public DeviceInfo deviceInfo;
    public SessionHandler sessionHandler;
    public EventDispatcher dispatcher;

    public BookmarkCoroutine(Application application, SdkConfig config) {
        this.application = application;
        this.config = config;
    }

    public void handleEvent(AnalyticsEvent event) {
        logger.debug("event: " + event.name);
    }
}
