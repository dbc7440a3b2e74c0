/*
 * Runs a step-by-step download tutorial in which a ViewPager2 shows one drawable per page from
 * layoutList, a TabLayoutMediator ties the tabs to the pages, and the back and next buttons either
 * close the screen or move forward. onCreate builds the page list, wires the pager and, for
 * non-premium users, starts the ad work. The first time the screen opens with the fromWebView
 * extra, it drops the first image and shifts the titles down by one. Ads are driven by remote
 * settings read fresh through remoteAdSettings. loadTopAds and loadBottomAds choose a native or
 * banner ad for their container through loadAdIntoViews, an app-open task is posted on
 * mainHandler, and an interstitial is requested only when a usable network is present. Resumes
 * after the first one launch a refresh coroutine.
 */
package com.alrilio.allvideodownloaderxenstudio.demo

import app.ads.BannerAdSize
import app.ads.NativeAdType

import common.NativeLayoutBinding

import app.binding.TabsBinding

import app.demo.ui.ActivityUpdateCoroutine
import app.demo.ui.ActivityViewBinder
import app.demo.ui.AdsContainerAction as AdResultCallback
import app.demo.ui.ActivityRefreshCoroutine as DemoActivityResumeCoroutine
import app.demo.ui.DemoPageChangeListener
import tutorial.TabSelectedListener
import app.demo.ui.TutorialImageAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

import ads.SwitchAction

import app.ads.AdSizeMapper

import app.dispatch.CallbackDispatcher
import app.dispatch.RunnableDispatcher

import app.ads.NativeAdViewFactory

import app.network.StorageKeys

import app.scope.bridge.ScopeDispatchLambda

import app.ui.applyNativeStyles

import billing.ProductCatalog

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.appupdate.b_2
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel

class DemoActivity : BaseActivity(), View.OnClickListener {
    var adsShownOnce = false
    /**
     * The five titles are filled from string resources in onCreate. When the first page is
     * dropped, the first four shift down by one.
     */
    var firstTabTitle: String? = null
    var secondTabTitle: String? = null
    var thirdTabTitle: String? = null
    var fourthTabTitle: String? = null
    var fifthTabTitle: String? = null

    var tabKeyOne: String? = null
    var tabKeyTwo: String? = null
    var tabKeyThree: String? = null
    var tabKeyFour: String? = null
    var tabKeyFive: String? = null
    /**
     * Kept so that onCreate can cancel a previous load coroutine before it starts a new one.
     */
    var adLoadJob: Job? = null
    /**
     * Stays false through the first onResume, which directly follows onCreate, so the refresh
     * coroutine runs only on later resumes.
     */
    var resumedBefore = false
    /**
     * Both lazies are built from ActivityViewBinder with different indexes. getBinding and
     * getActivity cast their values, so each index must yield the type its getter expects, or a
     * ClassCastException is thrown.
     */
    val demoActivityBinding = lazy(ActivityViewBinder(this, 0))
    val demoActivitySelf = lazy(ActivityViewBinder(this, 1))
    /**
     * Drawables for the tutorial pages. The list is mutable because onCreate may remove the first
     * entry, and its size sets the index at which nextButton finishes.
     */
    val layoutList: ArrayList<Int>
    /**
     * Thread safety is NONE, so the value should be read only on the main thread. remoteAdSettings
     * casts it to RemoteConfigViewModel.
     */
    val instanceConfigHttp = lazy(LazyThreadSafetyMode.NONE, ScopeDispatchLambda(this, 2))


    companion object {
        /** The pager opens on the first page. */
        const val INITIAL_PAGE_INDEX = 0

        @JvmStatic
        fun loadBottomAds(activity: DemoActivity, reload: Boolean) {
            // Nothing loads unless both the bottom native and the bottom banner settings are
            // non-null, even when only one of them is enabled.
            activity.remoteAdSettings?.nativeHowToDownloadBottom?.let { nativeHowToDownloadBottom ->
                activity.remoteAdSettings?.howToDownloadBannerBottom?.let { howToDownloadBannerBottom ->
                    activity.loadAdIntoViews(
                        nativeHowToDownloadBottom,
                        howToDownloadBannerBottom,
                        activity.getBinding().nativeLayoutBottom,
                        activity.getBinding().nativeContainerBottom,
                        activity.getBinding().bannerContainerBottom,
                        activity.getBinding().bannerLayoutBottom,
                        activity.getBinding().adsContainerBottom,
                        reload
                    )
                }
            }
        }

        @JvmStatic
        fun loadTopAds(activity: DemoActivity, reload: Boolean) {
            // The same both-non-null rule applies to the top slot. The native settings still go in
            // first, whatever order the lets are nested in.
            activity.remoteAdSettings?.howToDownloadBanner?.let { howToDownloadBanner ->
                activity.remoteAdSettings?.nativeHowToDownload?.let { nativeHowToDownload ->
                    activity.loadAdIntoViews(
                        nativeHowToDownload,
                        howToDownloadBanner,
                        activity.getBinding().nativeLayoutTop,
                        activity.getBinding().nativeContainerTop,
                        activity.getBinding().bannerContainerTop,
                        activity.getBinding().bannerLayoutTop,
                        activity.getBinding().adsContainerTop,
                        reload
                    )
                }
            }
        }
    }

