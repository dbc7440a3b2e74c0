/*
 * Preloads the native ad for the first onboarding slide, using ad unit ids from RemoteAdSettings.
 * If no slide-1 ad is held and the slot is enabled, it gets an eligible activity from the tracker
 * and passes it to d_2.a0 with two callbacks. Otherwise it moves on to preloadOnboardingSlide2Ad.
 * With no eligible activity it only logs.
 */
package app.network

import android.util.Log
import app.ui.callerMethodName
import com.bumptech.glide.d_2
import com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.OnboardingActivity
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import java.util.logging.Level

suspend fun AppClass.preloadOnboardingSlide1Ad(application_: RemoteAdSettings) {
    AppUtils.log("<---------------- ${callerMethodName()} ---------------->", "TAG")
    Log.d("handle1stSlide212", "preloadOnboardingSlide1Native: ${application_.onboardingSlide1Native.adUnitIds}")
    // If an ad is already in firstSlideAd or the slot is disabled, control goes straight to slide
    // 2.
    if (OnboardingActivity.firstSlideAd == null && application_.onboardingSlide1Native.isEnable) {
        AppUtils.log(
            "loading... \n\t className : ${activityTracker?.getCurrentActivity()?.localClassName?.substringAfterLast('.')}",
            "TAG"
        )
        Log.d("native_ad_loadedob", "preloadOnboardingSlide1Native: ${application_.onboardingSlide1Native.adUnitIds}")
        // Null when the tracker is missing or the current screen is MainActivity or
        // PremiumActivity.
        val activity = activityTracker?.getCurrentActivity()
        if (activity != null) {
            d_2.a0(
                activity,
                application_.onboardingSlide1Native.adUnitIds,
                {
                    // Only logs the result; firstSlideAd is not set here.
                    Log.d("OnBoardingAd", "OnBoarding Slide1 $it")
                },
                {
                }
            )
        } else {
            AppUtils.log(
                "<----------------Ad preloading skipped: No eligible activities remaining.----------------->",
                "TAG",
                Level.CONFIG
            )
        }
    } else {
        preloadOnboardingSlide2Ad(application_)
    }
}
