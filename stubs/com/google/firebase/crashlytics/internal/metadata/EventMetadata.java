// Stand-in for Firebase Crashlytics' internal com.google.firebase.crashlytics.internal.metadata.EventMetadata (not served): the type its callers name only.
package com.google.firebase.crashlytics.internal.metadata;

public class EventMetadata {
}
