// Stand-in for Firebase Performance's TraceMetric message (not served).
package com.google.firebase.perf.v1;

public final class TraceMetric {
    private TraceMetric() {
    }

    public static final class Builder {
    }
}
