// Stand-in for Firebase Crashlytics' internal com.google.firebase.crashlytics.internal.common.Utils (not served): called members only, doing nothing.
package com.google.firebase.crashlytics.internal.common;

public class Utils {
    public static Object a(java.util.concurrent.CountDownLatch latch, com.google.android.gms.tasks.Task<?> task) { return null; }
}
