/*
 * The view-side contract of the player. It exposes its Android View, controls visibility and
 * background, and binds a target together with a weakly referenced listener and a flag. It also
 * extends ViewBindable.
 */
package app.player;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.widget.ViewBindable;

import java.lang.ref.WeakReference;

public interface PlayerView2 extends ViewBindable {
    View getView();
    void show();
    void setVisible(boolean visible);
    void onDetached();
    void setBackground(Drawable drawable);
    void bindTarget(Object target, WeakReference listener, boolean flag);
}
