package com.alrilio.allvideodownloaderxenstudio.custom_views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.appcompat.widget.AppCompatImageView
import zoom.FlingRunnable
import zoom.ZoomAnimationListener
import zoom.ZoomGestureListener
import zoom.ZoomScaleListener

/**
 * The image viewer's picture: pinch and double tap zoom, drag and fling pan while zoomed, and a
 * vertical drag at 1x that reports swipe-to-dismiss progress. transformMatrix is the user's zoom
 * and pan on top of the fit-centre placement; the gesture listeners in zoom/ drive it.
 */
class ZoomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    val transformMatrix = Matrix()
    val matrixValues = FloatArray(9)
    val imageBounds = RectF()
    val scroller = OverScroller(context)
    val flingRunnable = FlingRunnable(this)
    val scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))
    private val gestureDetector = GestureDetector(context, ZoomGestureListener(this))
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    var zoomAnimator: ValueAnimator? = null
    var startScale = 1f
    var isDismissing = false
    var swipeToDismissEnabled = true
    var disallowPagingWhenZoomed = false
    var clickListener: OnClickListener? = null
    var longClickListener: OnLongClickListener? = null
    var progressListener: (Float) -> Unit = {}
    var dismissProgressListener: (Float) -> Unit = {}
    private val baseMatrix = Matrix()
    private val tmpValues = FloatArray(9)

    val viewWidth: Float get() = width.toFloat()
    val viewHeight: Float get() = height.toFloat()
    val currentZoom: Float
        get() {
            transformMatrix.getValues(tmpValues)
            return tmpValues[Matrix.MSCALE_X]
        }

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        longClickListener = l
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        transformMatrix.reset()
        applyMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (isDismissing) {
                // Released before dismissing: slide back to the centre.
                isDismissing = false
                transformMatrix.getValues(tmpValues)
                ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener(ZoomAnimationListener(tmpValues[Matrix.MTRANS_Y], this@ZoomImageView, 1f))
                    zoomAnimator = this
                    start()
                }
            }
            parent?.requestDisallowInterceptTouchEvent(false)
        }
        return true
    }

    /** Pans by (-dx, -dy), as scroll distances and scroller steps come; absolute sets the offset. */
    fun translateBy(dx: Float, dy: Float, absolute: Boolean) {
        if (absolute) {
            transformMatrix.getValues(tmpValues)
            transformMatrix.postTranslate(dx - tmpValues[Matrix.MTRANS_X], dy - tmpValues[Matrix.MTRANS_Y])
        } else {
            transformMatrix.postTranslate(-dx, -dy)
        }
        applyMatrix()
    }

    fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        transformMatrix.postScale(factor, factor, focusX, focusY)
        applyMatrix()
    }

    /** Animates from startScale to targetZoom around the focus point. */
    fun animateZoom(targetZoom: Float, focusX: Float, focusY: Float) {
        zoomAnimator?.cancel()
        zoomAnimator = ValueAnimator.ofFloat(startScale, targetZoom).apply {
            addUpdateListener { zoomBy((it.animatedValue as Float) / currentZoom, focusX, focusY) }
            start()
        }
    }

    /** Places the image: fit-centre, then the user's matrix, kept inside the view unless dismissing. */
    private fun applyMatrix() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val scale = minOf(viewWidth / d.intrinsicWidth, viewHeight / d.intrinsicHeight)
        baseMatrix.setScale(scale, scale)
        baseMatrix.postTranslate((viewWidth - d.intrinsicWidth * scale) / 2, (viewHeight - d.intrinsicHeight * scale) / 2)
        if (!isDismissing) {
            val bounds = computeImageBounds(this) ?: return
            transformMatrix.postTranslate(
                edgeShift(bounds.left, bounds.right, viewWidth),
                edgeShift(bounds.top, bounds.bottom, viewHeight)
            )
        }
        val m = Matrix(baseMatrix)
        m.postConcat(transformMatrix)
        imageMatrix = m
        computeImageBounds(this)?.let { imageBounds.set(it) }
    }

    /** Centres a side smaller than the view, else closes a gap at either edge. */
    private fun edgeShift(start: Float, end: Float, size: Float): Float = when {
        end - start <= size -> (size - (end - start)) / 2 - start
        start > 0 -> -start
        end < size -> size - end
        else -> 0f
    }

    companion object {
        /** The image's rectangle in view coordinates; null without a drawable. */
        @JvmStatic
        fun computeImageBounds(view: ZoomImageView): RectF? {
            val d = view.drawable ?: return null
            val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            val m = Matrix(view.baseMatrix)
            m.postConcat(view.transformMatrix)
            m.mapRect(rect)
            return rect
        }
    }
}
