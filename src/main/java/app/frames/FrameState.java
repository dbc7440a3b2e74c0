package app.frames;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the app's first frame has been drawn. */
public final class FrameState {
    private static final FrameState INSTANCE = new FrameState();
    public final AtomicBoolean drawn = new AtomicBoolean();

    public static FrameState getInstance() {
        return INSTANCE;
    }
}
