package androidx.appcompat.widget;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

/**
 * The app's copy of AppCompat's ViewUtils state and its API 29 path: {@code a} tells whether the
 * hidden View.computeFitSystemWindows was looked up, {@code b} holds it.
 */
public final class B1_2 {
    public static boolean a;
    public static Method b;

    private B1_2() {
    }

    /** Fits rect (the system window insets) to the view; the insets it consumes land in outLocalInsets. */
    @RequiresApi(29)
    public static void a(View view, Rect rect, Rect outLocalInsets) {
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(rect)).build();
        Insets remaining = view.computeSystemWindowInsets(insets, outLocalInsets).getSystemWindowInsets();
        rect.set(remaining.left, remaining.top, remaining.right, remaining.bottom);
    }
}
