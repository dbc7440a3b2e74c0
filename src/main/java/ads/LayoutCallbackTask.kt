/*
 * Hides the loading state of a native ad slot on whichever thread runs the task, then calls an
 * optional continuation; kind 0 and every other kind run the same steps.
 */
package ads

import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.shimmer.ShimmerFrameLayout

class LayoutCallbackTask(
    val owner: NativeAdLoader,
    val container: ConstraintLayout,
    val frameLayout: FrameLayout,
    val shimmerLayout: ShimmerFrameLayout,
    val visible: Boolean,
    val callback: (() -> Unit?)?,
    val kind: Int
): Runnable {

    override fun run() {
        when(kind) {
            0 -> {
                val pnContainer = container
                val pnFrameLayout = frameLayout
                val pnShimmerFrameLayout = shimmerLayout
                // hideLoading is called on NativeAdLoader itself, not on owner, and visible is
                // passed through unchanged.
                NativeAdLoader.hideLoading(
                    pnContainer,
                    pnFrameLayout,
                    pnShimmerFrameLayout,
                    visible
                )
                // The callback runs only after hideLoading returns, so it sees the views already
                // updated; a null callback is skipped.
                val onComplete = callback
                onComplete?.invoke()
            }
            else -> {
                val pnContainer = container
                val pnFrameLayout = frameLayout
                val pnShimmerFrameLayout = shimmerLayout
                NativeAdLoader.hideLoading(
                    pnContainer,
                    pnFrameLayout,
                    pnShimmerFrameLayout,
                    visible
                )
                val onComplete = callback
                onComplete?.invoke()
            }
        }
    }
}
