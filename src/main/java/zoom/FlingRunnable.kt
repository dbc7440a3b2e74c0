/*
 * Runnable that advances a fling on each animation frame. It steps the view's scroller, translates
 * the image by the change since the previous position, and reposts itself until the scroller
 * reports it is finished. lastX and lastY must be seeded with the start position before it is
 * first posted.
 */
package zoom

import com.alrilio.allvideodownloaderxenstudio.custom_views.ZoomImageView

class FlingRunnable(private val zoomImageView: ZoomImageView) : Runnable {
    var lastX: Float = 0f
    var lastY: Float = 0f

    override fun run() {
        if (zoomImageView.scroller.isFinished) return
        if (zoomImageView.scroller.computeScrollOffset()) {
            val x = zoomImageView.scroller.currX.toFloat()
            val y = zoomImageView.scroller.currY.toFloat()
            zoomImageView.translateBy(x - lastX, y - lastY, false)
            lastX = x
            lastY = y
            zoomImageView.postOnAnimation(this)
        }
    }
}
