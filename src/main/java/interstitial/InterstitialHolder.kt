package interstitial

import android.os.Handler
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Holds at most one loaded interstitial, whether a load is running, and the handler of its reload. */
class InterstitialHolder {
    var ad: InterstitialAd? = null
    var loading: Boolean = false
    var handler: Handler? = null
}
