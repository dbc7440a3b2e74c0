/*
 * A callback for play, pause, stop and completion transitions, plus position and duration
 * progress.
 */
package app.player;

public interface PlaybackCallback {
    void onPause();

    void onPlay();

    void onProgress(long position, long duration);

    void onStop();

    void onComplete();
}
