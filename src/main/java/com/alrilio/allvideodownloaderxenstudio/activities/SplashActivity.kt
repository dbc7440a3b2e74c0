package com.alrilio.allvideodownloaderxenstudio.activities

import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.activity.listeners.SplashCallback
import app.activity.listeners.SplashLaunchAction
import app.activity.listeners.SplashRunnable
import app.ads.DelegatingCallback
import app.ads3.AdHostAdapter
import app.binding.LoadingBinding
import app.callbacks.ActionClickListener
import app.onboarding.StartupCallback
import app.scope.bridge.ScopeDispatchLambda
import app.ui.setContentViewWithInsets
import app.ui2.ActionDispatcher2
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * The launcher screen: asks for ad consent, then hands the remote ad settings to StartupCallback
 * (ad ids, splash ad slot, app-open or interstitial), and opens the next screen when the
 * full-screen ad is over, or when the splash timer has run out and the start button is tapped.
 */
class SplashActivity : BaseActivity() {

    val binding: LoadingBinding by lazy(LazyThreadSafetyMode.NONE) { LoadingBinding.inflate(layoutInflater) }

    lateinit var activityContext: Activity

    val remoteConfigViewModel: RemoteConfigViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ScopeDispatchLambda(this, 19).invoke() as RemoteConfigViewModel
    }

    /** Set when the next screen is opened, so the ad callbacks, the timer and a tap open it once. */
    var launched = false

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityContext = this
        setContentViewWithInsets(binding)
        c_2.C(binding.actionButton)
        binding.actionButton.setOnClickListener(ActionClickListener(this, 14))

        // Every fetch result, or null when there is none, goes through StartupCallback's splash branch.
        remoteConfigViewModel.adConfigLiveData.observe(this) { settings -> StartupCallback(this, 13).invoke(settings) }
        val launchAction = SplashLaunchAction(this)
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        val holder = AdHostAdapter(consentInformation)
        // Consent is asked first; the splash goes on whether the update succeeds or fails.
        consentInformation.requestConsentInfoUpdate(
            this,
            ConsentRequestParameters.Builder().build(),
            DelegatingCallback(this, holder, launchAction, ActionDispatcher2(6, this, holder)),
        ) { error ->
            Log.e("REMOTEX_CONSENT_GDPR", "${error.errorCode}: ${error.message}")
            launchAction.invoke()
        }
    }

    /**
     * Plays the loader and fills the progress bar over the splash timer; when it runs out the start
     * button replaces the loader.
     */
    fun startLoaderAnimation() {
        val splashTimer = remoteConfigViewModel.getAdConfig(activityContext).timeSettings.splashTimer
        binding.animation.playAnimation()
        ObjectAnimator.ofInt(binding.progress, "progress", 0, 100).setDuration(splashTimer).start()
        handler.postDelayed(SplashRunnable(this, 0), splashTimer)
    }

    /** With no splash ad slot enabled, the ad containers give their room back to the loader. */
    fun showAdContainers() {
        c_2.C(binding.adsContainer)
        c_2.C(binding.adsContainerBottom)
        c_2.C(binding.bannerContainer)
        c_2.C(binding.bannerContainerBottom)
        c_2.C(binding.nativeContainer)
        c_2.C(binding.nativeContainerBottom)
        c_2.Z(binding.loadingContainer)
    }

    /** Loads the splash app-open ad through its unit ids in turn; shown or not, the next screen opens. */
    fun loadSplashAppOpenAd(remoteConfig: RemoteAdSettings) {
        d_2.P(
            this,
            binding.loadingContainer,
            remoteConfig.splashAppOpen.adUnitIds.toMutableList(),
            SplashCallback(this, 5),
            SplashCallback(this, 5),
        )
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
