// Stand-in for Firebase Performance's DeviceCacheManager (not served): caches nothing.
package com.google.firebase.perf.config;

import android.content.Context;

public class DeviceCacheManager {
    public static void a(DeviceCacheManager manager, Context context) {
    }
}
