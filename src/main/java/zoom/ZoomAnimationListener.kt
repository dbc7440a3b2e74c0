/*
 * Animator update listener that moves the zoom view on each frame and reports a fading progress
 * value.
 */
package zoom

import android.animation.ValueAnimator
import com.alrilio.allvideodownloaderxenstudio.custom_views.ZoomImageView

class ZoomAnimationListener(
    private val startValue: Float,
    private val zoomView: ZoomImageView,
    private val pad: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val x = 0f * animation.animatedFraction
        // Falls linearly from startValue to 0; with startValue 200 at fraction 0.25 it gives 150.
        val y = startValue - animation.animatedFraction * (startValue - 0)
        zoomView.translateBy(0 - x, y, true)
        val alpha = 1f - animation.animatedFraction
        // Progress is reported only after alpha drops below pad.
        if (alpha < pad) {
            zoomView.progressListener.invoke(alpha)
        }
    }
}
