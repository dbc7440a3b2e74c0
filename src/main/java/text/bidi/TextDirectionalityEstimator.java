package text.bidi;

/** Walks a text's characters with their bidi directionality, for BidiFormatter's entry and exit scans. */
public final class TextDirectionalityEstimator {
    /** Directionality of every character below U+0700, looked up once. */
    public static final byte[] DIR_TYPE_CACHE = new byte[1792];

    static {
        for (int i = 0; i < DIR_TYPE_CACHE.length; i++) {
            DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    public int position;
    public char lastChar;

    public TextDirectionalityEstimator(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /** Steps back over one character (a surrogate pair as one) and returns its directionality. */
    public byte previousDirectionality() {
        lastChar = text.charAt(position - 1);
        if (Character.isLowSurrogate(lastChar)) {
            int codePoint = Character.codePointBefore(text, position);
            position -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        position--;
        return lastChar < DIR_TYPE_CACHE.length ? DIR_TYPE_CACHE[lastChar] : Character.getDirectionality(lastChar);
    }
}
