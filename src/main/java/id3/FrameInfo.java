/*
 * Immutable holder for an int version, a boolean flag and an int size.
 */
package id3;

public final class FrameInfo {
    public final boolean flagged;
    public final int version;
    public final int size;

    public FrameInfo(int i, boolean z, int i2) {
        this.version = i;
        this.flagged = z;
        this.size = i2;
    }
}
