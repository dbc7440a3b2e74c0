package ads

import android.os.CountDownTimer

/**
 * Started when a native ad is loaded (kept in NativeAdLoader.tintMode). When it runs out, the
 * held ad counts as stale: hasTintList is set, so the next requestAd loads a fresh ad instead of
 * showing the held one.
 */
class LoadTimeoutTimer(private val loader: NativeAdLoader, timeoutMs: Long) : CountDownTimer(timeoutMs, timeoutMs) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        loader.hasTintList = true
    }
}
