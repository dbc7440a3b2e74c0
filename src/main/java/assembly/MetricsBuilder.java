package assembly;

import java.util.ArrayList;

/** Collects the parts of a dropped-event report. */
public final class MetricsBuilder {
    public Object logSources = new ArrayList<Object>();
    public Object period;
    public Object storageSummary;
    public Object appNamespace;
}
