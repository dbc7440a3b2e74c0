/*
 * Runs the exit-confirmation screen. In onCreate it shows the cross-promo list only for
 * non-premium users when every remote condition holds, and for non-premium users it starts one
 * coroutine that fills the top ad slot and then the bottom one. Each slot shows a native ad if the
 * remote settings enable one, otherwise a banner if enabled, otherwise nothing. Back, handleBack
 * and the cancel and back buttons all log a close event and finish through logCloseAndFinish. The
 * confirm button logs an exit event, clears the cached loaded ad and closes the whole task. Remote
 * ad settings are read again from the view model on every loadAdSettings call and never cached
 * here.
 */
package com.alrilio.allvideodownloaderxenstudio.activities

import app.network.ActivityTracker
import app.demo.ui.CallbackDispatcher
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.lifecycle.lifecycleScope
import app.activity.listeners.ExitAdsAction
import common.NativeLayoutBinding
import app.adcache.AdConfig
import app.ads.AdSizeMapper
import app.ads.BannerAdSize
import app.ads.NativeAdType
import app.ads.NativeAdViewFactory
import billing.ProductCatalog
import app.binding.DetailBinding
import app.network.AppUtils
import app.ui.applyNativeStyles
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.adapter.CrossPromoAppsRV
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.helper.CrossPromoApiConstants
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

@AndroidEntryPoint
class ExitActivity : Hilt_ExitActivity(), View.OnClickListener {

    /**
     * Built on first use, which is setContentView in onCreate; the cast throws ClassCastException
     * if the dispatcher returns any other binding type.
     */
    private val binding: DetailBinding by lazy { CallbackDispatcher(this, 26)() as DetailBinding }
    /**
     * NONE skips locking because every access happens on the main thread: onCreate, click
     * handlers, and lifecycleScope coroutines, which use the main dispatcher.
     */
    private val viewModel: RemoteConfigViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<RemoteConfigViewModel>()
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    internal val nativeAdMutex = Mutex()
    internal val bannerAdMutex = Mutex()
    /**
     * Holds the ad-loading coroutine so that a new launch can cancel the previous one first.
     */
    private var cleanupJob: Job? = null

    /**
     * Set from the remote crossPromoAds.isEnable flag. It decides whether the title is shown and
     * whether the promo adapter is built.
     */
    private var showRateUs: Boolean = false

    // Callback for onBackPressed behavior
    private val callback = object : OnBackPressedCallback(true) {
        // Back presses take the same route as the close buttons, so the close event is logged
        // before finishing.
        override fun handleOnBackPressed() {
            logCloseAndFinish()
        }
    }

