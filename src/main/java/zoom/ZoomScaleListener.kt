/*
 * Pinch listener that applies each scale step to the zoom view about the gesture focus and records
 * the scale as startScale. When the pinch ends below scale 1, it animates back to 1.
 */
package zoom

import android.view.ScaleGestureDetector
import com.alrilio.allvideodownloaderxenstudio.custom_views.ZoomImageView

class ZoomScaleListener(private val zoomView: ZoomImageView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        if (scaleFactor.isNaN() || scaleFactor.isInfinite()) return false

        val m = zoomView.transformMatrix
        val values = zoomView.matrixValues
        m.getValues(values)
        val currentScale = values[0]

        // Above 3x only zooming out is accepted. The check uses the scale before this step, so one
        // step can carry the scale past 3.
        if (currentScale > 3f && scaleFactor > 1) {
            return false
        }
        m.getValues(values)
        zoomView.startScale = values[0]
        zoomView.zoomBy(scaleFactor, detector.focusX, detector.focusY)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        super.onScaleEnd(detector)
        val m = zoomView.transformMatrix
        val values = zoomView.matrixValues
        m.getValues(values)
        zoomView.startScale = values[0]
        m.getValues(values)
        if (values[0] < 1f) {
            zoomView.animateZoom(1f, detector.focusX, detector.focusY)
        }
    }
}
