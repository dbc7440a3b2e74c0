// Stand-in for Firebase Crashlytics' internal com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker (not served): called members only, doing nothing.
package com.google.firebase.crashlytics.internal.concurrency;

public class CrashlyticsWorker {
    public static Object d(Runnable runnable, com.google.android.gms.tasks.Task<?> task) { return null; }
    public static Object e(com.google.android.gms.tasks.SuccessContinuation<?, ?> continuation, com.google.android.gms.tasks.Task<?> task) { return null; }
}
