package z0;

import s0.M;
import s0.Period;

/** The playlist's timeline, made of one timeline per playlist item ([h]). */
public final class V_2 extends M {
    public final M[] h;

    public V_2(M[] timelines) {
        h = timelines;
    }

    @Override
    public boolean p() {
        for (M timeline : h) if (!timeline.p()) return false;
        return true;
    }

    @Override
    public Period g(Object uid, Period period) {
        for (M timeline : h) if (!timeline.p()) return timeline.g(uid, period);
        period.a = uid;
        period.e = 0L;
        return period;
    }
}
