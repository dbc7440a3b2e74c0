// Stand-in for Firebase Crashlytics' internal com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator (not served): called members only, doing nothing.
package com.google.firebase.crashlytics.internal.common;

public class SessionReportingCoordinator {
    public static Object b(SessionReportingCoordinator self, com.google.android.gms.tasks.Task<?> task) { return null; }
}
