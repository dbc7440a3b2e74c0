/*
 * An ID3 APIC picture frame that carries a MIME type, a description, a picture type and raw image
 * bytes. populate copies only the picture type and the bytes into a MetadataBuilder. Equality and
 * hashing cover all four fields and compare the byte array by contents, so two frames whose bytes
 * match are equal even when they hold distinct arrays.
 */
package id3;

import java.util.Arrays;
import java.util.Objects;

import media.MetadataBuilder;

public final class ApicFrame extends Id3Frame {
    public final byte[] pictureData;
    public final String description;
    public final int pictureType;
    public final String mimeType;

    public ApicFrame(String str, String str2, int i, byte[] bArr) {
        super("APIC");
        this.mimeType = str;
        this.description = str2;
        this.pictureType = i;
        this.pictureData = bArr;
    }

    @Override
    public final void populate(MetadataBuilder metadataBuilder) {
        byte[] bArr = this.pictureData;
        metadataBuilder.setPicture(this.pictureType, bArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ApicFrame.class != obj.getClass()) {
            return false;
        }
        ApicFrame apicFrame = (ApicFrame) obj;
        if (this.pictureType == apicFrame.pictureType && Objects.equals(this.mimeType, apicFrame.mimeType) && Objects.equals(this.description, apicFrame.description) && Arrays.equals(this.pictureData, apicFrame.pictureData)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This is the 17/31 hash fold, where 527 is 17*31 and a null string contributes 0. For
        // example, picture type 3 gives (527+3)*31 = 16430 before the MIME hash is added.
        int i = (527 + this.pictureType) * 31;
        String str = this.mimeType;
        int hashCode = str != null ? str.hashCode() : 0;
        int hashCode2 = (i + hashCode) * 31;
        String str2 = this.description;
        return Arrays.hashCode(this.pictureData) + ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The picture bytes and picture type are left out of the text.
        return this.id + ": mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
