package L0;

import java.util.ArrayList;

/** The meter's transfer samples: [a] the samples, [c] the sort order, [d] the next index, [e] the total weight. */
public final class SlidingPercentile {
    public final ArrayList<Object> a = new ArrayList<>();
    public int c = -1;
    public int d;
    public int e;
}
