package z0;

/** The player's component listener: [a] the player. */
public final class r_2 {
    public final w_2 a;

    public r_2(w_2 player) {
        a = player;
    }
}
