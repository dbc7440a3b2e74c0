/*
 * Turns taps on RecyclerView rows into position callbacks while leaving all other touch handling
 * to the list. Each event over a row is fed to a GestureDetector backed by
 * RecyclerGestureListener. When the detector reports a tap, the row's position goes to the
 * PageSelectionListener. The secondary constructor wraps a ClickListener in a
 * PageSelectionListener so both kinds of caller share this path.
 */
package app.network

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

class RecyclerTouchHandler(
    activity: FragmentActivity?,
    recyclerView: RecyclerView,
    val listener: PageSelectionListener?,
) : RecyclerView.OnItemTouchListener {

    /** A listener that also wants the tapped row's view (FacebookVideoBottomSheet). */
    interface ClickListener {
        fun onClick(view: View, position: Int)
        fun onLongClick(view: View?, position: Int)
    }

    /**
     * The row's view is looked up by adapter position. If no view holder is bound there, the click
     * is dropped.
     */
    constructor(activity: FragmentActivity?, recyclerView: RecyclerView, listener: ClickListener) : this(
        activity, recyclerView, PageSelectionListener { position ->
            recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let { listener.onClick(it, position) }
        }
    )

    private val gestureDetector = GestureDetector(
        activity,
        RecyclerGestureListener(recyclerView, this)
    )


    override fun onInterceptTouchEvent(
        recyclerView: RecyclerView, motionEvent: MotionEvent
    ): Boolean {
        recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y)
            ?.let { childView ->
                if (gestureDetector.onTouchEvent(motionEvent)) {
                    listener?.onPageSelected(
                        recyclerView.getChildPosition(childView)
                    )
                }
            }
        // Returning false means the handler never claims the gesture, so the RecyclerView still
        // scrolls and onTouchEvent below is not called.
        return false
    }

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
