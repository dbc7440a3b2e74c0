/*
 * Orders Tabs newest first by swapping the arguments. With timestamps 5 and 9 the call becomes
 * compareValues(9, 5), which is positive, so the tab with 9 comes first.
 */
package app.network;

import com.alrilio.allvideodownloaderxenstudio.models.Tabs;

import java.util.Comparator;

public final class TabTimestampComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Tabs) second).getTimestamp(), ((Tabs) first).getTimestamp());
    }
}
