// Stand-in for Firebase Crashlytics' internal com.google.firebase.crashlytics.internal.model.CrashlyticsReport (not served): the types its callers name only.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    public abstract static class Session {
        public abstract static class Event {
        }
    }
}
