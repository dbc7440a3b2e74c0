package B0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A broadcast receiver chosen by kind; kind 5 tells the network type observer in [b] of a connectivity change. */
public final class g_2 extends BroadcastReceiver {
    public final Object b;
    private final int kind;

    public g_2(Object target, int kind) {
        this.b = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 5) new com.applovin.mediation.adapters.a_2(24, this, context).run();
    }
}
