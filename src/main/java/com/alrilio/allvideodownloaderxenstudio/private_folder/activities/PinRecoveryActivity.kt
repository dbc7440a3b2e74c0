/*
 * Runs a PIN recovery screen: the user answers three stored questions, and correct answers lead to
 * PinSettingFormActivity. The same screen shows ads unless ProductCatalog.isPremium() is true.
 * onCreate applies native styles, schedules the app-open runnable, starts a refresh coroutine and,
 * when online, requests an interstitial. applyTopAds and applyBottomAds choose a native and banner
 * config pair from the remote settings and hand them to loadAds. loadAds tries native first, then
 * banner, and otherwise passes the container to c_2.C.
 */
package com.alrilio.allvideodownloaderxenstudio.private_folder.activities

import app.ads.BannerAdSize
import app.ads.NativeAdType
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.scope.bridge.ScopeDispatchLambda
import androidx.lifecycle.lifecycleScope
import billing.ProductCatalog
import app.ui2.IndexedInitializer
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import app.binding.FormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.ads.AdSizeMapper
import app.ads.NativeAdViewFactory
import common.NativeLayoutBinding
import pin.PinRecoveryAdsCallback
import pin.PinRecoveryAdsCoroutine
import pin.PinRecoveryAdsRefreshCoroutine
import pin.PinRecoveryViewFactory
import app.download.store.DownloadStore
import app.tasks.DelayedRunnable
import app.ui.applyNativeStyles
import app.ui.setContentViewWithInsets
import app.network.DownloadUtils

class PinRecoveryActivity : BaseActivity(), View.OnClickListener {
    /**
     * Built lazily by PinRecoveryViewFactory and cast to FormBinding; the first access in onCreate
     * creates the one instance that every later access shares.
     */
    val binding: FormBinding by lazy { PinRecoveryViewFactory(this, 0).invoke() as FormBinding }
    val activity: PinRecoveryActivity by lazy { this }

