package app.activity.listeners

import android.util.Log

/**
 * The empty callback handed to ad loads whose failure needs no follow-up: 1 and 2 the premium
 * screen's language interstitial, 3 the reels feed, 4 and 5 the splash language interstitial, 6 to
 * 9 the splash native and banner slots, 10 the splash interstitial, 14 the language-screen native
 * preload at start-up. Each kind only logs, because the splash timer and the screens go on by
 * themselves when an ad does not come.
 */
class AdFailedAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        Log.d("AdFailedAction", "no ad for kind $kind")
    }
}
