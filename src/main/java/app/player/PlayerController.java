/*
 * A contract for a media player controller. It covers loading a source, seeking, starting, pausing
 * and releasing, volume and mute queries, speed changes, position and duration reporting, error
 * state and playback statistics. Progress goes to one ProgressListener, and rendering is exposed
 * through a PlayerView2.
 */
package app.player;

import androidx.media3.exoplayer.analytics.PlaybackStats;

public interface PlayerController {
    void onDetached();
    void reset();
    void setListener(ProgressListener listener);
    void setErrorState(boolean state, String message);
    boolean setSource(com.bykv.vk.openvk.rk.rk.rk.aAs.a_2 source);
    void seekTo(long position);
    void release();
    void start();
    void pause();
    PlayerView2 getView();
    boolean isReady();
    boolean isMuted();
    int getVolume();
    long getTotalDuration();
    long getPosition();
    long getBufferedPosition();
    int getDuration();
    boolean setSpeed(float speed);
    PlaybackStats getStats();
    boolean isError();
}
