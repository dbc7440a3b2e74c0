/*
 * Takes a freshly loaded native ad, stores it in the static slot for its screen and starts the
 * next preload, so ads load one after another. The step code given at construction picks both the
 * slot and the next preload. Each branch destroys the ad already in its slot before overwriting
 * it, so the old ad is released rather than dropped.
 */
package app.network

import android.util.Log
import app.ui.callerMethodName
import com.google.android.gms.ads.nativead.NativeAd
import com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.OnboardingActivity
import com.alrilio.allvideodownloaderxenstudio.languageModule.LanguageActivity
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import kotlin.Unit

class AdLoadedCallback(val app: AppClass, val remoteConfig: RemoteAdSettings, val onClikinside: Int) : Function1 <Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        // The cast throws if the callback is invoked with null or with anything other than a
        // NativeAd.
        var nativeAd = value as NativeAd
        // The chain as coded: 1 fills the first slide and preloads slide 2, and 2 fills the second
        // and preloads slide 3. Any unlisted code fills the third and preloads slide 4, and 0
        // fills the fourth and preloads slide 5. Code 3 fills the first language ad and preloads
        // the languages ad.
        when(onClikinside){
            0       -> {
                Log.d("native_ad_loadedob", "actionLoaded: 4")
                AppUtils.log("${app.callerMethodName()}: Loaded successfully")
                OnboardingActivity.fourthSlideAd?.destroy()
                OnboardingActivity.fourthSlideAd = nativeAd
                app.preloadOnboardingSlide5Ad(remoteConfig)
            }
            1       -> {
                Log.d("handle1stSlide212", "preloadOnboardingSlide1Native loaded")
                Log.d("native_ad_loadedob", "actionLoaded1")
                AppUtils.log("${app.callerMethodName()}: Loaded successfully")
                OnboardingActivity.firstSlideAd?.destroy()
                OnboardingActivity.firstSlideAd = nativeAd
                app.preloadOnboardingSlide2Ad(remoteConfig)
            }
            2   -> {
                AppUtils.log("${app.callerMethodName()}: Loaded successfully")
                Log.d("native_ad_loadedob", "actionLoaded: 2")
                OnboardingActivity.secondSlideAd?.destroy()
                OnboardingActivity.secondSlideAd = nativeAd
                app.preloadOnboardingSlide3Ad(remoteConfig)
            }
            3   -> {
                LanguageActivity.firstNativeAd?.destroy()
                LanguageActivity.firstNativeAd = nativeAd
                app.preloadLanguagesAd(remoteConfig)
            }
            else -> {
                Log.d("native_ad_loadedob", "actionLoaded: 3")
                AppUtils.log("${app.callerMethodName()}: Loaded successfully")
                OnboardingActivity.thirdSlideAd?.destroy()
                OnboardingActivity.thirdSlideAd = nativeAd
                app.preloadOnboardingSlide4Ad(remoteConfig)
            }
        }
    }

}
