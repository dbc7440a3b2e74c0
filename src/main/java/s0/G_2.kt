package s0

/** Hears the player's events; [x] is a jump of the playback position, for [reason]. */
interface G_2 {
    fun x(reason: Int, oldPosition: H, newPosition: H)
}
