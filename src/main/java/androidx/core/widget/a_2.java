package androidx.core.widget;

/**
 * An auto-scroll's ramp: it starts at [e] (ramp-up), stops at [g] and ramps down over [i] ms;
 * [f] is the last delta time, [h] the value at stop, [d] the speed factor.
 */
public final class a_2 {
    public long e = Long.MIN_VALUE;
    public long g = -1L;
    public long f;
    public float h;
    public int i;
    public float d = 1.0F;
    public int rampUpDuration = 500;

    /** The ramp value (0..1) at the given time. */
    public float a(long now) {
        if (now < e) return 0.0F;
        if (g < 0L || now < g) {
            return Math.min(1.0F, Math.max(0.0F, (now - e) / (float) rampUpDuration)) * 0.5F;
        }
        float down = i <= 0 ? 1.0F : Math.min(1.0F, Math.max(0.0F, (now - g) / (float) i));
        return (1.0F - h) + h * down;
    }
}
