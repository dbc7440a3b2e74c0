/*
 * Builds a lookup table, sized to the Variance constants, that maps slots 0 to 2 to the case
 * numbers 1 to 3 used by switches over Variance. Each entry is guarded by its own catch, so one
 * failure leaves only that slot at 0.
 */
package app.variance.map;

import variance.Variance;

public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$variance$Variance;

    static {
        int[] is = new int[Variance.values().length];
        try {
            Variance constant = Variance.INVARIANT;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Variance constant = Variance.INVARIANT;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Variance constant = Variance.INVARIANT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$variance$Variance = is;
    }
}
