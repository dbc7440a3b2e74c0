/*
 * An ID3 frame with a caller-given id and an opaque byte payload. Its equality compares the id and
 * the byte contents.
 */
package id3;

import util.StringFormat;

import java.util.Arrays;

public final class PrivFrame extends Id3Frame {
    public final byte[] data;

    public PrivFrame(String str, byte[] bArr) {
        super(str);
        this.data = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivFrame.class != obj.getClass()) {
            return false;
        }
        PrivFrame privFrame = (PrivFrame) obj;
        if (this.id.equals(privFrame.id) && Arrays.equals(this.data, privFrame.data)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the payload's content hash to StringFormat.combineHash(527, 31, id), using only the
        // id and data contents that equals compares.
        return Arrays.hashCode(this.data) + StringFormat.combineHash(527, 31, this.id);
    }
}
