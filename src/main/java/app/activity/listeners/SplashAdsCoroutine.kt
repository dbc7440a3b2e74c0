package app.activity.listeners

import android.util.Log
import app.adconfig.ADS_SDK_INITIALIZE
import app.ads3.AdHostAdapter
import com.alrilio.allvideodownloaderxenstudio.activities.SplashActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the IO dispatcher once the ads SDK has finished initializing after consent: it records
 * that the SDK is ready, so the splash loads its app-open ad without initializing the SDK again.
 */
class SplashAdsCoroutine(
    private val adapter: AdHostAdapter,
    private val activity: SplashActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ADS_SDK_INITIALIZE.set(true)
        Log.d("TAG_SplashAct", "${activity.javaClass.simpleName}: ads SDK ready, canRequestAds=" + adapter.consentInformation.canRequestAds())
    }
}