    init {
        layoutList = arrayListOf(
            R.drawable.demo_layout_1,
            R.drawable.demo_layout_2,
            R.drawable.demo_layout_3,
            R.drawable.demo_layout_4,
        )
    }

    /**
     * Not cached: every read asks the view model again. A null result makes every ad step that
     * depends on it skip silently.
     */
    val remoteAdSettings: RemoteAdSettings?
        get() = (instanceConfigHttp.value as RemoteConfigViewModel).getAdConfig(this)

    /**
     * Holds the delayed app-open task. removeCallbacksAndMessages(null) in onCreate clears any
     * task still pending on it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val adLoadedState = Mutex()
    val adShownState = Mutex()

    fun getBinding(): TabsBinding = demoActivityBinding.value as TabsBinding

    fun getActivity(): DemoActivity = demoActivitySelf.value as DemoActivity

    // Shows the native ad when enabled, otherwise the banner, otherwise hides the whole ad container.
    fun loadAdIntoViews(
        nativeAdDetails: RemoteAdSettings.RemoteAdDetails,
        bannerAdDetails: RemoteAdSettings.RemoteAdDetails,
        nativeAdViews: NativeLayoutBinding,
        cl_parent_banner: ConstraintLayout,
        cl_parent_banner_large: ConstraintLayout,
        bannerAdViews: O0_2,
        adsContainer: ConstraintLayout,
        reload: Boolean
    ) {
        val textLoaderBanner = bannerAdViews.f as ShimmerFrameLayout

        // The premium check comes before any remote flag is read, so premium users never reach ad
        // loading, whatever the settings say.
        if (ProductCatalog.isPremium()) {
            c_2.C(adsContainer)
            return
        }

        // The same callback class is built twice with its arguments in opposite order. The two
        // instances are passed to the loaders as the shown and failed callbacks.
        val onAdShown = AdResultCallback(adsContainer, this)
        val onAdFailed = AdResultCallback(this, adsContainer)

        when {
            // Native takes precedence. If both native and banner are enabled, only the native ad
            // is requested.
            nativeAdDetails.isEnable -> {
                remoteAdSettings?.let { it ->
                    it.nativeStyles?.let { nativeStyles ->
                        applyNativeStyles(nativeStyles)
                    }
                }
                // Falls back to SMALL_NATIVE when layoutType does not map to a native type.
                val nativeAdType = AdSizeMapper.toNativeAdType(nativeAdDetails.layoutType, NativeAdType.SMALL_NATIVE)
                val views = NativeAdViewFactory.create(nativeAdViews, nativeAdType)

                d_2.j0(views.cardView)
                d_2.q0(
                    this, nativeAdDetails.adUnitIds, views.layoutResId, cl_parent_banner,
                    views.adContainer, views.shimmerView, reload, nativeAdType, onAdShown, onAdFailed
                )
            }

            bannerAdDetails.isEnable -> {
                c_2.C(cl_parent_banner)
                c_2.Z(cl_parent_banner_large)
                c_2.Z(textLoaderBanner)

                d_2.n0(this,
                    bannerAdDetails.adUnitIds,
                    cl_parent_banner_large,
                    bannerAdViews.d as FrameLayout,
                    textLoaderBanner,
                    b_2.L(bannerAdDetails.layoutType, BannerAdSize.LARGE_BANNER),
                    reload,
                    onAdShown,
                    onAdFailed, 16)
            }

            else -> {
                c_2.C(adsContainer)
            }
        }
    }

    /**
     * v is force-unwrapped, so a null view throws. Only the ids of the two registered buttons
     * trigger any action.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.backButton -> finish()
            R.id.nextButton -> {
                // Pages advance until index size, the closing page after the images (labelled
                // "Got it"), and the next tap finishes. With four images that is 0→1→2→3→4, then finish.
                if (getBinding().pager.currentItem != layoutList.size) {
                    getBinding().pager.currentItem = getBinding().pager.currentItem + 1
                } else if (getBinding().pager.currentItem == layoutList.size) {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Must run before findViewById on the next line, because root_container_id is looked up in
        // the layout that this call sets.
        setContentView(getBinding().rootLayout)

        findViewById<View>(R.id.root_container_id).apply { ViewCompat.setOnApplyWindowInsetsListener(this, CallbackDispatcher(20)) }

        val binding = getBinding()

        val backButton = binding.backButton
        val demoViewPager = binding.pager
        backButton.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)

        firstTabTitle = getActivity().resources.getString(R.string.download)
        secondTabTitle = getActivity().resources.getString(R.string.tap_on_download)
        thirdTabTitle = getActivity().resources.getString(R.string.play_video)
        fourthTabTitle = getActivity().resources.getString(R.string.video_policy_text)
        fifthTabTitle = getActivity().resources.getString(R.string.important_notes)

        tabKeyOne = "1"
        tabKeyTwo = "2"
        tabKeyThree = "3"
        tabKeyFour = "4"
        tabKeyFive = "5"


        val demoStringKey = StorageKeys.downloadDemoShownKey
        // A missing key reads as false, which means the web-view shortcut has not been used yet.
        val demoIsInit = getActivity().getSharedPreferences("StatusSaverPref", MODE_PRIVATE).getBoolean(demoStringKey,false)


        // The first time the demo is opened from the web view, its first page is skipped.
        if (!demoIsInit) {
            if (intent.getBooleanExtra("fromWebView", false)) {
                // The flag is written only on this path, so opening the demo from anywhere else
                // never consumes the one-time skip. For example, the first web-view open shows 3
                // images and a later web-view open shows all 4.
                getActivity().getSharedPreferences("StatusSaverPref", MODE_PRIVATE).edit().putBoolean(demoStringKey, true).apply()
                // Removing the entry also moves the last nextButton index in onClick, from 4 to 3.
                layoutList.removeAt(0)
                firstTabTitle = getActivity().resources.getString(R.string.tap_on_download)
                secondTabTitle = getActivity().resources.getString(R.string.play_video)
                thirdTabTitle = getActivity().resources.getString(R.string.video_policy_text)
                fourthTabTitle = getActivity().resources.getString(R.string.important_notes)

                tabKeyOne = "1"
                tabKeyTwo = "2"
                tabKeyThree = "3"
                tabKeyFour = "4"
            }
        }

        // The adapter receives layoutList after any removal, so the pages and the onClick bound
        // stay in step.
        demoViewPager.adapter = TutorialImageAdapter(layoutList, getActivity())
        demoViewPager.registerOnPageChangeCallback(DemoPageChangeListener(this@DemoActivity, binding, 0))
        demoViewPager.setPageTransformer(CallbackDispatcher(21))

        val maxWidthTabNameLength = layoutList.size
        val tabLayout = binding.tabs
        TabLayoutMediator(tabLayout, binding.pager, CallbackDispatcher(22) ).attach()
        tabLayout.addOnTabSelectedListener(TabSelectedListener(0))


        // For premium users, both ad containers get c_2.C and nothing else runs: no app-open task,
        // no load job and no interstitial.
        if (ProductCatalog.isPremium()) {
            c_2.C(binding.adsContainerTop)
            c_2.C(binding.adsContainerBottom)
        } else {

            remoteAdSettings?.let { settings ->
                settings.nativeStyles?.let { nativeStyles ->
                    applyNativeStyles(nativeStyles)
                }
            }

            remoteAdSettings?.mainAppOpen?.let { al ->
                if(al.isEnable){
                    // Clears every pending message on this handler, so repeated calls cannot stack
                    // app-open tasks. The new task runs on the main thread 200 ms later.
                    mainHandler.removeCallbacksAndMessages(null)
                    mainHandler.postDelayed(RunnableDispatcher(this, 25), 200)
                }
            }

            // The previous job is cancelled first, so this code path keeps only one live load
            // coroutine.
            adLoadJob?.cancel()
            adLoadJob = lifecycleScope.launch(block = ActivityUpdateCoroutine(this, false))
            val connectivityManager = getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                // The interstitial is tried only when the active network has Wi-Fi, cellular or
                // Ethernet transport. With no active network, or with any other transport alone,
                // it is skipped.
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET))
                ) {

                    val al = remoteAdSettings?.howToDownloadInterstitial
                    // Also requires the howToDownloadInterstitial setting to be present and
                    // enabled.
                    if (al != null && al.isEnable){
                        d_2.T(this, SwitchAction(13), SwitchAction(14))
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("isInForeground", "onPause: ")
    }

    override fun onResume() {
        super.onResume()
        // Returning from another screen after the first resume launches the refresh coroutine on
        // Dispatchers.Main.
        if (resumedBefore) {
            lifecycleScope.launch(Dispatchers.Main, block = DemoActivityResumeCoroutine(this))
        } else {
           resumedBefore = true
        }
    }
}
