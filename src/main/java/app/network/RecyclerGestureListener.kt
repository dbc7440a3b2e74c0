/*
 * Supplies gesture callbacks for RecyclerTouchHandler's detector. Returning true from single tap
 * up makes the detector report a tap, which the handler turns into a selection of the row under
 * the touch.
 */
package app.network

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerGestureListener(
    private val recyclerView: RecyclerView,
    private val touchHandler: RecyclerTouchHandler
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(event: MotionEvent): Boolean = true

    override fun onLongPress(event: MotionEvent) {
        recyclerView.findChildViewUnder(event.x, event.y)?.let { childView ->
            val listener = touchHandler.listener!!
            val itemPos = recyclerView.getChildPosition(childView)
        }
    }
}
