package id3;

import androidx.media3.common.MediaMetadata;

import media.MetadataBuilder;

/** An ID3 frame of media3's metadata: its id, and the fields it copies into a MetadataBuilder. */
public abstract class Id3Frame extends androidx.media3.extractor.metadata.id3.Id3Frame {
    public Id3Frame(String id) {
        super(id);
    }

    /** Frames without fields for the media metadata leave the builder as it is. */
    public void populate(MetadataBuilder metadataBuilder) {
    }

    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder builder) {
        populate(new MetadataBuilder(builder));
    }
}
