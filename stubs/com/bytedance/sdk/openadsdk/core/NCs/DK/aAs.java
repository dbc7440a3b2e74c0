// Stand-in for the Pangle SDK's internal video player com.bytedance.sdk.openadsdk.core.NCs.DK.aAs
// (not served): called members only; ads never fill, so it never plays.
package com.bytedance.sdk.openadsdk.core.NCs.DK;

import android.os.Handler;

public class aAs {
    public Object player;
    public Handler handler;
    public long lastPosition = Long.MIN_VALUE;
    public boolean buffering;
    public long stallDuration;
    public long totalStallTime;
    public long tickInterval = 200L;

    /** The current position. */
    public long lgt() { return 0L; }

    /** Whether it is playing. */
    public boolean lG() { return false; }

    /** The duration. */
    public long kEa() { return 0L; }

    /** Whether it has finished. */
    public boolean fFV() { return true; }
}
