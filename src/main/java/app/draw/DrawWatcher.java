package app.draw;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/** Waits for a view's first draw, then runs the listeners of its state once. */
public class DrawWatcher implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public final State state = new State();

    public DrawWatcher(View view) {
        this.view = view;
    }

    @Override
    public void onDraw() {
        if (state.finished) return;
        for (Runnable listener : new ArrayList<>(state.listeners)) listener.run();
    }

    public static final class State {
        public boolean finished;
        public final List<Runnable> listeners = new ArrayList<>();
    }
}
