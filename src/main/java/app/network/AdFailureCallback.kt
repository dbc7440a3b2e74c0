/*
 * When a native ad fails to load, this runs the next preload so the chain of onboarding and
 * language ads keeps going. The step code given at construction picks the branch. Because invoke
 * takes no argument, an instance can be passed wherever a no-argument failure action is expected.
 */
package app.network

import android.util.Log
import app.ui.callerMethodName
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass

class AdFailureCallback(val app: AppClass, val remoteConfig: RemoteAdSettings, val onClikinside: Int) : Function0 <Unit> {

    override fun invoke(): Unit {
        // Codes map to the next preload as follows: 0 to slide 4, 1 to slide 5, 2 to slide 2 and 3
        // to slide 3. Any other value, negatives included, preloads the languages ad.
        when(onClikinside){
            0       -> {
                Log.d("native_ad_loadedob", "actionFailed: 3")
                AppUtils.log("${app.callerMethodName()}: Failed")
                app.preloadOnboardingSlide4Ad(remoteConfig)
            }
            1       -> {
                Log.d("native_ad_loadedob", "actionLoaded: 4")
                AppUtils.log("${app.callerMethodName()}: Failed")
                app.preloadOnboardingSlide5Ad(remoteConfig)
            }
            2   -> {
                Log.d("handle1stSlide212", "preloadOnboardingSlide1Native failed")
                AppUtils.log("${app.callerMethodName()}: Failed")
                Log.d("native_ad_loadedob", "actionFailed 1")
                app.preloadOnboardingSlide2Ad(remoteConfig)
            }
            3   -> {
                Log.d("native_ad_loadedob", "actionFailed: 2")
                AppUtils.log("${app.callerMethodName()}: Failed")
                app.preloadOnboardingSlide3Ad(remoteConfig)
            }
            else -> {
                app.preloadLanguagesAd(remoteConfig)
            }
        }
    }
}
