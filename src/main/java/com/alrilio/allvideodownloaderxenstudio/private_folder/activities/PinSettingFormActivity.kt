/*
 * Runs a five-field PIN form with a back button, a submit button and ad slots at the top and
 * bottom. onCreate inflates the binding and wires the listeners. For non-premium users it applies
 * native styles, may schedule an app-open runnable, restarts the ad-loading coroutine and may
 * preload an interstitial. loadTopAds and loadBottomAds gather each slot's native and banner
 * settings and hand them to showAdInLayouts, which picks what to show. Submit succeeds only when
 * all five fields are non-empty; otherwise each empty field gets an error and a toast appears.
 * onResume skips the first resume and runs the resume-ads coroutine on later ones.
 */
package com.alrilio.allvideodownloaderxenstudio.private_folder.activities

import app.scope.bridge.ScopeDispatchLambda
import app.ads.BannerAdSize
import app.ads.NativeAdType
import app.binding.PinSettingBinding
import app.ui.applyNativeStyles
import app.ui.setContentViewWithInsets
import app.ui2.IndexedInitializer
import billing.ProductCatalog
import common.NativeLayoutBinding
import app.tasks.DelayedRunnable
import pinsetting.LoadAdsCoroutine
import pin.PinSettingAdsCallback
import pin.PinSettingViewFactory as PinSettingFormLambda
import pinsetting.PinTextWatcher
import pinsetting.ResumeAdsCoroutine
import app.ads.AdSizeMapper
import app.ads.NativeAdViewFactory
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.facebook.shimmer.ShimmerFrameLayout
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class PinSettingFormActivity : BaseActivity(), View.OnClickListener {
    /**
     * The integer given to PinSettingFormLambda is the only difference between this lazy and
     * activityLazy; the binding and activity getters cast their values.
     */
    val bindingLazy = lazy(
        PinSettingFormLambda(this, 0)
    )
    val activityLazy = lazy(
        PinSettingFormLambda(this, 1)
    )
    val helperLazy = lazy(
        IndexedInitializer(
            25
        )
    )

    /**
     * Holds the current ad-loading coroutine so onCreate can cancel it before launching a
     * replacement.
     */
    var adJob: Job? = null

    /**
     * Not cached: each read calls getAdConfig(this) again, so every repeated adSettings access
     * below is a fresh lookup.
     */
    val adSettings: RemoteAdSettings? get() = viewModel.getAdConfig(this)

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access must not race across
     * threads; activity callbacks all run on the main thread.
     */
    val viewModel: RemoteConfigViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ScopeDispatchLambda(this, 11).invoke() as RemoteConfigViewModel
    }

    /**
     * This one watcher is shared by pinInput3 to pinInput5, pinInput2 gets its own index-0
     * watcher, and pinInput1 gets none.
     */
    val textWatcher = PinTextWatcher(this, 1)
    /**
     * Separates the first onResume, which directly follows onCreate, from later returns to this
     * screen.
     */
    var resumedOnce = false

    val binding: PinSettingBinding
        get() = bindingLazy.value as PinSettingBinding
    val activity: PinSettingFormActivity
        get() = activityLazy.value as PinSettingFormActivity
    var adsLoaded: Boolean = false

    /**
     * Bound to the main looper so the delayed app-open runnable runs on the UI thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    val scope: Mutex = Mutex()
    val uiScope: Mutex = Mutex()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The first read of binding here forces bindingLazy to create the view binding.
        setContentViewWithInsets(binding)
        binding.submitButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.pinInput2.addTextChangedListener(PinTextWatcher(this, 0))
        binding.pinInput3.addTextChangedListener(textWatcher)
        binding.pinInput4.addTextChangedListener(textWatcher)
        binding.pinInput5.addTextChangedListener(textWatcher)

        if (ProductCatalog.isPremium()){
            c_2.C(binding.adsContainerTop)
            c_2.C(binding.adsContainerBottom)
        }else{

            adSettings?.nativeStyles?.let { this.applyNativeStyles(it) }
            val settings = adSettings
            if (settings != null) {
                val mainAppOpen = settings.mainAppOpen
                if (mainAppOpen != null && mainAppOpen.isEnable) {
                    // Clearing pending callbacks first keeps a repeated onCreate from queuing two
                    // DelayedRunnables; the new one fires after 200 ms.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(DelayedRunnable(this, 8), 200L) }
            }
            // Cancelling the old job first means at most one LoadAdsCoroutine is tracked in adJob.
            val job = adJob
            if (job != null) {
                job.cancel(null)
            }
            // lifecycleScope cancels this coroutine when the activity is destroyed.
            adJob = lifecycleScope.launch { LoadAdsCoroutine(this@PinSettingFormActivity, false).run() }

            // Preload the interstitial only when a Wi-Fi, cellular or ethernet transport is available
            val networkCapabilities = run {
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. When there is no
                // active network, networkCapabilities becomes null and the preload is skipped.
                val cm = activity.getSystemService("connectivity") as ConnectivityManager
                val network = cm.activeNetwork
                if (network != null) cm.getNetworkCapabilities(network) else null
            }

            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                val config = adSettings
                val pinSettingFormInterstitial = config?.pinSettingFormInterstitial
                if (pinSettingFormInterstitial != null && pinSettingFormInterstitial.isEnable) {
                    d_2.T(this, IndexedInitializer(26), IndexedInitializer(27))
                }
            }
        }
    }
    /**
     * Both the banner entry and the native entry must exist. If either is null, the method returns
     * without touching any layout, even when only the other entry would be shown.
     */
    fun loadTopAds(adsEnabled: Boolean) {
        val config = adSettings ?: return
        val banner = config.pinSettingFormBanner ?: return
        val config2 = adSettings ?: return
        val native = config2.nativePinSettingForm ?: return
        showAdInLayouts(
            native,
            banner,
            binding.nativeLayoutTop,
            binding.nativeContainerTop,
            binding.bannerContainerTop,
            binding.bannerLayoutTop,
            binding.adsContainerTop,
            adsEnabled
        )
    }

    /**
     * Same rule as loadTopAds, using the bottom native and banner entries and the bottom layouts.
     */
    fun loadBottomAds(adsEnabled: Boolean) {
        val config = adSettings ?: return
        val nativeAds = config.nativePinSettingFormBottom ?: return
        val config2 = adSettings ?: return
        val bannerAds = config2.pinSettingFormBannerBottom ?: return
        showAdInLayouts(
            nativeAds,
            bannerAds,
            binding.nativeLayoutBottom,
            binding.nativeContainerBottom,
            binding.bannerContainerBottom,
            binding.bannerLayoutBottom,
            binding.adsContainerBottom,
            adsEnabled
        )
    }

    /**
     * Chooses one ad for a slot in this order: native if enabled, else banner if enabled, else the
     * whole adsContainer is passed to c_2.C. For example, with native.isEnable false and
     * banner.isEnable true, nativeContainer goes to c_2.C, bannerContainer and the shimmer go to
     * c_2.Z, and d_2.n0 is called with LARGE_BANNER as the size fallback.
     */
    fun showAdInLayouts(
        native: RemoteAdSettings.RemoteAdDetails,
        banner: RemoteAdSettings.RemoteAdDetails,
        nativeBinding: NativeLayoutBinding,
        nativeContainer: ConstraintLayout,
        bannerContainer: ConstraintLayout,
        bannerLayoutContainer: O0_2,
        adsContainer: ConstraintLayout,
        adsEnabled: Boolean
    ) {
        // This is read before the premium check.
        val shimmerLayout = bannerLayoutContainer.f as ShimmerFrameLayout
        // Premium is checked again here, so a call made after a purchase still skips all ad
        // loading.
        if (ProductCatalog.isPremium()) {
            c_2.C(adsContainer)
            return
        }
        // The two callbacks receive the same two objects in opposite argument order, and both are
        // handed to the loader.
        val callback = PinSettingAdsCallback(adsContainer, this)
        val revertCallback = PinSettingAdsCallback(this, adsContainer)

        if (native.isEnable) {
            adSettings?.nativeStyles?.let { this.applyNativeStyles(it) }
            // An unrecognized layoutType falls back to SMALL_NATIVE.
            val type = AdSizeMapper.toNativeAdType(native.layoutType, NativeAdType.SMALL_NATIVE)
            val nativeView = NativeAdViewFactory.create(nativeBinding, type)
            d_2.j0(nativeView.cardView)
            d_2.q0(
                this,
                native.adUnitIds,
                nativeView.layoutResId,
                nativeContainer,
                nativeView.adContainer,
                nativeView.shimmerView,
                adsEnabled,
                type,
                callback,
                revertCallback
            )
        } else if (banner.isEnable) {
            c_2.C(nativeContainer)
            c_2.Z(bannerContainer)
            c_2.Z(shimmerLayout)
            d_2.n0(
                this,
                banner.adUnitIds,
                bannerContainer,
                bannerLayoutContainer.d as FrameLayout,
                shimmerLayout,
                com.google.android.play.core.appupdate.b_2.L(
                    banner.layoutType,
                    BannerAdSize.LARGE_BANNER
                ),
                adsEnabled,
                callback,
                revertCallback,
                16
            )
        } else {
            c_2.C(adsContainer)
        }
    }

    override fun onClick(v: View?) {
        // The back button is matched by R.id.btn_back. Any other view id falls through and does
        // nothing.
        when (v!!.id) {
            R.id.btn_back -> {
                finish()
                return
            }
            R.id.submitButton -> {
                // Each field counts as filled once it holds at least one character. The checks run
                // from pinInput1 to pinInput5, and only when all pass is d_2.p0 called and the
                // method returned.
                val textLength = binding.pinInput1.text.length
                if (textLength > 0) {
                    val input2 = binding.pinInput2
                    val input3 = binding.pinInput3
                    val input4 = binding.pinInput4
                    if (input2.text.length > 0 &&
                        input3.text.length > 0 &&
                        input4.text.length > 0) {
                        val input5 = binding.pinInput5
                        if (input5.text.length > 0) {
                            // Passes the interstitial flag and the index-2 PinSettingFormLambda to
                            // d_2.p0.
                            val adEnabled = viewModel.getAdConfig(this)!!.pinSettingFormInterstitial!!.isEnable
                            d_2.p0(
                                this,
                                adEnabled,
                                PinSettingFormLambda(this, 2)
                            )
                            return
                        }
                    }
                }
                // Reached when any field is empty. Every empty field gets the error, not only the
                // first. For example, if fields 1 and 4 are empty, both are marked and then one
                // toast is shown.
                val input1 = binding.pinInput1
                val input5 = binding.pinInput5
                val input4 = binding.pinInput4
                val input3 = binding.pinInput3
                val input2 = binding.pinInput2
                if (input1.text.length == 0) {
                    binding.pinInput1.error = activity.resources.getString(2132017451)
                }
                if (input2.text.length == 0) {
                    input2.error = activity.resources.getString(2132017451)
                }
                if (input3.text.length == 0) {
                    input3.error = activity.resources.getString(2132017451)
                }
                if (input4.text.length == 0) {
                    input4.error = activity.resources.getString(2132017451)
                }
                if (input5.text.length == 0) {
                    input5.error = activity.resources.getString(2132017451)
                }
                Toast.makeText(
                    activity,
                    activity.resources.getString(2132017678),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            else -> return
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumedOnce) {
            // Dispatchers.Main.immediate runs the coroutine at once when already on the main
            // thread, without posting it first.
            lifecycleScope.launch(Dispatchers.Main.immediate) { ResumeAdsCoroutine(this@PinSettingFormActivity).run() }
            return
        }
        // Only the first resume sets the flag; every later resume takes the branch above.
        resumedOnce = true
    }

    companion object {
        const val initialCode = 0
    }
}
