package tasks

import android.content.Context
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.mbridge.msdk.out.SDKInitStatusListener

/**
 * Kind 25: hands the Mintegral SDK's start result on to the mediation adapter's callback in
 * [target] ([context] is the adapter's context).
 */
class InitListenerTask(val kind: Int, val context: Context, val target: Any) : SDKInitStatusListener {
    override fun onInitSuccess() {
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    override fun onInitFail(message: String) {
        (target as InitializationCompleteCallback).onInitializationFailed(message)
    }
}
