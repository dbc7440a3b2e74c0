package com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote

import D2.KoinScopeAccessor
import E6.ActivityOnboardingBinding
import F3.ProductCatalog
import H6.OnboardingPagerAdapter
import M6.applyNativeStyles
import M6.setContentViewWithInsets
import R.InsetsControllerHelper
import a.addBackCallback
import android.content.Intent
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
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
import j7.LazyFactory
import java.util.logging.Level
import ads.AdConfig

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    /**
     * Inflation waits until first access in onCreate, because layoutInflater cannot be used while
     * the activity is still being constructed.
     */
    private val lazyBinding = LazyFactory.create { ActivityOnboardingBinding.inflate(layoutInflater) }
    private val binding get() = lazyBinding.value

    private var slides: List<OnboardingSlideData> = emptyList()

    private val remoteConfigViewModel: RemoteConfigViewModel =
        KoinScopeAccessor.scopeOf(this).get(RemoteConfigViewModel::class, null, null) as RemoteConfigViewModel

    companion object {
        // Native ads for the onboarding slides, released in onDestroy
        var nativeAdSlide1: NativeAd? = null
        var nativeAdSlide2: NativeAd? = null
        var nativeAdSlide3: NativeAd? = null
        var nativeAdSlide4: NativeAd? = null
        var nativeAdSlide5: NativeAd? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithInsets(binding)
        try {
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
            val drawable = resources.getDrawable(2131231526, theme)
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = 0
            window.setBackgroundDrawable(drawable)
            // Dark status bar icons are turned off
            if (Build.VERSION.SDK_INT >= 30) {
                val insetsController = window.insetsController
                if (insetsController != null) {
                    InsetsControllerHelper.clearLightStatusBars(insetsController)
                }
            } else {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        } catch (e: Exception) {
            AppUtils.logMessage("tryOrPrintException" + ": " + e.message, "TAG", Level.SEVERE, e)
        }

        // Slides are built in a fixed order: intro, optional ad (type 1), productivity, optional
        // ad (type 3), final. Each slot keeps its type even when ad slides are left out. A premium
        // user therefore gets three slides, typed 0, 2 and 4. isAdLoaded records only whether that
        // slot's ad was already set when onCreate ran.
        slides = mutableListOf(

                OnboardingSlideData(
                    title = getString(R.string.download_videos),
                    subtitle = getString(R.string.secure_and_easy_file_management),
                    buttonText = getString(R.string.next),
                    imageRes = R.drawable.ic_onboarding_slide_1,
                    backgroundRes = R.drawable.bg_onboarding_surface,
                    type = 0,
                    isAdLoaded = nativeAdSlide1 != null
                )

        )
        // Ad slides are added only for non-premium users whose remote config enables that slot.
        if (!ProductCatalog.isPremium() && remoteConfigViewModel.getAdConfig(this).onboardingSlide2FullNative.isEnable()) {
            // Full native ad slide
            slides += OnboardingSlideData(
                title = "",
                subtitle = "",
                buttonText = "",
                imageRes = 0,
                backgroundRes = 0,
                type = 1,
                isAdLoaded = nativeAdSlide2 != null
            )
        }

        slides += OnboardingSlideData(
                title = getString(R.string.increase_your_productivity),
                subtitle = getString(R.string.boost_efficiency_on_the_go),
                buttonText = getString(R.string.next),
                imageRes = R.drawable.ic_onboarding_slide_2,
                backgroundRes = R.drawable.bg_onboarding_surface_center,
                type = 2,
                isAdLoaded = nativeAdSlide3 != null
            )

        if (!ProductCatalog.isPremium() && remoteConfigViewModel.getAdConfig(this).onboardingSlide4FullNative.isEnable()) {
            // Full native ad slide
            slides += OnboardingSlideData(
                title = "",
                subtitle = "",
                buttonText = "",
                imageRes = 0,
                backgroundRes = 0,
                type = 3,
                isAdLoaded = nativeAdSlide4 != null
            )
        }

        slides += OnboardingSlideData(
                title = getString(R.string.fast_and_secure_downloads),
                subtitle = getString(R.string.download_in_minimum_time_with_our_powerful_downloader),
                buttonText = getString(R.string.letsgo),
                imageRes = R.drawable.ic_onboarding_slide_3,
                backgroundRes = R.drawable.bg_onboarding_surface_last,
                type = 4,
                isAdLoaded = nativeAdSlide5 != null
            )

        binding.apply {
            if (!ProductCatalog.isPremium()) {
                val adConfig = remoteConfigViewModel.getAdConfig(this@OnboardingActivity)
                this@OnboardingActivity.applyNativeStyles(adConfig.nativeStyles)
            }
            pager.adapter = OnboardingPagerAdapter(this@OnboardingActivity, slides)
        }

        // Back moves forward like the Next button instead of leaving onboarding. On the last slide
        // it takes the exit path.
        onBackPressedDispatcher.addBackCallback(this) {
            onNextClicked()
        }

        // Only an active network that reports Wi-Fi, cellular or Ethernet transport counts as
        // online. A missing network, missing capabilities or any other transport gives false.
        val isNetworkAvailable = (OkDownloadProvider.context
            .getSystemService(CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).run {
            val network = activeNetwork ?: return@run false
            val capabilities = getNetworkCapabilities(network) ?: return@run false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }

        // The "== true" comparison makes a null onboardingInterstitial count as disabled.
        if (isNetworkAvailable && OkDownloadProvider
                .context
                .let { remoteConfigViewModel.getAdConfig(it).onboardingInterstitial?.isEnable() == true }) {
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
        // currentItem is read before the 500 ms delay. Two taps inside that window both target the
        // same next index, so no slide is skipped.
        if (currentItem < slides.size - 1) {
            val runnable = Runnable {
                binding.pager.currentItem = currentItem + 1
            }
            // The main-thread handler is created on first use and then shared through AppUtils.
            if (AppUtils.mainHandler == null) {
                AppUtils.mainHandler = Handler(Looper.getMainLooper())
            }
            AppUtils.mainHandler?.postDelayed(runnable, 500)
        } else {
            if (remoteConfigViewModel.getAdConfig(this).onboardingInterstitial.isEnable()) {
                // This leaves the counter one below interstitialInterval. For example, an interval
                // of 3 gives 2.
                AdConfig.interstitialCounter = AdConfig.interstitialInterval - 1
            }
            d_2.o0(
                activity = this,
                isSplash = false,
                isOnboarding = remoteConfigViewModel.getAdConfig(this).onboardingInterstitial.isEnable(),
                onAdDismissed = {
                    onAdDismissed() }
            )
        }
    }
    private fun onAdDismissed() {
        // The same preference file and key are written by OnboardingForAdsActivity. Setting the
        // flag before the launch marks onboarding as shown even if MainActivity is left quickly.
        getSharedPreferences("StatusSaverPref", MODE_PRIVATE).edit().putBoolean("ONBOARDING_SHOWN", true).apply()
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes onboarding from the back stack, so Back from MainActivity does not return
        // here.
        finish()
    }

    fun getCurrentSlide(): OnboardingSlideData = slides[binding.pager.currentItem]

    /**
     * This changes the slide object in place. The empty check guards against indexing an empty
     * list.
     */
    fun markCurrentSlideAdLoaded() {
        if (slides.isNotEmpty()) {
            slides[binding.pager.currentItem].isAdLoaded = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        d_2.Y(this, "OnboardingActivity_onDestroy")
        // The ads are static and outlive this instance. Nulling each field after destroy() makes
        // the next onCreate see isAdLoaded false instead of reusing a destroyed ad.
        nativeAdSlide1?.destroy()
        nativeAdSlide1 = null
        nativeAdSlide2?.destroy()
        nativeAdSlide2 = null
        nativeAdSlide3?.destroy()
        nativeAdSlide3 = null
        nativeAdSlide4?.destroy()
        nativeAdSlide4 = null
        nativeAdSlide5?.destroy()
        nativeAdSlide5 = null
    }


}