    // Dependencies
    val strings: DownloadStore by lazy { DownloadStore(this) }
    /**
     * Mode NONE skips synchronization, so the first access must not race between threads.
     */
    val viewModel: RemoteConfigViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ScopeDispatchLambda(this, 10).invoke() as RemoteConfigViewModel
    }

    // State
    val mainHandler = Handler(Looper.getMainLooper())
    var loadJob: Job? = null
    /**
     * Stays false until the first onResume, which only sets it, so PinRecoveryAdsCoroutine runs
     * only on the second and later resumes.
     */
    var hasResumed = false
    var recoveryPending = false

    val firstFlow = Mutex()
    val secondFlow = Mutex()

    /**
     * Each call asks the view model again; a null result skips every ad step below that depends on
     * it.
     */
    fun getRemoteSettings(): RemoteAdSettings? = viewModel.getAdConfig(this)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentViewWithInsets(binding)
        binding.confirmButton.setOnClickListener(this@PinRecoveryActivity)

        // Premium users don't see ads
        if (ProductCatalog.isPremium()) {
            // For premium users both ad containers go to c_2.C, and onCreate returns before
            // styles, the refresh job or the network check.
            c_2.C(binding.adsContainerTop)
            c_2.C(binding.adsContainerBottom)
            return
        }

        getRemoteSettings()?.nativeStyles?.let { this.applyNativeStyles(it) }

        // Start app open ads
        getRemoteSettings()?.mainAppOpen?.let { config ->
            if (config.isEnable) {
                // With mainAppOpen enabled, earlier callbacks are removed and
                // DelayedRunnable(this, 7) runs on the main thread after 200 ms.
                with(mainHandler) {
                    removeCallbacksAndMessages(null)
                    postDelayed(DelayedRunnable(this@PinRecoveryActivity, 7), 200L)
                }
            }
        }
        // The old job is cancelled before it is replaced, so only the newest refresh coroutine is
        // tracked.
        loadJob?.cancel(null)
        loadJob = lifecycleScope.launch { PinRecoveryAdsRefreshCoroutine(this@PinRecoveryActivity, false).run() }

        val context: Context = activity
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        // Becomes true only when the active network reports transport 1, 0 or 3; with no active
        // network or no capabilities it is false.
        val networkStatus =
            connectivityManager.activeNetwork?.let { network ->
                connectivityManager.getNetworkCapabilities(network)
                    ?.let { caps ->
                        caps.hasTransport(1) || caps.hasTransport(0) || caps.hasTransport(3)
                    }
            } ?: false

        // The interstitial is requested only when online and when pinRecoveryInterstitial is
        // present and enabled.
        if (networkStatus) {
            getRemoteSettings()?.pinRecoveryInterstitial?.let { config ->
                if (config.isEnable) {
                    d_2.T(
                        this@PinRecoveryActivity,
                        IndexedInitializer(19),
                        IndexedInitializer(20)
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasResumed) {
            lifecycleScope.launch(Dispatchers.Main.immediate) { PinRecoveryAdsCoroutine(this@PinRecoveryActivity).run() }
        } else {
            hasResumed = true
        }
    }

    /**
     * Picks one ad per slot: the native config wins when enabled, the banner is used when only it
     * is enabled, and with neither the slot goes to c_2.C. For example, applyTopAds with
     * nativePinRecovery disabled and pinRecoveryBanner enabled takes the banner branch.
     */
    fun loadAds(
        topConfig: RemoteAdSettings.RemoteAdDetails,
        bottomConfig: RemoteAdSettings.RemoteAdDetails,
        topNativeBinding: NativeLayoutBinding,
        topNativeContainer: ConstraintLayout,
        topBannerContainer: ConstraintLayout,
        bottomBannerLayout: O0_2,
        adsContainerLayout: ConstraintLayout,
        isTopContainer: Boolean
    ) {

        // This cast runs before the premium check, so bottomBannerLayout.f must be a
        // ShimmerFrameLayout even for premium users.
        val shimmerContainer = bottomBannerLayout.f as ShimmerFrameLayout

        if (ProductCatalog.isPremium()) {
            c_2.C(adsContainerLayout)
            return
        } else {
            // Both callbacks take the same two objects in swapped order and are passed together to
            // each loader.
            val callback = PinRecoveryAdsCallback(adsContainerLayout, this@PinRecoveryActivity)
            val callbackReversed = PinRecoveryAdsCallback(this@PinRecoveryActivity, adsContainerLayout)
            if (topConfig.isEnable) {
                val styles = getRemoteSettings()?.nativeStyles
                styles?.let { this.applyNativeStyles(it) }

                val appNativeAdType =
                    AdSizeMapper.toNativeAdType(topConfig.layoutType, NativeAdType.SMALL_NATIVE)
                // Builds the native views from topNativeBinding for the mapped ad type; its card,
                // layout resource, container and shimmer are passed on.
                val nativeAdViews = NativeAdViewFactory.create(
                    topNativeBinding, appNativeAdType
                )
                d_2.j0(nativeAdViews.cardView)

                d_2.q0(
                    this,
                    topConfig.adUnitIds,
                    nativeAdViews.layoutResId,
                    topNativeContainer,
                    nativeAdViews.adContainer,
                    nativeAdViews.shimmerView,
                    isTopContainer,
                    appNativeAdType,
                    callback,
                    callbackReversed
                )
                return

            } else if (bottomConfig.isEnable) {
                // In the banner branch, the native container goes to c_2.C and the banner
                // container and shimmer go to c_2.Z before the banner loads into
                // bottomBannerLayout.d.
                c_2.C(topNativeContainer)
                c_2.Z(topBannerContainer)
                c_2.Z(shimmerContainer)
                val adUnitIds = bottomConfig.adUnitIds
                val adContainer = bottomBannerLayout.d as FrameLayout
                val bannerSize = b_2.L(bottomConfig.layoutType, BannerAdSize.LARGE_BANNER)
                d_2.n0(
                    this,
                    adUnitIds,
                    topBannerContainer,
                    adContainer,
                    shimmerContainer,
                    bannerSize,
                    isTopContainer,
                    callback,
                    callbackReversed,
                    16
                )
                return
            } else {
                c_2.C(adsContainerLayout)
                return
            }
        }
    }

    override fun onClick(view: View?) {
        // A null view throws here, and only a view with id 2131363054 is handled; every other
        // click does nothing.
        if (view!!.id == 2131363054) {
            // The stored answers are compared only when all three fields are non-empty.
            if (binding.nameInput.text.length > 0 && binding.emailInput.text.length > 0 && binding.phoneInput.text.length > 0) {
                Log.d("PinQuesForPrivateFolder", "answersConfirm")
                // Comparison is exact string equality against keys PinQuesForPrivateFolder1 to 3,
                // in field order name, email, phone.
                if (strings.readString("PinQuesForPrivateFolder1") == binding.nameInput.text.toString() &&
                    strings.readString("PinQuesForPrivateFolder2") == binding.emailInput.text.toString() &&
                    strings.readString("PinQuesForPrivateFolder3") == binding.phoneInput.text.toString()
                ) {
                    startActivity(
                        Intent(
                            activity,
                            PinSettingFormActivity::class.java
                        )
                    )
                    // Finishing removes this screen from the back stack after
                    // PinSettingFormActivity starts.
                    finish()
                    return
                }
                // Any mismatch shows one toast and leaves the inputs as typed.
                DownloadUtils.showToast(
                    activity,
                    activity.resources.getString(2132017202)
                )
                return
            }
            binding.nameInput.let { nameInput ->
                val phone = binding.phoneInput
                val email = binding.emailInput
                // Each empty field gets the same error text, and one toast follows whichever
                // fields were empty.
                if (nameInput.text.length == 0) {
                    binding.nameInput.error = activity.resources.getString(2132017451)
                }
                if (email.text.length == 0) {
                    email.error = activity.resources.getString(2132017451)
                }
                if (phone.text.length == 0) {
                    phone.error = activity.resources.getString(2132017451)
                }
                Toast.makeText(
                    activity,
                    activity.resources.getString(2132017678),
                    0
                ).show()
            }
        }
    }

    companion object {
        const val FLAG_NONE = 0

        @JvmStatic
        fun PinRecoveryActivity.applyBottomAds(isTopContainer: Boolean) {
            val bottomNative = getRemoteSettings()?.nativePinRecoveryBottom ?: return
            val bottomBanner = getRemoteSettings()?.pinRecoveryBannerBottom ?: return

            loadAds(
                topConfig = bottomNative,
                bottomConfig = bottomBanner,
                topNativeBinding = binding.nativeLayoutBottom,
                topNativeContainer = binding.nativeContainerBottom,
                topBannerContainer = binding.bannerContainerBottom,
                bottomBannerLayout = binding.bannerLayoutBottom,
                adsContainerLayout = binding.adsContainerBottom,
                isTopContainer = isTopContainer
            )
        }

        @JvmStatic
        fun PinRecoveryActivity.applyTopAds(isTopContainer: Boolean) {
            val topBanner = getRemoteSettings()?.pinRecoveryBanner ?: return
            val topNative = getRemoteSettings()?.nativePinRecovery ?: return

            loadAds(
                topConfig = topNative,
                bottomConfig = topBanner,
                topNativeBinding = binding.nativeLayoutTop,
                topNativeContainer = binding.nativeContainerTop,
                topBannerContainer = binding.bannerContainerTop,
                bottomBannerLayout = binding.bannerLayoutTop,
                adsContainerLayout = binding.adsContainerTop,
                isTopContainer = isTopContainer
            )
        }
    }
}
