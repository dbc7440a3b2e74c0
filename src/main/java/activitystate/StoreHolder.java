package activitystate;

import androidx.lifecycle.t0_2;

/**
 * Mutable holder; both fields stay null until a caller assigns them.
 */
public final class StoreHolder {
    public Object value;
    public t0_2 store;
}
