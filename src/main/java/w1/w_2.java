package w1;

/** A playback info update: [b] operations acknowledged, [c] a discontinuity, [d] its reason, [e] the new playback info. */
public final class w_2 {
    public int b;
    public boolean c;
    public int d;
    public Object e;
}
