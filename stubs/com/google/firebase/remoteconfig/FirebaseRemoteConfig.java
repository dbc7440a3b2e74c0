// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the Firebase SDK is not served here).
// No fetch reaches a server: fetchAndActivate completes unsuccessfully, nothing is ever activated,
// and getString answers the static default for a key without a value, an empty string.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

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
        return Tasks.forException(new IOException("Remote Config server not reachable (stand-in)"));
    }

    public String getString(String key) {
        return "";
    }

    /** The step after a fetch that activates what it fetched: with no fetch, nothing is activated. */
    public static Task<Boolean> i(FirebaseRemoteConfig remoteConfig, Task<?> fetchTask, Task<?> activatedTask, Task<?> task) {
        return Tasks.forResult(false);
    }
}
