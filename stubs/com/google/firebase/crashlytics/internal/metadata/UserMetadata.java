// Stand-in for Crashlytics' UserMetadata (not served): keeps no rollout or custom data.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.List;

public class UserMetadata {
    public static void b(UserMetadata metadata, List<?> rollouts) {
    }
}
