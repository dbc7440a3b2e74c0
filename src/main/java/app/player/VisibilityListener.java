/*
 * A single-method callback that reports a visibility change as a boolean.
 */
package app.player;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
