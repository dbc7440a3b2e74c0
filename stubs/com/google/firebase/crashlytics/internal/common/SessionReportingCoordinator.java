// Stand-in for Firebase Crashlytics' internal com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator (not served): called members only, doing nothing.
package com.google.firebase.crashlytics.internal.common;

public class SessionReportingCoordinator {
    public static Object b(SessionReportingCoordinator self, com.google.android.gms.tasks.Task<?> task) { return null; }
    public static void a(SessionReportingCoordinator self, com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event event, com.google.firebase.crashlytics.internal.metadata.EventMetadata metadata, boolean flag) {}
}
