// Stand-in for Firebase Crashlytics' internal com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy (not served): called members only, doing nothing.
package com.google.firebase.crashlytics.internal;

public class RemoteConfigDeferredProxy {
    public static void a(CrashlyticsRemoteConfigListener listener, com.google.firebase.inject.Provider<?> provider) {}
}
