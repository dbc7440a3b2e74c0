/*
 * Value object holding a TextPaint, a text direction heuristic, a break strategy and a hyphenation
 * frequency, the settings for laying out precomputed text. It can be built from those parts or
 * read from existing PrecomputedText.Params. equals compares the paint attribute by attribute
 * rather than by identity, and hashCode hashes values that equals also compares. So two holders
 * with distinct but matching paints are equal and hash alike.
 */
package text.bidi;

import compat.ParamsBuilderHelper;

import android.graphics.Typeface;
import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextDirectionHeuristic textDirection;
    public final TextPaint textPaint;

    /**
     * On API 29 and above, a platform params builder is fed the same settings before the fields
     * are stored.
     */
    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            // The built params are discarded.
            ParamsBuilderHelper.buildParams(ParamsBuilderHelper.newParamsBuilder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic));
        }
        // The paint is kept by reference, so later changes to it change the result of equals,
        // hashCode and toString for this object.
        this.textPaint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equals;
        if (object == this) {
            return true;
        }
        if (!(object instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) object;
        // Numbers and flags are compared first. Font feature settings are compared here even
        // though hashCode leaves them out, which still gives equal objects equal hashes.
        if (this.breakStrategy == textLayoutParams.breakStrategy && this.hyphenationFrequency == textLayoutParams.hyphenationFrequency && this.textPaint.getTextSize() == textLayoutParams.textPaint.getTextSize() && this.textPaint.getTextScaleX() == textLayoutParams.textPaint.getTextScaleX() && this.textPaint.getTextSkewX() == textLayoutParams.textPaint.getTextSkewX() && this.textPaint.getLetterSpacing() == textLayoutParams.textPaint.getLetterSpacing() && TextUtils.equals(this.textPaint.getFontFeatureSettings(), textLayoutParams.textPaint.getFontFeatureSettings()) && this.textPaint.getFlags() == textLayoutParams.textPaint.getFlags() && this.textPaint.isElegantTextHeight() == textLayoutParams.textPaint.isElegantTextHeight()) {
            LocaleList textLocales = this.textPaint.getTextLocales();
            LocaleList otherTextLocales = textLayoutParams.textPaint.getTextLocales();
            if (textLocales.equals(otherTextLocales)) {
                // A null typeface equals only another null typeface; otherwise Typeface.equals
                // decides.
                if (this.textPaint.getTypeface() == null) {
                    equals = textLayoutParams.textPaint.getTypeface() == null;
                } else {
                    Typeface typeface = this.textPaint.getTypeface();
                    equals = typeface.equals(textLayoutParams.textPaint.getTypeface());
                }
                // The direction heuristic is compared by reference, not with equals.
                if (equals && this.textDirection == textLayoutParams.textDirection) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Eleven values, each also compared by equals, are combined with Objects.hash; a null
        // typeface hashes as 0 there.
        Object[] objArr = new Object[11];
        objArr[0] = Float.valueOf(this.textPaint.getTextSize());
        objArr[1] = Float.valueOf(this.textPaint.getTextScaleX());
        objArr[2] = Float.valueOf(this.textPaint.getTextSkewX());
        objArr[3] = Float.valueOf(this.textPaint.getLetterSpacing());
        objArr[4] = Integer.valueOf(this.textPaint.getFlags());
        objArr[5] = this.textPaint.getTextLocales();
        objArr[6] = this.textPaint.getTypeface();
        objArr[7] = Boolean.valueOf(this.textPaint.isElegantTextHeight());
        objArr[8] = this.textDirection;
        objArr[9] = Integer.valueOf(this.breakStrategy);
        objArr[10] = Integer.valueOf(this.hyphenationFrequency);
        return Objects.hash(objArr);
    }

    @Override
    public final String toString() {
        // Debug text in braces listing paint attributes, direction, break strategy and hyphenation
        // frequency; it also prints font variation settings, which equals does not compare.
        StringBuilder builder = new StringBuilder("{");
        builder.append("textSize=").append(this.textPaint.getTextSize());
        builder.append(", textScaleX=").append(this.textPaint.getTextScaleX());
        builder.append(", textSkewX=").append(this.textPaint.getTextSkewX());
        builder.append(", letterSpacing=").append(this.textPaint.getLetterSpacing());
        builder.append(", elegantTextHeight=").append(this.textPaint.isElegantTextHeight());
        builder.append(", textLocale=").append(this.textPaint.getTextLocales());
        builder.append(", typeface=").append(this.textPaint.getTypeface());
        builder.append(", variationSettings=").append(this.textPaint.getFontVariationSettings());
        builder.append(", textDir=").append(this.textDirection);
        builder.append(", breakStrategy=").append(this.breakStrategy);
        builder.append(", hyphenationFrequency=").append(this.hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Copies the four settings straight from existing platform params, with no builder step.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
