package tracking;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * One tracked event as stored (JSON). Sending needs the tracking service, which is not reached
 * here: send reports failure, so the event stays queued.
 */
public final class ApiRequest {
    private final JSONObject json;

    private ApiRequest(JSONObject json) {
        this.json = json;
    }

    public static ApiRequest fromJson(String json) throws IOException {
        try {
            return new ApiRequest(new JSONObject(json));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public boolean send(BookmarkCoroutine sdk) {
        return false;
    }

    public long getTimestamp() {
        return json.optLong("__TIMESTAMP__", 0L);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
