/*
 * Builds and runs a swipe-through onboarding pager of three content slides, plus up to two
 * full-screen native ad slides for non-premium users whose remote ad config enables them. The
 * slide list is built once in onCreate from string resources and the remote ad config. Each
 * slide's isAdLoaded is set from whether the matching companion NativeAd is already present. Both
 * the back button and onNextClicked move forward one slide after a delay; on the last slide
 * control goes to d_2.o0 with a callback that runs onAdDismissed. The companion ads are destroyed
 * and cleared in onDestroy.
 */
package com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote

import app.di.KoinScopeAccessor
import app.binding.PagerBinding
import app.onboarding.OnboardingTask
import billing.ProductCatalog
import app.onboarding2.OnboardingPagerAdapter
import app.ui.applyNativeStyles
import app.ui.setContentViewWithInsets
import androidx.activity.addCallback
import android.content.Intent
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import app.network.AppUtils
import com.bumptech.glide.d_2
import com.google.android.gms.ads.nativead.NativeAd
import com.liulishuo.okdownload.OkDownloadProvider
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.models.OnboardingSlideData
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.logging.Level
import ads.AdConfig

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    /**
     * Built on first access by invoking OnboardingTask with argument 0 and casting the result to
     * PagerBinding; if the result is some other type, that first access throws ClassCastException.
     */
    private val lazyBinding = lazy { OnboardingTask(this, 0).invoke() as PagerBinding }
    val binding get() = lazyBinding.value

    /**
     * Stays empty until onCreate fills it, so the slide accessors below depend on onCreate having
     * run.
     */
    private var slides: List<OnboardingSlideData> = emptyList()

    /**
     * Resolved from this activity's Koin scope by a field initializer, so it runs when the object
     * is constructed, before onCreate.
     */
    private val remoteConfigViewModel: RemoteConfigViewModel =
        KoinScopeAccessor.scopeOf(this).get<RemoteConfigViewModel>(RemoteConfigViewModel::class, null, null)

    /**
     * Companion fields are shared by every instance and outlive any one activity. Each maps to a
     * slide by its position field, first to 0 through fifth to 4.
     */
    companion object {
        // Native ads for the onboarding slides, released in onDestroy
        var firstSlideAd: NativeAd? = null
        var secondSlideAd: NativeAd? = null
        var thirdSlideAd: NativeAd? = null
        var fourthSlideAd: NativeAd? = null
        var fifthSlideAd: NativeAd? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First use of binding, which creates it through the lazy initializer above.
        setContentViewWithInsets(binding)
        try {
            // Window flags are only touched while the activity is alive; any exception is logged
            // and onCreate carries on.
            if (!isDestroyed && !isFinishing) {
                // Immersive full screen: hides status and navigation bars
                window.decorView.systemUiVisibility = 7942
            } else {
                Log.i("logs", "hideStatusAndNavigationBar: destroy")
            }
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        d_2.Y(this, "OnboardingActivity_onCreate")
        try {
            // Loads a drawable by raw resource id and sets it as the window background. The status
            // bar is given color 0 (fully transparent), so the background shows through it.
            val drawable = resources.getDrawable(2131231526, theme)
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = 0
            window.setBackgroundDrawable(drawable)
            // Dark status bar icons are turned off
            if (Build.VERSION.SDK_INT >= 30) {
                val insetsController = window.insetsController
                if (insetsController != null) {
                    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            } else {
                // Below API 30 this clears only the light-status-bar bit and keeps the immersive
                // flags set above.
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        } catch (e: Exception) {
            AppUtils.log("tryOrPrintException" + ": " + e.message, "TAG", Level.SEVERE, e)
        }

        // Positions are fixed at 0 to 4 whether or not the ad slides are added, so position can
        // differ from list index. For a premium user the list holds three slides with positions 0,
        // 2 and 4 at indices 0, 1 and 2.
        slides = mutableListOf(

                OnboardingSlideData(
                    title = getString(R.string.download_videos),
                    description = getString(R.string.secure_and_easy_file_management),
                    btnText = getString(R.string.next),
                    animId = R.drawable.ic_onboarding_slide_1,
                    indicatorImage = R.drawable.bg_onboarding_surface,
                    position = 0,
                    isAdLoaded = firstSlideAd != null
                )

        )
        // An ad slide is added only when the user is not premium and the remote flag is on. Empty
        // text and zero resource ids mark it as an ad-only page.
        if (!ProductCatalog.isPremium() && remoteConfigViewModel.getAdConfig(this).onboardingSlide2FullNative.isEnable) {
            // Full native ad slide
            slides += OnboardingSlideData(
                title = "",
                description = "",
                btnText = "",
                animId = 0,
                indicatorImage = 0,
                position = 1,
                isAdLoaded = secondSlideAd != null
            )
        }

        slides += OnboardingSlideData(
                title = getString(R.string.increase_your_productivity),
                description = getString(R.string.boost_efficiency_on_the_go),
                btnText = getString(R.string.next),
                animId = R.drawable.ic_onboarding_slide_2,
                indicatorImage = R.drawable.bg_onboarding_surface_center,
                position = 2,
                isAdLoaded = thirdSlideAd != null
            )

        if (!ProductCatalog.isPremium() && remoteConfigViewModel.getAdConfig(this).onboardingSlide4FullNative.isEnable) {
            // Full native ad slide
            slides += OnboardingSlideData(
                title = "",
                description = "",
                btnText = "",
                animId = 0,
                indicatorImage = 0,
                position = 3,
                isAdLoaded = fourthSlideAd != null
            )
        }

        slides += OnboardingSlideData(
                title = getString(R.string.fast_and_secure_downloads),
                description = getString(R.string.download_in_minimum_time_with_our_powerful_downloader),
                btnText = getString(R.string.letsgo),
                animId = R.drawable.ic_onboarding_slide_3,
                indicatorImage = R.drawable.bg_onboarding_surface_last,
                position = 4,
                isAdLoaded = fifthSlideAd != null
            )

        binding.apply {
            // Native ad styles are applied only for non-premium users, but the adapter is set in
            // every case.
            if (!ProductCatalog.isPremium()) {
                val adConfig = remoteConfigViewModel.getAdConfig(this@OnboardingActivity)
                this@OnboardingActivity.applyNativeStyles(adConfig.nativeStyles)
            }
            pager.adapter = OnboardingPagerAdapter(this@OnboardingActivity, slides)
        }

        // Back press does not leave the screen. It behaves like the next button, so on the last
        // slide it ends onboarding.
        onBackPressedDispatcher.addCallback(this) {
            onNextClicked()
        }

        // True only if there is an active network whose capabilities include Wi-Fi, cellular or
        // Ethernet; a missing network or missing capabilities gives false.
        val isNetworkAvailable = (OkDownloadProvider.context
            .getSystemService(CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).run {
            val network = activeNetwork ?: return@run false
            val capabilities = getNetworkCapabilities(network) ?: return@run false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }

        // The interstitial is requested only with a network and an enabled onboardingInterstitial;
        // the `== true` check also treats a null config as disabled. The first lambda decrements
        // AdConfig.interstitialCounter.
        if (isNetworkAvailable && OkDownloadProvider
                .context
                .let { remoteConfigViewModel.getAdConfig(it).onboardingInterstitial?.isEnable == true }) {
            d_2.S(
                this,
                {
                    AdConfig.interstitialCounter -= 1
                }, {}, remoteConfigViewModel.getAdConfig(OkDownloadProvider.context).onboardingInterstitial.adUnitIds
            )
        }
    }

    fun onNextClicked() {
        val currentItem = binding.pager.currentItem
        // Not on the last slide: the move to the next page is posted 500 ms later on the shared
        // main handler, which is created if still null. The index is captured at tap time, so two
        // taps on slide 1 within 500 ms both set the page to 2.
        if (currentItem < slides.size - 1) {
            val runnable = Runnable {
                binding.pager.currentItem = currentItem + 1
            }
            if (AppUtils.mainHandler == null) {
                AppUtils.mainHandler = Handler(Looper.getMainLooper())
            }
            AppUtils.mainHandler?.postDelayed(runnable, 500)
        } else {
            // With the interstitial enabled the counter is set one below the interval, e.g.
            // interval 3 gives counter 2.
            if (remoteConfigViewModel.getAdConfig(this).onboardingInterstitial.isEnable) {
                AdConfig.interstitialCounter = AdConfig.interstitialInterval - 1
            }
            // Onboarding only ends through this call: onAdDismissed runs only if d_2.o0 invokes
            // the trailing lambda.
            d_2.o0(
                this,
                false,
                remoteConfigViewModel.getAdConfig(this).onboardingInterstitial.isEnable,
            ) {
                onAdDismissed() }
        }
    }
    private fun onAdDismissed() {
        // Marks onboarding as shown and the first launch as done, then opens MainActivity.
        OnboardingTask(this, 1).invoke()
    }

    /**
     * Uses the pager's current index, so it throws IndexOutOfBoundsException while slides is
     * empty.
     */
    fun getCurrentSlide(): OnboardingSlideData = slides[binding.pager.currentItem]

    /**
     * Marks the slide at the pager's list index, which is not its position field when an ad slide
     * was skipped.
     */
    fun markCurrentSlideAdLoaded() {
        if (slides.isNotEmpty()) {
            slides[binding.pager.currentItem].isAdLoaded = true
        }
    }

    /**
     * The ads live in the companion, so destroying and nulling them here also clears them for
     * OnboardingForAdsActivity, which releases the same fields.
     */
    override fun onDestroy() {
        super.onDestroy()
        d_2.Y(this, "OnboardingActivity_onDestroy")
        firstSlideAd?.destroy()
        firstSlideAd = null
        secondSlideAd?.destroy()
        secondSlideAd = null
        thirdSlideAd?.destroy()
        thirdSlideAd = null
        fourthSlideAd?.destroy()
        fourthSlideAd = null
        fifthSlideAd?.destroy()
        fifthSlideAd = null
    }


}
