package z0;

import android.content.Context;
import androidx.appcompat.widget.O0_2;
import java.util.ArrayList;
import java.util.List;
import s0.Period;

/**
 * The player's state as the merged tasks read it: [f] context, [G] the audio-session holder,
 * [h0] playback info, [i0]/[j0] the masked window and position, [q] the playlist items, [p] a
 * scratch period, [J] pending acknowledgements, [K]/[L] the pending discontinuity, [n] listener events.
 */
public final class w_2 {
    public final Context f;
    public O0_2 G;
    public Q_2 h0 = new Q_2();
    public int i0 = -1;
    public long j0;
    public final List<Object> q = new ArrayList<>();
    public final Period p = new Period();
    public int J;
    public int K;
    public boolean L;
    public final ListenerEvents n = new ListenerEvents();
    /** Values last sent to renderers: [renderer type][message type]. */
    public final Object[][] rendererValues = new Object[8][16];

    public w_2(Context context) {
        f = context;
    }

    /** Checks the caller is on the player's thread (a no-op here). */
    public void E1() {
    }

    /** Sends a value to every renderer of the given type. */
    public void v1(int trackType, int messageType, Object payload) {
        rendererValues[trackType][messageType] = payload;
    }

    /** Takes in new playback info. */
    public void C1(Q_2 playbackInfo, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityWindowStartPositionUs, int ignoredMediaItemTransition,
            boolean repeatCurrentMediaItem) {
        h0 = playbackInfo;
    }

    /** Sets whether playback runs when ready, giving the reason. */
    public void B1(int reason, boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean playWhenReady;
}
