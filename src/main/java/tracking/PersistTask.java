/*
 * Runs once to file a payload in NativeAdManager's store. Only when both flags are true, it takes
 * storeLock, draws a fresh send id, and stores the payload JSON under that key. The same key goes
 * in both the event storage and pendingEvents, the latter as a parsed ApiRequest.
 */
package tracking;

/** Keeps an event in the manager's store for a later batch, when tracking and sending allow it. */
public final class PersistTask implements Runnable {
    private final NativeAdManager manager;
    private final EventPayload payload;
    private final boolean trackingEnabled;
    private final boolean sendingEnabled;

    public PersistTask(NativeAdManager manager, EventPayload payload, boolean trackingEnabled, boolean sendingEnabled) {
        this.manager = manager;
        this.payload = payload;
        this.trackingEnabled = trackingEnabled;
        this.sendingEnabled = sendingEnabled;
    }

    @Override
    public void run() {
        if (!trackingEnabled || !sendingEnabled) return;
        try {
            manager.storeLock.acquire();
            try {
                // The key is a small JSON text such as {"send_id":5}. Distinct ids from nextSendId
                // give distinct keys.
                String key = new org.json.JSONObject().put("send_id", manager.eventStore.nextSendId()).toString();
                String json = payload.toJson();
                manager.eventStore.storage.events.put(key, json);
                manager.pendingEvents.put(key, ApiRequest.fromJson(json));
            } finally {
                manager.storeLock.release();
            }
        } catch (Exception e) {
            // An interrupted acquire or a parse failure is only logged. If fromJson throws, the
            // storage entry put just before it stays.
            NativeAdManager.logger.logException("persist", e);
        }
    }
}
