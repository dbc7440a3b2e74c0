package app.ads3

import android.content.Context
import app.adconfig.ADS_SDK_INITIALIZE
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import kotlin.jvm.functions.Function0

/** Carries the splash's consent information to the consent callbacks, and starts the ads SDK. */
class AdHostAdapter(@JvmField val consentInformation: ConsentInformation) {
    companion object {
        /** Starts Mobile Ads, then records that the SDK is ready and runs [onComplete]. */
        @JvmStatic
        fun initializeAds(context: Context, onComplete: Function0<Unit>) {
            MobileAds.initialize(context) {
                ADS_SDK_INITIALIZE.set(true)
                onComplete.invoke()
            }
        }
    }
}
