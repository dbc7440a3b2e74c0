package persistence;

/** The event store's limits: total size, the largest payload kept inline in the events row, and the age at which events are dropped. */
public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(10L * 1024 * 1024, 80 * 1024, 7L * 24 * 60 * 60 * 1000);

    public final long maxStorageBytes;
    public final int maxInlineBlobSize;
    /** Events older than this many milliseconds are dropped. */
    public final long cleanupAge;

    public StoreConfig(long maxStorageBytes, int maxInlineBlobSize, long cleanupAge) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxInlineBlobSize = maxInlineBlobSize;
        this.cleanupAge = cleanupAge;
    }
}
