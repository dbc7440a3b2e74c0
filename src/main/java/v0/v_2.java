package v0;

import android.os.Build;

/** Platform level and integer helpers. */
public final class v_2 {
    private v_2() {
    }

    /** The device's API level. */
    public static final int a = Build.VERSION.SDK_INT;

    /** numerator / denominator rounded up. */
    public static int e(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
