/*
 * Handles three kinds of callback result, chosen by a step code: Koin startup configuration, a
 * loaded native ad, or a purchase flag. Code 0 sets up the KoinApplication with logging, the app
 * as Android context and the app's module. Codes 1 and 2 store the ad in a static slot, destroying
 * the previous one, and start no further preload. Any other code saves the premium status.
 */
package app.network

import android.util.Log
import app.di.AppModuleHolder
import app.ui.callerMethodName
import com.google.android.gms.ads.nativead.NativeAd
import com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.OnboardingActivity
import com.alrilio.allvideodownloaderxenstudio.languageModule.LanguageActivity
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

class LauncherCallback(val app: AppClass, val onClikinside: Int) : Function1 <Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        when(onClikinside){
            0       -> {
                // Each branch casts value to the type it expects and throws if the caller passed
                // something else.
                val declaration = value as KoinApplication
                // Android logger at DEBUG level
                declaration.androidLogger(Level.DEBUG)
                // Declare the Android context
                declaration.androidContext(app)
                declaration.modules(AppModuleHolder.module)
            }
            1       -> {
                var nativeAd = value as NativeAd
                AppUtils.log("${app.callerMethodName()}: Loaded successfully")
                LanguageActivity.secondNativeAd?.destroy()
                LanguageActivity.secondNativeAd = nativeAd
            }
            2   -> {
                var nativeAd = value as NativeAd
                Log.d("native_ad_loadedob", "actionLoaded: 5")
                AppUtils.log("${app.callerMethodName()}: Loaded successfully")
                OnboardingActivity.fifthSlideAd?.destroy()
                OnboardingActivity.fifthSlideAd = nativeAd
            }
            else -> {
                var appPurchased = value as Boolean
                // The save runs in a coroutine on GlobalScope, so invoke returns before it
                // finishes and the work is not tied to any lifecycle.
                GlobalScope.launch { app.savePremiumStatus(appPurchased) }
            }

        }
    }


}
