package app.playerui

import android.animation.Animator
import android.view.View

/** Shows and hides the player controls: expand/collapse animations and the auto-hide timer. */
class ControlsVisibilityManager(
    private val controls: View,
    @JvmField val expandAnimator: Animator,
    @JvmField val collapseAnimator: Animator,
    private val hideDelayMs: Long,
) {
    private val hide = Runnable { controls.visibility = View.GONE }

    /** Starts the auto-hide timer again. */
    fun resetHideCallbacks() {
        controls.removeCallbacks(hide)
        controls.postDelayed(hide, hideDelayMs)
    }
}
