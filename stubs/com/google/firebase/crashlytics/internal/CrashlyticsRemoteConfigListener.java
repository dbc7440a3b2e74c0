// Stand-in for Firebase Crashlytics' internal com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener (not served): called members only, doing nothing.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {

}
