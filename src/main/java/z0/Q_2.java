package z0;

import s0.M;
import s0.MediaPeriodId;

/** Playback info: [a] the timeline, [b] the playing period, [d] the requested position, [s] the position, in microseconds. */
public final class Q_2 {
    public M a;
    public MediaPeriodId b;
    public long d;
    public long s;
}
