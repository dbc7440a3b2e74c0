package app.callbacks

import android.view.View
import androidx.fragment.app.j0_2
import com.inmobi.media.I2_2

/** Runs one of two actions on [views]: kind 0 the first, any other kind the second. */
class ViewTransitionTask(val kind: Int, val views: ArrayList<View>) : Runnable {
    override fun run() {
        // Only kind 0 takes the first action. Every other value, negative ones included, takes the
        // second.
        when (kind) {
            0 -> {
                I2_2.a(views)
            }
            else -> j0_2.a(4, views)
        }
    }
}
