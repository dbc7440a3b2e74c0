package K0;

import androidx.media3.common.TrackGroup;
import com.google.common.collect.ImmutableList;

/** Makes the track entries of one group for a renderer. */
public interface n_2 {
    ImmutableList<?> a(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
}
