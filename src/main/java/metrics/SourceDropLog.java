/*
 * Pairs a log source name with the list of its drop counts.
 */
package metrics;

import java.util.Collections;
import java.util.List;

/** The dropped-event counts of one log source. */
public final class SourceDropLog {
    /**
     * The shared default's counts are Collections.emptyList(), which cannot be added to.
     */
    public static final SourceDropLog DEFAULT_VALUE = new SourceDropLog("", Collections.emptyList());

    public final String logSource;
    public final List<?> counts;

    public SourceDropLog(String logSource, List<?> counts) {
        this.logSource = logSource;
        this.counts = counts;
    }
}
