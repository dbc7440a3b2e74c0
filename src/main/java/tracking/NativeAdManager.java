package tracking;

import java.util.HashMap;
import java.util.concurrent.Semaphore;

import logging.Logger;

/**
 * Sends the stored events in batches (TaskRunner kind 11): only one batch at a time (sendLock),
 * and the store is read under storeLock; each sent event is dropped from both (kind 10).
 */
public final class NativeAdManager {
    public static final Logger logger = new Logger("BatchManager");
    private static NativeAdManager instance;

    public final HashMap<String, ApiRequest> pendingEvents = new HashMap<>();
    public final EventStore eventStore = new EventStore();
    public final Semaphore sendLock = new Semaphore(1);
    public final Semaphore storeLock = new Semaphore(1);
    public long sendLimit;

    public static NativeAdManager getInstance() {
        return instance;
    }

    public static void setInstance(NativeAdManager manager) {
        instance = manager;
    }
}
