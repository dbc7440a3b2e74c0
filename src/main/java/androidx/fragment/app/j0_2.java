package androidx.fragment.app;

import android.view.View;
import androidx.core.app.SharedElementCallback;
import java.util.ArrayList;

/** Visibility of the views a fragment transition moves. */
public final class j0_2 {
    /** The platform (API 21+) transition implementation. */
    public static final FragmentTransitionImpl a = new FragmentTransitionCompat21();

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

    /** The fragment's enter transition callback (kept package-private by Fragment); null when none is set. */
    public static SharedElementCallback enterTransitionCallback(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }
}
