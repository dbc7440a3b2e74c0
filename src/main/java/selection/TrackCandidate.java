/*
 * An immutable value holder whose constructor stores its seven arguments in final fields and
 * computes nothing.
 */
package selection;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/** One audio or text track offered to the selector, with its support and the preferred languages. */
public final class TrackCandidate {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final DefaultTrackSelector.Parameters parameters;
    /**
     * Stored as the raw int given, with no range check.
     */
    public final int formatSupport;
    /**
     * Neither language is checked, so null is stored as given.
     */
    public final String preferredLanguage;
    public final String selectedLanguage;

    /**
     * Argument order matters because the two language strings are both String and a swap would
     * compile.
     */
    public TrackCandidate(int rendererIndex, TrackGroup trackGroup, int trackIndex, DefaultTrackSelector.Parameters parameters,
            int formatSupport, String preferredLanguage, String selectedLanguage) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.preferredLanguage = preferredLanguage;
        this.selectedLanguage = selectedLanguage;
    }
}
