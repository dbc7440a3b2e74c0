/*
 * Static wrappers for building a PrecomputedText.Params: newParamsBuilder starts a builder from
 * the paint and buildParams finishes it.
 */
package compat;

import android.text.PrecomputedText;
import android.text.TextPaint;

/** PrecomputedText.Params calls (API 28+) that TextLayoutParams makes from API 29 on. */
public final class ParamsBuilderHelper {
    private ParamsBuilderHelper() {
    }

    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static PrecomputedText.Params buildParams(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
