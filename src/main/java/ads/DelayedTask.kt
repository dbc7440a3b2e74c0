package ads

import android.util.Log

/**
 * Posted one second after an ad request or show starts (kind 0: app open show, kind 3: native
 * load). Its callers hand it nothing to act on, so it only marks that the second has passed.
 */
class DelayedTask(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> Log.d("REMOTEX_APP_OPEN", "show posted 1 s ago")
            else -> Log.d("REMOTEX_Native", "load posted 1 s ago")
        }
    }
}
