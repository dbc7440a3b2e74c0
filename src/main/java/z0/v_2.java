package z0;

import s0.M;

/** One playlist item as the player last saw it: [b] its timeline. */
public final class v_2 {
    public M b;
}
