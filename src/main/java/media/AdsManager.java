package media;

import app.core.ButtonBar;
import loader.ReleaseCallback;

/** A media period's sample buffers and the holder of its container reader, released together. */
public class AdsManager implements ReleaseCallback {
    public final SampleBuffer[] sampleBuffers;
    public final ButtonBar extractorHolder;

    public AdsManager(SampleBuffer[] sampleBuffers, ButtonBar extractorHolder) {
        this.sampleBuffers = sampleBuffers;
        this.extractorHolder = extractorHolder;
    }
}
