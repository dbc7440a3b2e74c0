package core

/**
 * A playback session's idle clock: RunnableDispatcher kind 1 marks the owner's controller timed
 * out once the session has been idle for five minutes.
 */
class PlaybackSession(@JvmField val owner: Owner) {
    @JvmField var idleMillis = 0L

    class Owner(@JvmField val controller: Any?)
}
