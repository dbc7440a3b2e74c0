/*
 * Builds an event's JSON object. The constructor stores the timestamp under __TIMESTAMP__, putAll
 * copies string parameters in, and toJson and toString serialize it. JSON errors are logged, not
 * thrown, so a failed put leaves the payload partly filled.
 */
package tracking;

import org.json.JSONObject;

import java.util.Map;

import logging.Logger;

/** An event's request body: its parameters and the time it happened. */
public final class EventPayload {
    public static final Logger logger = new Logger("EventPayload");

    private final JSONObject json = new JSONObject();

    public EventPayload(long timestamp) {
        try {
            json.put("__TIMESTAMP__", timestamp);
        } catch (Exception e) {
            logger.logException("Error in JSON serialization", e);
        }
    }

    public void putAll(Map<String, String> params) {
        try {
            // A key already present, including __TIMESTAMP__, is overwritten by the later value.
            // Entries put before a failing one stay.
            for (Map.Entry<String, String> entry : params.entrySet()) json.put(entry.getKey(), entry.getValue());
        } catch (Exception e) {
            logger.logException("Error in JSON serialization", e);
        }
    }

    /** Valid once it names an event. */
    public boolean isValid() {
        return json.has("n");
    }

    public String toJson() {
        return json.toString();
    }

    @Override
    public String toString() {
        return toJson();
    }
}
