// Stand-in for Firebase Remote Config's internal ConfigFetchHandler: no fetch reaches a server.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigFetchHandler {
    /** What one fetch answered; the stand-in never gets an answer. */
    public static class FetchResponse {
    }

    /** The step that stores a fetch's answer once its values are kept: hands the answer on. */
    public static Task<FetchResponse> b(FetchResponse response, ConfigContainer container) {
        return Tasks.forResult(response);
    }
}
