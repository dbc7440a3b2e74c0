// Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection (not served here):
// instrument() records nothing and hands the connection back unchanged.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
