/*
 * Presents a text in masked form: every character reads as a bullet, while the length matches the
 * real text. Sub-ranges are taken from the real text and passed through the given transformation
 * together with the view.
 */
package app.network;

import android.view.View;

public final class MaskedCharSequence implements CharSequence {
    public final CharSequence text;
    public final TextTransformation transformation;
    public final View view;

    public MaskedCharSequence(CharSequence charSequence, TextTransformation transformation, View view) {
        this.text = charSequence;
        this.transformation = transformation;
        this.view = view;
    }

    // Every character is shown as a bullet.
    @Override
    public final char charAt(int i) {
        return (char) 9679;
    }

    @Override
    public final int length() {
        // Matching the real length keeps indices valid for subSequence, which slices the
        // underlying text and not the bullets.
        return this.text.length();
    }

    @Override
    public final CharSequence subSequence(int i, int i2) {
        CharSequence subSequence = this.text.subSequence(i, i2);
        View view = this.view;
        return this.transformation.getTransformation(subSequence, view);
    }
}
