package media;

import androidx.media3.common.MediaMetadata;

/** The media metadata an ID3 frame fills, on media3's MediaMetadata.Builder. */
public final class MetadataBuilder {
    public final MediaMetadata.Builder builder;

    public MetadataBuilder(MediaMetadata.Builder builder) {
        this.builder = builder;
    }

    /** Sets the picture, unless a front cover (type 3) is already set and this one is of another type. */
    public MetadataBuilder setPicture(int pictureType, byte[] pictureData) {
        builder.maybeSetArtworkData(pictureData, pictureType);
        return this;
    }
}
