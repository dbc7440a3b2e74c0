/*
 * Holds one event's fields, each set once by the constructor. EventRecordBuilder checks the
 * required fields before calling it.
 */
package transport;

import java.util.Map;

/** One stored analytics event. */
public final class EventRecord {
    public final String transportName;
    /**
     * code and productId are boxed and may be null, since the builder does not require them.
     */
    public final Integer code;
    public final EncodedBytes payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;
    public final Integer productId;
    /**
     * pseudonymousId and both experiment-id arrays likewise stay null when the builder leaves them
     * unset.
     */
    public final String pseudonymousId;
    public final byte[] clearExperimentIds;
    public final byte[] encryptedExperimentIds;

    public EventRecord(String transportName, Integer code, EncodedBytes payload, long eventMillis, long uptimeMillis,
            Map<String, String> metadata, Integer productId, String pseudonymousId, byte[] clearExperimentIds,
            byte[] encryptedExperimentIds) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.clearExperimentIds = clearExperimentIds;
        this.encryptedExperimentIds = encryptedExperimentIds;
    }
}
