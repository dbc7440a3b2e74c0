/*
 * Runs a caller action by case: case 0 logs a dismissal and invokes the action directly, case 1
 * passes it to e0.a, and any other case passes it to e0.b.
 */
package ads

import android.util.Log
import com.inmobi.media.e0

class DelayedActionRunnable(private val case: Int, private val action: () -> Unit) : Runnable {

    override fun run() {
        when (this.case) {
            0 -> {
                Log.e("Interstitial", "Ad dismissed fullscreen content.")
                this.action.invoke()
            }
            1 -> e0.a(this.action)
            else -> e0.b(this.action)
        }
    }
}
