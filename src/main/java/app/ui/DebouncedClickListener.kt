/*
 * Wraps a click action so that taps arriving too close after an accepted one are ignored.
 */
package app.ui

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    val action: (View) -> Unit
) : View.OnClickListener {

    var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        // Dropped taps do not move lastClickTime. For example, if a tap is accepted at 1000 ms, a
        // tap at 1400 ms is ignored and one at 1700 ms runs.
        if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        action(v)
    }
}
