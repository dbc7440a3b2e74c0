package metrics;

/** The storage part of a metrics report. */
public final class StorageSummary {
    public final StorageUsage usage;

    public StorageSummary(StorageUsage usage) {
        this.usage = usage;
    }
}
