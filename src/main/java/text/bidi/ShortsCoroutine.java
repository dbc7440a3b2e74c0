package text.bidi;

/**
 * The first-strong direction algorithm: the text's first strong character decides its direction
 * (JsonWriter.isRtl runs the check when its writer holds this algorithm).
 */
public final class ShortsCoroutine implements TextDirectionAlgorithm {
    public static final ShortsCoroutine INSTANCE = new ShortsCoroutine();
}
