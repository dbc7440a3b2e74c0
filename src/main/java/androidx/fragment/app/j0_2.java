package androidx.fragment.app;

import android.view.View;
import java.util.ArrayList;

/** Visibility of the views a fragment transition moves. */
public final class j0_2 {
    private j0_2() {
    }

    /** Sets visibility on every view in views. */
    public static void a(int visibility, ArrayList<View> views) {
        if (views == null) {
            return;
        }
        for (int i = views.size() - 1; i >= 0; i--) {
            views.get(i).setVisibility(visibility);
        }
    }
}
