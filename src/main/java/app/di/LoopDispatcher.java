package app.di;

/** A dispatcher bound to a looper thread. */
public interface LoopDispatcher {
}
