// Stand-in for Firebase Performance's AppStartTrace (not served): records no start trace.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.v1.TraceMetric;

public class AppStartTrace {
    public static void b(AppStartTrace trace, TraceMetric.Builder metric) {
    }
}
