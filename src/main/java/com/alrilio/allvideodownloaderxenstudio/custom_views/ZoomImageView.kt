/*
 * Keeps two matrices: a base that centres and fits the drawable, recomputed on every size or frame
 * change, and transformMatrix, which holds the user's zoom and pan on top of it in view pixels.
 * applyMatrix combines them into the image matrix and refreshes imageBounds; every zoom, pan and
 * snap-back edits transformMatrix and then calls it. At the end of a drag, onTouchEvent decides
 * whether a swipe-to-dismiss finishes or snaps back.
 */
package com.alrilio.allvideodownloaderxenstudio.custom_views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.appcompat.widget.AppCompatImageView
import zoom.FlingRunnable
import zoom.ZoomAnimationListener
import zoom.ZoomGestureListener
import zoom.ZoomScaleListener

/**
 * Image view with pinch and double-tap zoom, panning and fling while zoomed in, and a vertical
 * swipe-to-dismiss at 1x. The gesture work is done by the listeners in the zoom package; this view
 * holds the matrix and the state they share.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    val transformMatrix = Matrix()
    /**
     * For a 2000×1000 image in a 1000×1000 view, this scales by 0.5 and moves the image down 250;
     * a transform of scale 2 then draws the image at its own size.
     */
    private val base = Matrix()
    private val drawMatrix = Matrix()
    val matrixValues = FloatArray(9)
    val imageBounds = RectF()
    val scroller = OverScroller(context)
    val flingRunnable = FlingRunnable(this)
    val scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))
    private val gestureDetector = GestureDetector(context, ZoomGestureListener(this))
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    var clickListener: OnClickListener? = null
    var longClickListener: OnLongClickListener? = null
    var dismissProgressListener: (Float) -> Unit = {}
    var progressListener: (Float) -> Unit = {}
    var swipeToDismissEnabled = true
    var disallowPagingWhenZoomed = false
    /**
     * While true, translateBy does not clamp, and the next up or cancel settles the drag.
     */
    var isDismissing = false
    var startScale = 1f
    /**
     * Only one animation runs at a time: animateZoom cancels whichever zoom or dismiss animation
     * is stored here.
     */
    var zoomAnimator: ValueAnimator? = null
    var viewWidth = 0f
    var viewHeight = 0f

    val currentZoom: Float
        get() {
            transformMatrix.getValues(matrixValues)
            // This is the scale of transformMatrix alone, so 1 means fitted whatever the base
            // scale is.
            return matrixValues[Matrix.MSCALE_X]
        }

    init {
        // Without MATRIX scaling, the view ignores imageMatrix.
        scaleType = ScaleType.MATRIX
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener is kept here instead of being registered with View, so View's own click
        // handling never runs it.
        clickListener = l
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        longClickListener = l
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
        // A size change refits the image and drops any zoom or pan.
        fitImage()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        fitImage()
        return changed
    }

    /** Centres the drawable scaled to fit, which is zoom 1x. */
    private fun fitImage() {
        val d = drawable ?: return
        if (viewWidth <= 0f || viewHeight <= 0f || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        transformMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, viewWidth, viewHeight),
            Matrix.ScaleToFit.CENTER,
        )
        // The fitted scale counts as 1x, so the matrix is kept relative to it.
        base.set(transformMatrix)
        transformMatrix.reset()
        applyMatrix()
    }

    private fun applyMatrix() {
        drawMatrix.set(base)
        drawMatrix.postConcat(transformMatrix)
        imageMatrix = drawMatrix
        // computeImageBounds reads the imageMatrix just set, so imageBounds follows it.
        computeImageBounds(this)?.let { imageBounds.set(it) }
    }

    /** Moves the image against the finger by (dx, dy); outside a dismiss it stays within the view. */
    fun translateBy(dx: Float, dy: Float, free: Boolean) {
        // The values are negated, so a positive dx moves the image left.
        transformMatrix.postTranslate(-dx, -dy)
        if (!free && !isDismissing) keepInBounds()
        applyMatrix()
    }

    fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        transformMatrix.postScale(factor, factor, focusX, focusY)
        // Below 1x the image is smaller than the fitted size and is left unclamped.
        if (currentZoom >= 1f) keepInBounds()
        applyMatrix()
    }

    fun animateZoom(target: Float, focusX: Float, focusY: Float) {
        zoomAnimator?.cancel()
        val from = currentZoom
        val animator = ValueAnimator.ofFloat(from, target)
        animator.addUpdateListener {
            val scale = it.animatedValue as Float
            // Each frame scales by the ratio of the animated value to the current zoom. For
            // example, value 2 at zoom 1.5 scales by 4/3, so the zoom tracks the animation.
            zoomBy(scale / currentZoom, focusX, focusY)
            // At or below 1x the matrix is reset, which returns the exact fitted, centred image
            // with no leftover pan.
            if (scale <= 1f) {
                transformMatrix.reset()
                applyMatrix()
            }
        }
        zoomAnimator = animator
        animator.start()
    }

    private fun keepInBounds() {
        // computeImageBounds reads the view's imageMatrix, so the pending transform is applied
        // first.
        applyMatrix()
        val bounds = computeImageBounds(this) ?: return
        var dx = 0f
        var dy = 0f
        // An image narrower than the view is centred: view 1000 with image 800 at left 50 gives dx
        // 50. A wider image has any edge gap closed: left at 30 gives dx −30.
        if (bounds.width() <= viewWidth) dx = (viewWidth - bounds.width()) / 2f - bounds.left
        else if (bounds.left > 0f) dx = -bounds.left
        else if (bounds.right < viewWidth) dx = viewWidth - bounds.right
        if (bounds.height() <= viewHeight) dy = (viewHeight - bounds.height()) / 2f - bounds.top
        else if (bounds.top > 0f) dy = -bounds.top
        else if (bounds.bottom < viewHeight) dy = viewHeight - bounds.bottom
        // Only transformMatrix changes here; the callers apply it afterwards.
        transformMatrix.postTranslate(dx, dy)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        if ((event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) && isDismissing) {
            transformMatrix.getValues(matrixValues)
            val offsetY = matrixValues[Matrix.MTRANS_Y]
            isDismissing = false
            // The image is dismissed once the drag goes beyond a third of the height: in a
            // 1200-pixel view, an offset of 500 passes the 400 threshold.
            if (Math.abs(offsetY) > viewHeight / 3f) {
                // Past the threshold the image slides on and fades; progressListener reports the
                // fading alpha.
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.addUpdateListener(ZoomAnimationListener(-offsetY / 10f, this, 1f))
                zoomAnimator = animator
                animator.start()
            } else {
                transformMatrix.reset()
                applyMatrix()
                dismissProgressListener(0f)
            }
        }
        // Returning true for every event keeps the rest of each gesture coming to this view.
        return true
    }

    companion object {
        /** The drawable's rectangle on screen, or null when there is no drawable. */
        @JvmStatic
        fun computeImageBounds(view: ZoomImageView): RectF? {
            val d = view.drawable ?: return null
            val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            // Maps the intrinsic rectangle through the current image matrix and returns a new
            // RectF on each call.
            view.imageMatrix.mapRect(rect)
            return rect
        }
    }
}
