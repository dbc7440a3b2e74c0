package app.network

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

class RecyclerTouchHandler(
    activity: FragmentActivity?,
    recyclerView: RecyclerView,
    val listener: PageSelectionListener?,
) : RecyclerView.OnItemTouchListener {

    private val gestureDetector = GestureDetector(
        activity,
        RecyclerGestureListener(recyclerView, this)
    )


    /**
     * Only a tap that completes over a child reports that child's position. Returning false means
     * touches are never intercepted, so scrolling and child clicks keep working.
     */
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
        return false
    }

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
