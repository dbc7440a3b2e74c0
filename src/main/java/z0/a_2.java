package z0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Pauses the player when audio is about to become noisy (headphones unplugged): [a] the player's
 * listener, [c] the registration holder.
 */
public final class a_2 extends BroadcastReceiver {
    public final r_2 a;
    public final G2.i c;

    public a_2(r_2 listener, G2.i registration) {
        a = listener;
        c = registration;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            new com.appsflyer.api.TaskRunnable(this, 23).run();
        }
    }
}
