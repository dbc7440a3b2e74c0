package util;

import android.os.Handler;
import android.os.Looper;

/** A handler wrapper: [c] posts a task on its looper. */
public final class t_2 {
    public final Handler a;

    public t_2(Looper looper) {
        a = new Handler(looper);
    }

    public boolean c(Runnable task) {
        return a.post(task);
    }
}
