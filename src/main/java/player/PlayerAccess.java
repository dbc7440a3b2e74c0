/*
 * Static getters and setters read and write the position, buffering and stall fields of the player
 * object p. The two reporting methods only write to the debug log.
 */
package player;

import android.os.Handler;
import android.util.Log;

import com.bytedance.sdk.openadsdk.core.NCs.DK.aAs;

/** The ad video player's polling state (TaskRunner kind 22 tracks its position and stalls). */
public final class PlayerAccess {
    /**
     * No instances are made; every member is static.
     */
    private PlayerAccess() {}

    public static Object getPlayer(aAs p) { return p.player; }

    public static long getLastPosition(aAs p) { return p.lastPosition; }

    /**
     * Setters store the value as given, with no range or order check.
     */
    public static void setLastPosition(aAs p, long position) { p.lastPosition = position; }

    public static boolean isBuffering(aAs p) { return p.buffering; }

    public static void setBuffering(aAs p, boolean buffering) { p.buffering = buffering; }

    public static long getStallDuration(aAs p) { return p.stallDuration; }

    public static void setStallDuration(aAs p, long duration) { p.stallDuration = duration; }

    public static long getTotalStallTime(aAs p) { return p.totalStallTime; }

    /**
     * This overwrites the total, so callers that accumulate stalls must add the new stall to
     * getTotalStallTime themselves before storing.
     */
    public static void setTotalStallTime(aAs p, long time) { p.totalStallTime = time; }

    public static long getTickInterval(aAs p) { return p.tickInterval; }

    public static Handler getHandler(aAs p) { return p.handler; }

    /** Reports progress (position, duration) or an info code (701 stall start, 702 stall end). */
    public static void dispatchInfo(aAs p, long first, long second) {
        // Only logs, under tag AdVideoPlayer; for example, a stall start logs "info 701, 0" when
        // second is 0.
        Log.d("AdVideoPlayer", "info " + first + ", " + second);
    }

    public static void reportStall(aAs p) {
        // The total is read at call time, so setTotalStallTime must run first for the log to
        // include the latest stall.
        Log.d("AdVideoPlayer", "stalled for " + p.totalStallTime + " ms in all");
    }
}
