/*
 * Receives start and range notifications, plus position and buffering updates that each carry an
 * integer state.
 */
package app.player;

public interface ProgressListener {
    void onStart();

    void onRange(long range, long duration);

    void onUpdate(long position, int state);

    void onBuffer(long position, int state);
}
