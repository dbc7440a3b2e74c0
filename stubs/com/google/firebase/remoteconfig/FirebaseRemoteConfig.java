// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the Firebase SDK is not served here).
// The server is a JSON object file on this machine named by the system property remoteconfig.values:
// fetchAndActivate reads it and activates its values, and getString answers a key's value (a string
// as it stands, an object or array as its JSON text). With no property or no such file the fetch
// completes unsuccessfully, nothing is activated, and getString answers the static default for a key
// without a value, an empty string.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private volatile JSONObject activated = new JSONObject();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty("remoteconfig.values");
        if (path == null || !new File(path).isFile()) {
            activated = new JSONObject();
            return Tasks.forException(new IOException("Remote Config server not reachable (stand-in)"));
        }
        try {
            activated = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            return Tasks.forResult(true);
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
    }

    public String getString(String key) {
        Object value = activated.opt(key);
        return value == null || value == JSONObject.NULL ? "" : value.toString();
    }

    /** The step after a fetch that activates what it fetched: with no fetch, nothing is activated. */
    public static Task<Boolean> i(FirebaseRemoteConfig remoteConfig, Task<?> fetchTask, Task<?> activatedTask, Task<?> task) {
        return Tasks.forResult(false);
    }
}
