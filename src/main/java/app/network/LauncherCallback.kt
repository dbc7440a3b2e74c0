package app.network

import android.util.Log
import app.di.AppModuleHolder
import app.ui.callerMethodName
import com.google.android.gms.ads.nativead.NativeAd
import com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.OnboardingActivity
import com.alrilio.allvideodownloaderxenstudio.languageModule.LanguageActivity
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.functions.Function1

/**
 * One class serves several callbacks, chosen by onClikinside: 0 sets up the declaration, 1 stores
 * the language-screen ad, 2 stores the fifth onboarding ad, and anything else takes a
 * purchase-state Boolean. value is cast without a check, so the wrong type throws
 * ClassCastException.
 */
class LauncherCallback(val app: AppClass, val onClikinside: Int) : Function1 <Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        when(onClikinside){
            0       -> {
                val declaration = value as E9.b_2
                val koin = declaration.a
                // Android logger at DEBUG level
                koin.c = K9.a_2(K9.b_2.DEBUG, 1)
                // Declare the Android context
                if (koin.c.H0(K9.b_2.INFO)) {
                    koin.c.N0(K9.b_2.INFO, "[init] declare Android Context")
                }
                koin.c(listOf(com.bumptech.glide.d_2.Z(G1.b_2(app, 3))), true)
                val module = AppModuleHolder.module
                val modules = listOf(module)
                // Timing and the definition count are gathered only when INFO is enabled.
                // Otherwise the modules load unmeasured. Example: 2,500,000 ns elapsed logs as 2.5
                // ms.
                if (koin.c.H0(K9.b_2.INFO)) {
                    val start = System.nanoTime()
                    koin.c(modules, declaration.b)
                    val elapsedMs = (System.nanoTime() - start) / 1e6
                    val definitionCount = (koin.b.c as ConcurrentHashMap<*, *>).size
                    koin.c.C0(K9.b_2.INFO, "Started $definitionCount definitions in $elapsedMs ms")
                } else koin.c(modules, declaration.b)
            }
            1       -> {
                var nativeAd = value as NativeAd
                AppUtils.log("${app.callerMethodName()}: Loaded successfully")
                // The previous ad is destroyed before being replaced so its resources are released
                // rather than leaked.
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
                P8.E_2.t(P8.b0_2.a, null, null, PurchaseStateTask(appPurchased, app, null), 3)
            }

        }
    }


}
