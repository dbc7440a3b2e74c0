// Stands for a static helper that R8 placed in InMobi's package: the fragment transition step that
// shows the views it moves again (ViewTransitionTask kind 0; the other kind hides them).
package com.inmobi.media;

import android.view.View;
import androidx.fragment.app.j0_2;
import java.util.ArrayList;

public final class I2_2 {
    private I2_2() {
    }

    /** Makes every view in views visible. */
    public static void a(ArrayList<View> views) {
        j0_2.a(View.VISIBLE, views);
    }
}
