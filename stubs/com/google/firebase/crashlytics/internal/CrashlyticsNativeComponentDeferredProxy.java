// Stand-in for Firebase Crashlytics' internal com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy (not served): called members only, doing nothing.
package com.google.firebase.crashlytics.internal;

public class CrashlyticsNativeComponentDeferredProxy {
    public static void b(CrashlyticsNativeComponentDeferredProxy self, com.google.firebase.inject.Provider<?> provider) {}
}
