package K0;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * One video track offered to the selector: its renderer, group and index, the parameters, its
 * format support, the preferred MIME hint, the renderer's adaptive support, and whether it fits
 * the viewport.
 */
public final class p_2 {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Format format;
    public final DefaultTrackSelector.Parameters parameters;
    public final int formatSupport;
    public final String mimeTypeHint;
    public final int adaptiveSupport;
    public final boolean isWithinViewport;

    public p_2(int rendererIndex, TrackGroup trackGroup, int trackIndex, DefaultTrackSelector.Parameters parameters,
            int formatSupport, String mimeTypeHint, int adaptiveSupport, boolean isWithinViewport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.getFormat(trackIndex);
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.mimeTypeHint = mimeTypeHint;
        this.adaptiveSupport = adaptiveSupport;
        this.isWithinViewport = isWithinViewport;
    }
}
