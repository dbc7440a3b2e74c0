package L0;

import android.content.Context;

/**
 * Bandwidth meter state read by the network-type task: [a] context, [n] network type, [e] whether
 * type changes reset the estimate, [o] country, [l] initial estimate, [g] streams in flight,
 * [h] sample start, [i] bytes, [j]/[k] totals, [f] samples.
 */
public final class g_2 {
    public final Context a;
    public int n;
    public boolean e;
    public String o;
    public long l;
    public int g;
    public long h;
    public long i;
    public long j;
    public long k;
    public final SlidingPercentile f = new SlidingPercentile();
    /** The last reported sample: elapsed ms, bytes and estimate. */
    public long lastElapsedMs;
    public long lastBytes;
    public long lastEstimate;

    public g_2(Context context) {
        a = context;
    }

    /** The initial bitrate estimate for a network type: faster types start higher. */
    public long a(int networkType) {
        switch (networkType) {
            case 2: return 4_000_000L;
            case 3: return 100_000L;
            case 4: return 500_000L;
            case 5: return 2_000_000L;
            case 7: return 8_000_000L;
            case 9: return 20_000_000L;
            default: return 1_000_000L;
        }
    }

    /** Records the sample of the network just left. */
    public void b(int elapsedMs, long bytes, long estimate) {
        lastElapsedMs = elapsedMs;
        lastBytes = bytes;
        lastEstimate = estimate;
    }
}