    /**
     * Assigned in onCreate and read in logCloseAndFinish; any call before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: ExitActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTracker.registerActivityToGlobalTracker(this)
        setContentView(binding.root)

        // Pads the root by the system-bar insets and returns them unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        mActivity = this

        with(binding) {
            image.setOnClickListener(this@ExitActivity)
            bodyText.setOnClickListener(this@ExitActivity)
            subtitleText.setOnClickListener(this@ExitActivity)
        }

        // CROSS PROMO
        val crossPromoAds = CrossPromoApiConstants
        // Each failed check in this chain (premium, empty list, disabled flag, no "Settingpanel"
        // entry, missing analytics, ads or icon) ends in hideCrossPromo. The title shown by the
        // flag is therefore hidden again whenever no adapter gets attached.
        if (!ProductCatalog.isPremium() && crossPromoAds.crossPromoList.isNotEmpty()) {
            val remoteConfioData = loadAdSettings()

            // Missing settings or a missing crossPromoAds block count as disabled.
            showRateUs = remoteConfioData?.crossPromoAds?.isEnable ?: false
            binding?.titleText?.visibility = if (showRateUs) View.VISIBLE else View.GONE

            Log.d("initCrossPromoAds_Error", "shouldShowPromo: $showRateUs")

            if (showRateUs) {
                val analytics = crossPromoAds.getAnalyticInstance(this)
                val settingsPanel =
                    crossPromoAds.crossPromoList.find {
                        // The match ignores case, and a null placement never matches because of
                        // the == true check.
                        it.placement?.equals("Settingpanel", ignoreCase = true) == true
                    }

                val ads = settingsPanel?.ads
                val icon = ads?.icon

                if (analytics != null && ads != null && icon != null) {
                    val crossPromoAdapter =
                        CrossPromoAppsRV(
                            analytics,
                            "Settingpanel".lowercase(),
                            getString(R.string.exit_dialog),
                            icon,
                        ) { icon ->
                            Log.d(
                                "setUpClickListeners",
                                "RecyclerView Item clicked: $icon",
                            )
                        }

                    binding?.recyclerView?.adapter = crossPromoAdapter
                } else {
                    hideCrossPromo()
                }
            } else {
                hideCrossPromo()
            }
        } else {
            hideCrossPromo()
        }

        // Premium users get no ads: both ad containers go to c_2.C and no loading coroutine
        // starts.
        if (ProductCatalog.isPremium()) {
            c_2.C(binding.badgeLayout)
            c_2.C(binding.actionLayout)
        } else {
            // Styles are applied here once and applied again per slot in loadAdInto whenever that
            // slot's native ad is enabled.
            loadAdSettings()?.nativeStyles?.let { remote ->
                applyNativeStyles(remote)
            }

            cleanupJob?.cancel()
            cleanupJob =
                lifecycleScope.launch {
                    // showTopAds and showBottomAds are not suspending, so they run back to back on
                    // the main thread, top slot first.
                    showTopAds(false)
                    showBottomAds(false)
                }
        }

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this, callback)

        // Log Firebase event
        AppUtils.logFirebaseEvent(
            "Activity_open_key",
            "Activity_open_value",
            "Activity_open_event${AppUtils.getActivityTag(this)}",
        )
    }

    /**
     * Entry point for callers outside this class, with the same logging and finishing as a back
     * press.
     */
    fun handleBack() = logCloseAndFinish()

    /**
     * Logs the close event with the activity tag, then finishes.
     */
    private fun logCloseAndFinish() {
        val connectivityManager =
            mActivity.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val network =
            connectivityManager.activeNetwork
        val networkCapabilities =
            network?.let { connectivityManager.getNetworkCapabilities(it) }
        if (
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
        ) {
        }
        // Log Firebase event for activity close
        AppUtils.logFirebaseEvent(
            "Close_exit_activity_key",
            "Close_exit_activity_value",
            "Close_exit_activity_event${AppUtils.getActivityTag(this)}",
        )
        finish()
    }

    /**
     * Returns null when the view model has no config. Every caller treats null as "show nothing"
     * and returns or skips.
     */
    private fun loadAdSettings(): RemoteAdSettings? {
        return viewModel.getAdConfig(this)
    }

    /**
     * Hides only the title and list; any adapter already set stays attached.
     */
    private fun hideCrossPromo() {
        binding?.let {
            it.titleText.visibility = View.GONE
            it.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Only three ids are handled, and any other view id does nothing. A null view throws because
     * of the !! check.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_cancel -> {
                logCloseAndFinish() // This will finish the activity
                return
            }
            R.id.img_back -> {
                // The result is set before finishing so the caller receives code 100.
                // AppClass.loaded is set as well.
                setResult(100)
                AppClass.loaded = true
                logCloseAndFinish()
            }
            R.id.btn_yes -> {
                AppUtils.logFirebaseEvent(
                    "Exit_app_key",
                    "Exit_app_value",
                    "Exit_app_event${AppUtils.getActivityTag(this)}",
                )
                // Clears the shared cached ad before finishAffinity closes this activity and every
                // activity below it in the same task.
                AdConfig.instance.loadedAd = null
                finishAffinity()
            }
        }
    }

