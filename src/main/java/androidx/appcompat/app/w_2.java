package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The app's copy of AppCompat's delegate state that its insets and panel-menu callbacks read:
 * k the context, l the window, B the sub-decor, v the action mode view, D the status guard view,
 * d0/e0 scratch rects, I whether the guard leaves the top inset to the content, M the open panels,
 * G whether the window has a decor, R_3 whether the delegate is destroyed.
 */
public class w_2 {
    public Context k;
    public Window l;
    public ViewGroup B;
    public View v;
    public View D;
    public Rect d0;
    public Rect e0;
    public boolean I;
    public boolean G;
    public boolean R_3;
    public Panel[] M;

    /** One panel's state: a its feature id, h its menu, open whether it shows. */
    public static final class Panel {
        public int a;
        public MenuBuilder h;
        public boolean open;
    }

    /** Tells the window callback a panel closed; a null menu means the panel's own. */
    public void p(int featureId, Panel panel, Menu menu) {
        if (menu == null && panel != null) {
            menu = panel.h;
        }
        if (panel != null && !panel.open) {
            return;
        }
        if (!R_3 && l != null && l.getCallback() != null) {
            l.getCallback().onPanelClosed(featureId, menu);
        }
    }

    /** Closes a panel, telling the window callback when doCallback is set. */
    public void r(Panel panel, boolean doCallback) {
        if (doCallback) {
            p(panel.a, panel, null);
        }
        panel.open = false;
    }
}
