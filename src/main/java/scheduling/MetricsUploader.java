package scheduling;

/** Uploads the client metrics kept in [eventStore]. */
public final class MetricsUploader {
    public final Object eventStore;

    public MetricsUploader(Object eventStore) {
        this.eventStore = eventStore;
    }
}
