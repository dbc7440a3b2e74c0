package androidx.core.widget;

import android.widget.ListView;

import androidx.appcompat.widget.u0_2;

/**
 * A dropdown list's auto-scroll while a finger rests near its edge (TaskRunner kind 16 runs each
 * frame): [o] while animating, [m] to restart the ramp, [n] to cancel the list's touch first.
 */
public class d_2 {
    public final a_2 a = new a_2();
    public final u0_2 c;
    public final ListView q;
    public boolean m;
    public boolean n;
    public boolean o;

    public d_2(u0_2 target) {
        this.c = target;
        this.q = target;
    }

    /** Whether the list can still scroll further in the scroll's direction. */
    public boolean e() {
        return a.d > 0 ? q.canScrollList(1) : q.canScrollList(-1);
    }
}
