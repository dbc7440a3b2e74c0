package media;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import app.lottie.cache.TypedWrapper;

/** The samples read for one track, with the DRM session ([wrapper]) held for them. */
public class SampleBuffer {
    public TypedWrapper wrapper;
    public DrmSessionEventListener.EventDispatcher dispatcher;
    public Object format;

    /** Drops the buffered samples (and the upstream format when asked). */
    public void reset(boolean resetUpstreamFormat) {
        if (resetUpstreamFormat) format = null;
    }
}
