package metrics;

/** The time span a metrics report covers, in milliseconds. */
public final class ReportingPeriod {
    public final long startMs;
    public final long endMs;

    public ReportingPeriod(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
