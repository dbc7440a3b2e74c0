package metrics;

import java.util.List;

/** The dropped-event report: its period, the per-source counts, storage use and the app's namespace. */
public final class DropMetricsReport {
    public final ReportingPeriod period;
    public final List<?> logSources;
    public final StorageSummary storageSummary;
    public final String appNamespace;

    public DropMetricsReport(ReportingPeriod period, List<?> logSources, StorageSummary storageSummary, String appNamespace) {
        this.period = period;
        this.logSources = logSources;
        this.storageSummary = storageSummary;
        this.appNamespace = appNamespace;
    }
}
