/*
 * Collects event fields in public nullable fields and turns them into an EventRecord. build checks
 * five required fields: transport name, payload, both times and metadata. Every missing field is
 * named in a single exception.
 */
package transport;

import java.util.Map;

/** Builds an EventRecord; [build] throws when a required field is missing. */
public final class EventRecordBuilder {
    public Map<String, String> metadata;
    public String transportName;
    public Long eventMillis;
    public Long uptimeMillis;
    public EncodedBytes payload;
    public Integer code;
    public Integer productId;
    public String pseudonymousId;
    public byte[] clearExperimentIds;
    public byte[] encryptedExperimentIds;

    public EventRecord build() {
        String missing = "";
        if (transportName == null) missing += " transportName";
        if (payload == null) missing += " encodedPayload";
        if (eventMillis == null) missing += " eventMillis";
        if (uptimeMillis == null) missing += " uptimeMillis";
        if (metadata == null) missing += " autoMetadata";
        // With transportName and metadata unset, the message reads "Missing required properties:
        // transportName autoMetadata".
        if (!missing.isEmpty()) throw new IllegalStateException("Missing required properties:" + missing);
        // eventMillis and uptimeMillis unbox here, and the checks above ensure both are non-null.
        return new EventRecord(transportName, code, payload, eventMillis, uptimeMillis, metadata, productId,
                pseudonymousId, clearExperimentIds, encryptedExperimentIds);
    }
}
