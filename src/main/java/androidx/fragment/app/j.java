package androidx.fragment.app;

import android.view.ViewGroup;

/** A container's effects controller: [a] the container. */
public final class j {
    public final ViewGroup a;

    public j(ViewGroup container) {
        a = container;
    }
}
