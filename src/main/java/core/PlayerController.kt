package core

/** The controller of a playback session; set once the session idled out. */
class PlayerController {
    @JvmField var idleTimedOut = false
}
