package B1

import android.util.Log

// Logs how a launched job ended (kind 8: the billing setup job).
class b_2(@JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) Log.e("RemoteX_GoogleBilling", "setup job failed", cause)
    }
}