    internal fun showTopAds(showUngradationTxt: Boolean) {
        // Both the banner and native settings must exist. If either is missing, the method returns
        // and the top containers are left untouched.
        val bannerAdData = loadAdSettings()?.exitBanner ?: return
        val nativeUnifiedData = loadAdSettings()?.nativeExit ?: return

        loadAdInto(
            nativeUnifiedData,
            bannerAdData,
            binding.secondItem,
            binding.infoLayout,
            binding.footerLayout,
            binding.rightItem,
            binding.badgeLayout,
            showUngradationTxt,
        )
    }

    internal fun showBottomAds(showUngradationTxt: Boolean) {
        // Same rule as the top slot, using the bottom settings and the other set of views from the
        // binding.
        val nativeUnifiedData = loadAdSettings()?.nativeExitBottom ?: return
        val bannerAdData = loadAdSettings()?.exitBannerBottom ?: return

        loadAdInto(
            nativeUnifiedData,
            bannerAdData,
            binding.firstItem,
            binding.headerLayout,
            binding.contentLayout,
            binding.leftItem,
            binding.actionLayout,
            showUngradationTxt,
        )
    }

    /**
     * Picks one ad per slot by priority: native first, then banner, then none. For example, a
     * native setting with isEnable=false and a banner setting with isEnable=true takes the banner
     * branch.
     */
    private fun loadAdInto(
        nativeAd: RemoteAdSettings.RemoteAdDetails,
        bannerAd: RemoteAdSettings.RemoteAdDetails,
        nativeBindingLayout: NativeLayoutBinding,
        bannerLayoutParent: ConstraintLayout,
        bannerLayout: ConstraintLayout,
        shimmer: O0_2,
        nativeAdsLayout: ConstraintLayout,
        showUngradationTxt: Boolean,
    ) {
        val shimmerBanner = shimmer.f as ShimmerFrameLayout

        // ✅ If premium: hide & return early
        if (ProductCatalog.isPremium()) {
            c_2.C(nativeAdsLayout)
            return
        }

        // Listeners

        val adsFailedListner = ExitAdsAction(nativeAdsLayout, this)
        val callback = ExitAdsAction(this, nativeAdsLayout)

        Log.d("nativeConfig", "showAd: $nativeAd--$bannerAd")

        if (nativeAd.isEnable) {
            loadAdSettings()?.nativeStyles?.let { remote ->
                applyNativeStyles(remote)
            }
            // Unknown layout types fall back to SMALL_NATIVE.
            val adsType =
                AdSizeMapper.toNativeAdType(
                    nativeAd.layoutType,
                    NativeAdType.SMALL_NATIVE,
                )

            // Gives the card, ad container, shimmer and layout resource that match the chosen
            // native type, all taken from the slot's native binding.
            val bindedView = NativeAdViewFactory.create(nativeBindingLayout, adsType)

            d_2.j0(bindedView.cardView)

            d_2.q0(
                this,
                nativeAd.adUnitIds,
                bindedView.layoutResId,
                bannerLayoutParent,
                bindedView.adContainer,
                bindedView.shimmerView,
                showUngradationTxt,
                adsType,
                adsFailedListner,
                callback,
            )
        } else if (bannerAd.isEnable) {
            c_2.C(bannerLayoutParent)
            c_2.Z(bannerLayout)

            c_2.Z(shimmerBanner)

            d_2.n0(
                this,
                bannerAd.adUnitIds,
                bannerLayout,
                shimmer.d as FrameLayout,
                shimmerBanner,
                b_2.L(bannerAd.layoutType, BannerAdSize.LARGE_BANNER),
                showUngradationTxt,
                adsFailedListner,
                callback,
                16,
            )
        } else {
            // Neither ad type is enabled, so the slot's native container goes to c_2.C.
            c_2.C(nativeAdsLayout)
        }
    }
}
