/*
 * Notified with the player view and the target View when the two are attached.
 */
package app.player;

import android.view.View;

public interface ViewAttachListener {
    void onViewAttached(PlayerView2 view, View target);
}
