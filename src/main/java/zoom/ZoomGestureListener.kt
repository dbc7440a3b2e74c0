/*
 * Gesture callbacks for the zoom view. Scrolls pan a zoomed image or drive swipe-to-dismiss, and
 * flings start the view's scroller and its FlingRunnable. Double taps toggle the zoom, and taps
 * and long presses go to the view's listeners. onDown stops any running fling and zoom animation
 * and refreshes imageBounds, which later scroll and fling handling reads.
 */
package zoom

import android.view.GestureDetector
import android.view.MotionEvent
import com.alrilio.allvideodownloaderxenstudio.custom_views.ZoomImageView
import kotlin.math.abs

class ZoomGestureListener(private val zoomView: ZoomImageView) : GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(e: MotionEvent) {
        zoomView.longClickListener?.onLongClick(zoomView)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        val matrixValues = zoomView.matrixValues
        val m = zoomView.transformMatrix
        val currentImageBounds = zoomView.imageBounds

        // While a pinch is in progress, scrolls do nothing and return false.
        if (zoomView.scaleDetector.isInProgress) return false
        val dx: Float = abs(distanceX)
        val dy: Float = abs(distanceY)

        m.getValues(matrixValues)

        // Index 0 is the X scale. Above 1 the image is zoomed and the scroll pans it; otherwise a
        // mostly vertical scroll starts a dismiss when dismissing is enabled.
        if (matrixValues[0] > 1f) {
            zoomView.translateBy(distanceX, distanceY, false)
        } else if (zoomView.swipeToDismissEnabled && dy > dx) {
            zoomView.isDismissing = true
            zoomView.translateBy(0f, distanceY, false)
            m.getValues(matrixValues)
            // Index 5 is the Y translation. Progress is that offset over a third of the view
            // height, so 200 px in a 600 px view gives 1.0.
            val dismissOffsetY = abs(matrixValues[5])
            val dismissThreshold = zoomView.viewHeight / 3f

            val dismissPercent: Float = dismissOffsetY / dismissThreshold
            zoomView.dismissProgressListener.invoke(dismissPercent)
        }

        val scrollingRight = distanceX > 0f
        val scrollingLeft = distanceX < 0f
        val scrollingUp = distanceY > 0f
        val scrollingDown = distanceY < 0f
        var disallowParentIntercept: Boolean

        // the parent may only intercept once the image is at the edge in the scroll direction
        if (dx > dy) {
            disallowParentIntercept = !((scrollingRight && currentImageBounds.right == zoomView.viewWidth) ||
                    (scrollingLeft && currentImageBounds.left == 0f))
        } else {
            disallowParentIntercept = !((scrollingUp && currentImageBounds.bottom == zoomView.viewHeight) ||
                    (scrollingDown && currentImageBounds.top == 0f))
        }

        // to disable paging
        if ((zoomView.disallowPagingWhenZoomed && matrixValues[0] > 1f) || zoomView.isDismissing) {
            // While the image is zoomed with paging disallowed, or while a dismiss is under way,
            // the parent is always kept from intercepting.
            disallowParentIntercept = true
        }
        zoomView.parent?.requestDisallowInterceptTouchEvent(disallowParentIntercept)

        // The event counts as handled only when either distance exceeds the touch slop.
        return dx > zoomView.touchSlop || dy > zoomView.touchSlop
    }

    override fun onDown(e: MotionEvent): Boolean {
        zoomView.removeCallbacks(zoomView.flingRunnable)
        zoomView.scroller.forceFinished(true)
        val currentBounds = ZoomImageView.computeImageBounds(zoomView)
        currentBounds?.let { zoomView.imageBounds.set(it) }
        zoomView.zoomAnimator?.removeAllUpdateListeners();
        zoomView.zoomAnimator?.cancel()
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Flings only pan a zoomed image; at scale 1 or below they are not consumed.
        if (zoomView.currentZoom <= 1) return false
        // The scroller works in positive offsets from 0 up to the image's overflow beyond the
        // view. The start is the negated bounds origin, so a bounds left of -100 starts at x 100,
        // and the velocities are negated to match.
        val maxTranslateX = (zoomView.imageBounds.width() - zoomView.viewWidth).toInt()
        val maxTranslateY = (zoomView.imageBounds.height() - zoomView.viewHeight).toInt()
        val flingRunnable = zoomView.flingRunnable
        flingRunnable.lastX = -zoomView.imageBounds.left
        flingRunnable.lastY = -zoomView.imageBounds.top
        zoomView.scroller.fling(
            flingRunnable.lastX.toInt(),
            flingRunnable.lastY.toInt(),
            -velocityX.toInt(),
            -velocityY.toInt(),
            0, maxTranslateX,
            0, maxTranslateY
        )
        zoomView.postOnAnimation(flingRunnable)
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        zoomView.clickListener?.onClick(zoomView)
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val m = zoomView.transformMatrix
        val values = zoomView.matrixValues
        m.getValues(values)
        zoomView.startScale = values[0]
        m.getValues(values)
        // Zooms about the tap point to 1.75 when the scale is exactly 1, and back to 1 from any
        // other scale.
        val targetZoom = if (values[0] == 1f) 1.75f else 1f
        zoomView.animateZoom(targetZoom, e.x, e.y)
        return true
    }
}
