// Stand-in for Firebase Remote Config's internal ConfigRealtimeHttpClient: there is no server to
// hold a real-time connection with.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class ConfigRealtimeHttpClient {
    /** The step that opens the real-time connection: it cannot be opened here. */
    public static Task<Object> b(ConfigRealtimeHttpClient client, Task<?> installationIdTask, Task<?> tokenTask, Task<?> task) {
        return Tasks.forException(new IOException("Remote Config server not reachable (stand-in)"));
    }
}
