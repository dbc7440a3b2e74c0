package t0;

import android.content.Context;
import android.media.AudioManager;

/** The shared AudioManager: [a] once fetched, [r] fetches it from the context if not yet held. */
public final class c_2 {
    private c_2() {
    }

    public static AudioManager a;

    public static synchronized AudioManager r(Context context) {
        if (a == null) a = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        return a;
    }
}
