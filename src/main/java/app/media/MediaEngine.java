package app.media;

import android.os.Handler;
import android.os.HandlerThread;

/** A video player engine whose commands run as messages on its own thread. */
public final class MediaEngine {
    private HandlerThread thread;
    private Handler handler;

    /** Starts the engine's thread once. */
    public static void prepareThread(MediaEngine engine) {
        if (engine.thread == null) {
            engine.thread = new HandlerThread("MediaEngine");
            engine.thread.start();
            engine.handler = new Handler(engine.thread.getLooper());
        }
    }

    public static Handler getHandler(MediaEngine engine) {
        return engine.handler;
    }
}
