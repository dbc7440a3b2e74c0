/*
 * Packs several orderings into one Comparator, chosen by the kind given at construction. They sort
 * views by Z depth or top edge, byte arrays by length, int arrays by first element, files by
 * modification time, and keyed items or values of type b_2 by an int field. Any other kind falls
 * back to natural ordering.
 */
package app.coordinator;

import compat.ViewDepth;
import compat.ViewRegistry;
import sorting.KeyedItem;

import android.view.View;

import java.io.File;
import java.util.Comparator;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                WeakHashMap views = ViewRegistry.views;
                float g = ViewDepth.getZ((View) obj);
                float g2 = ViewDepth.getZ((View) obj2);
                // A higher Z sorts first, giving descending depth.
                if (g > g2) {
                    return -1;
                }
                if (g < g2) {
                    return 1;
                }
                return 0;
            case 1:
                return ((byte[]) obj).length - ((byte[]) obj2).length;
            case 2:
                return ((androidx.viewpager.widget.b_2) obj).b - ((androidx.viewpager.widget.b_2) obj2).b;
            case 3:
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
            case 4:
                // Views sort by top edge, so the view nearest the top comes first.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 5:
                // obj2 is subtracted from obj, so newer files come first; only the sign of the
                // long is returned, so the result fits in an int.
                long lastModified = ((File) obj2).lastModified() - ((File) obj).lastModified();
                if (lastModified == 0) {
                    return 0;
                }
                return lastModified < 0 ? -1 : 1;
            case 6:
                return ((KeyedItem) obj).sortKey - ((KeyedItem) obj2).sortKey;
            default:
                // Any kind outside 0 to 6 needs mutually comparable elements, or a
                // ClassCastException is thrown.
                return ((Comparable) obj).compareTo((Comparable) obj2);
        }
    }
}
