package s0;

/** Names a period: [a] its uid, and whether it plays an ad group ([b]). */
public final class MediaPeriodId {
    public final Object a;
    public final int adGroupIndex;

    public MediaPeriodId(Object uid, int adGroupIndex) {
        a = uid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean b() {
        return adGroupIndex != -1;
    }
}
