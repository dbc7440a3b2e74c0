/*
 * Hosts the browser home screen: a search field with icon actions, a two-page pager with tabs, tab
 * and history data, and top and bottom ad slots. onViewCreated sets up the listeners, the pager
 * and the openItem observer, and starts collectors tied to the view lifecycle. For non-premium
 * users it then schedules app-open and interstitial ads and a refresh job. onClick dispatches on
 * the clicked view's id to dialogs, the premium screen, search, the popup menu and clipboard
 * paste. loadTopAds and loadBottomAds pass remote settings to loadAdInto, which picks a native ad,
 * a banner or nothing for one slot.
 */
package app.browser

import app.viewmodel.factory.ViewModelInitializer
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.U_2
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.PremiumActivity
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel
import app.binding.BrowserLayoutBinding
import common.NativeLayoutBinding
import app.ads.BannerAdSize
import app.ads.NativeAdType
import app.ui2.IndexedInitializer as AdLoadCallback
import app.ads.AdSizeMapper
import app.ads.NativeAdViewFactory
import app.network.DownloadUtils
import app.network.StorageKeys
import app.network.AppUtils.logFirebaseEvent
import app.ui.applyNativeStyles
import app.dispatch2.MultiActionFunction
import app.download.fragment.DemoBottomSheetFragment
import app.download.fragment.TabsDialog
import billing.ProductCatalog as PremiumStatus
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class HomeFragment : Fragment(), View.OnClickListener {
    /**
     * Holds the refresh job started in onViewCreated, so a later call can cancel the previous job
     * before launching another.
     */
    var searchJob: Job? = null
    lateinit var binding: BrowserLayoutBinding
    /**
     * Built on first access and never rebuilt; NONE mode adds no locking, so the first read must
     * not race across threads.
     */
    @get:JvmName("mainViewModel") val mainViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelInitializer(22, this, HomeFragmentLambda(this, 0))() as MainViewModel }
    val remoteConfigViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelInitializer(23, this, HomeFragmentLambda(this, 1))() as RemoteConfigViewModel }
    var dataLoaded = false
    /**
     * False until the first onResume; it lets onResume skip the restart task on the resume that
     * directly follows creation.
     */
    var firstResumeDone = false
    var isReady = false
    val handler = Handler(Looper.getMainLooper())
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached;
     * each use in this class null-checks it.
     */
    var attachedContext: Context? = null
    val mContext: Context? get() = attachedContext
    fun getMainViewModel(): MainViewModel = mainViewModel
    val loadMutex = Mutex()
    val updateMutex = Mutex()

    /**
     * Recomputed from the remote config view model on every access, and null while no activity is
     * attached, so callers read it through safe calls.
     */
    val adSettings: RemoteAdSettings?
        get() = activity?.let { remoteConfigViewModel.getAdConfig(it) }

    /**
     * Registered in a property initializer, during construction, which meets the rule that result
     * launchers be registered before the fragment is created; results go to ToolbarMenuListener.
     */
    val activityLauncher = registerForActivityResult(U_2<android.content.Intent, androidx.activity.result.ActivityResult>(4), ToolbarMenuListener(this))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         // binding is lateinit and first assigned here, so any member that reads it before
         // onCreateView throws.
         binding = BrowserLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            secondIcon.setOnClickListener(this@HomeFragment)
            firstIcon.setOnClickListener(this@HomeFragment)
            fifthIcon.setOnClickListener(this@HomeFragment)
            thirdIcon.setOnClickListener(this@HomeFragment)
            subtitleText.setOnClickListener(this@HomeFragment)
            fourthIcon.setOnClickListener(this@HomeFragment)
            firstLayout.setOnClickListener(this@HomeFragment)
            footerText.setOnClickListener(this@HomeFragment)
            searchField.addTextChangedListener(EditTextWatcher(this@HomeFragment, 0))
            searchField.setOnEditorActionListener(SearchEditorActionListener(this@HomeFragment))
            // setupWithViewPager builds the tabs from the adapter's page titles, here the sites
            // and shortcuts strings.
            pagerView.adapter = HomeOptionsPagerAdapter(childFragmentManager, listOf(getString(R.string.home_tab_sites), getString(R.string.home_tab_shortcuts)))
            tabLayout.setupWithViewPager(pagerView)
            tabLayout.addOnTabSelectedListener(app.ui2.TabSelectionListener(pagerView, 2))
            // The fifth icon's search posts into this same openItem LiveData, so a search reaches
            // UrlChangeObserver through here; if openItem is null, nothing is observed.
            mainViewModel.openItem?.observe(viewLifecycleOwner, UrlChangeObserver(this@HomeFragment, binding))
            Log.d("SearchHistory", "loadData: ")
            Log.d("webdomainName","showHistory: ")
            // History loading runs on the IO dispatcher; these coroutines use the view's lifecycle
            // scope, so they are cancelled when the view is destroyed and started again with a new
            // view.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = SearchHistoryLoader(this@HomeFragment))

            viewLifecycleOwner.lifecycleScope.launch(block = TabsOpenedCollector(this@HomeFragment))

            viewLifecycleOwner.lifecycleScope.launch { TabCountCollectTask(this@HomeFragment)() }

            viewLifecycleOwner.lifecycleScope.launch { BookmarkCollectTask(this@HomeFragment)() }

            viewLifecycleOwner.lifecycleScope.launch { searchHistoryCoroutine(this) }

            mainViewModel.getNumberOfTabs(StorageKeys.tabsOpenedLinksStore)

            // For premium users both ad containers go to c_2.C and the method returns, so the
            // native styles, app-open scheduling, refresh job and interstitial below are all
            // skipped.
            if (PremiumStatus.isPremium()) {
                val topLayout: ConstraintLayout = binding.adsContainerTop
                c_2.C(topLayout)
                val bottomLayout: ConstraintLayout = binding.adsContainerBottom
                c_2.C(bottomLayout)
                return
            }

            adSettings?.let { settings ->
                settings.nativeStyles?.let { styles ->
                    activity?.let {
                        it.applyNativeStyles(styles)
                    }
                }
            }

            adSettings?.mainAppOpen?.let { appOpenSettings ->
                if (appOpenSettings.isEnable) {
                    // Clearing every pending callback first keeps a re-created view from leaving
                    // two navigation tasks queued; the new one runs after 200 ms.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(FragmentNavigationTask(this@HomeFragment, 4), 200)
                }
            }
            // Cancel previous job if it's running
            searchJob?.cancel()

            // Launch new coroutine
            searchJob = lifecycleScope.launch { MutexRefreshTask(this@HomeFragment, false)() }

            // A missing context, active network or capabilities object each ends the method
            // quietly, with no interstitial.
            val ctx = attachedContext ?: return
            val connectivityManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return

            // Only a Wi-Fi, cellular or Ethernet transport counts as internet here; a network with
            // only some other transport skips the interstitial.
            if (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            ) {
                // Internet is available
                val homeInterstitialDetails = adSettings?.homeInterstitial
                // A missing homeInterstitial setting counts as disabled, since null == true is
                // false; an attached activity is also required.
                if (homeInterstitialDetails?.isEnable == true)
                    activity?.let {
                    d_2.T(it, AdLoadCallback(7), AdLoadCallback(8))
                }
            }
        }
    }
    override fun onDetach() {
        super.onDetach()
        this.attachedContext = null
    }
    override fun onClick(v: View) {
        // activityContext is read once, so every branch below sees the same possibly null context;
        // ids without a branch do nothing.
        val id = v.id
        val activityContext = attachedContext
        when (id) {
            R.id.first_icon -> {
                DemoBottomSheetFragment().show(
                    parentFragmentManager,
                    "demoShowbottomSheetFragment"
                )
            }
            R.id.fourth_icon -> {
                logFirebaseEvent(
                    "premium_open_from_home_key",
                    "premium_open_from_home_value",
                    "premium_open_from_home_event"
                )
                activityContext?.let {
                    startActivity(Intent(it, PremiumActivity::class.java))
                }
            }
            R.id.fifth_icon -> {
                // Example: "example.com" is non-empty and not a YouTube URL, so the keyboard is
                // hidden and the untrimmed text is posted. Empty text or a YouTube link opens
                // google_url instead. Only the YouTube check uses the trimmed text.
                if (binding.searchField.text.toString().length > 0 && !DownloadUtils.isYoutubeUrl(binding.searchField.text.toString().trim())) {
                    DownloadUtils.hideKeyboard(v)
                    // postValue delivers asynchronously on the main thread, where
                    // UrlChangeObserver receives it.
                    mainViewModel.openItem?.postValue(binding.searchField.text.toString())
                }else{
                    activityContext?.let {
                        val goo = it.resources.getString(R.string.google_url)
                        DownloadUtils.loadUrlInWebView(it, goo)
                    }
                }
            }
            R.id.subtitle_text -> {
                activity?.let { act ->
                    val adConfig = activityContext?.let { remoteConfigViewModel.getAdConfig(it) }
                    val isInterestialEnable = adConfig?.homeInterstitial?.isEnable
                    // The value passed here is a nullable Boolean, null when there is no config or
                    // homeInterstitial, while first_layout falls back to false; the callbacks
                    // differ only by their numbers, 0 and 4.
                    d_2.p0(act, isInterestialEnable, NavigationCallback(this, 0))
                }
            }
            R.id.first_layout -> {
                activity?.let { act ->
                    val adConfig = activityContext?.let { remoteConfigViewModel.getAdConfig(it) }
                    val isInterstitialEnable = adConfig?.homeInterstitial?.isEnable ?: false
                    d_2.p0(act, isInterstitialEnable, NavigationCallback(this, 4))
                }
            }
            R.id.second_icon -> {
                // The menu is anchored on the second icon; without a context nothing is shown.
                val popupMenu = activityContext?.let { O0_2(it, binding.secondIcon) }
                if (popupMenu != null) {
                    popupMenu.inflate(R.menu.homemenu)
                    // Force the menu popup to show item icons
                    try {
                        val popupMenuClass: Class<*> = O0_2::class.java
                        // Looks for a declared field named mPopup, takes its value and invokes
                        // setForceShowIcon(true) on it; the loop stops at the first match and does
                        // nothing if no field matches.
                        for (field in popupMenuClass.declaredFields) {
                            if (field.name == "mPopup") {
                                field.isAccessible = true
                                val myMenuPopupHelper = field[popupMenu]
                                val classForName: Class<*> = Class.forName(myMenuPopupHelper.javaClass.name)
                                val method: Method =
                                    classForName.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                                method.invoke(myMenuPopupHelper, true)
                                break
                            }
                        }
                    } catch (e: Exception) {
                        // A reflection failure is only printed; the menu is still shown, just
                        // without forced icons.
                        e.printStackTrace()
                    }

                    // Menu item clicks go to ToolbarMenuListener, the same class that receives
                    // activity results.
                    popupMenu.f = ToolbarMenuListener(this)
                    popupMenu.show()
                }
            }
            R.id.footer_text -> {
                activity?.let { act ->
                    val fs = act.supportFragmentManager
                    // The dialog receives a string action routed through MultiActionFunction(20)
                    // and two TabActionHandler callbacks, 1 and 2, and is shown on the activity's
                    // fragment manager.
                    val addBottomSheetFragment = TabsDialog(
                        { action: String -> MultiActionFunction(20)(action) },
                        TabActionHandler(this, 1),
                        TabActionHandler(this, 2),
                        true
                    )
                    addBottomSheetFragment.show(fs, "TabsBottomSheetFragment")
                }
            }

        R.id.third_icon -> {
            activityContext?.let {
                // Paste requires a network; offline it only shows a toast. A null clipboard sets
                // the field to empty text, clearing it.
                if (!DownloadUtils.isNetworkAvailable(it)) {
                    Toast.makeText(it, it.resources.getString(R.string.noInternet), Toast.LENGTH_SHORT).show()
                } else {
                    binding.searchField.setText(DownloadUtils.getClipboardText(it) ?: "")
                }
            }
        }

        }
    }
    /**
     * Null or empty URLs are ignored. Otherwise it suspends 300 ms, which the calling coroutine
     * can cancel, then hands the URL to UrlLoadHandler through runWithActivity.
     */
    suspend fun handleOtherUrls(url: String?) {
        Log.d("webUrlsdad", "handleOtherUrlsCoroutine: $url")
                url?.takeIf { it.isNotEmpty() }?.let {
                    delay(300)
                    Log.d("webdomainName2", "handleOtherUrlsCoroutine")
                    DownloadUtils.runWithActivity(this@HomeFragment, UrlLoadHandler(this@HomeFragment, it, 2))
                }
    }
    fun updateTabVisibility(tabCount: Int) {
        // Does nothing unless switchView is checked. With it on, a tabCount of 3 shows the list
        // and hides the empty text, and 0 does the reverse; negative counts act like 0.
        val switched = binding.switchView.isChecked
        if (!switched) return

        if (tabCount > 0) {
            DownloadUtils.hideButton(binding.emptyText)
            DownloadUtils.showButton(binding.recyclerView)
        } else {
            DownloadUtils.showButton(binding.emptyText)
            DownloadUtils.hideButton(binding.recyclerView)
        }
    }
    override fun onResume() {
        super.onResume()
        // On each resume, premium users get the ad frame emptied and all ad views hidden, along
        // with the fourth icon that opens the premium screen.
        if (PremiumStatus.isPremium()) {
            binding.adFrame.removeAllViews()
            binding.adsContainerBottom.visibility = View.GONE
            binding.adsContainerTop.visibility = View.GONE
            binding.adFrame.visibility = View.GONE
            binding.fourthIcon.visibility = View.GONE
        } else {
            // Main.immediate starts the task without a dispatch when already on the main thread,
            // so it begins within this resume.
            if (firstResumeDone) {
                lifecycleScope.launch(Dispatchers.Main.immediate) { DelayedRestartTask(this@HomeFragment)() }
            } else {
                firstResumeDone = true
            }
        }
    }

    fun loadBottomAds(logAdDebug: Boolean) {
        // Both bottom settings must be present; if either is null nothing loads, even though only
        // one of them may end up used.
        val nativeHomeBottom = adSettings?.nativeHomeBottom ?: return
        val homeBannerBottom = adSettings?.homeBannerBottom ?: return
        loadAdInto(
            nativeHomeBottom,
            homeBannerBottom,
            binding.nativeLayoutBottom,
            binding.nativeContainerBottom,
            binding.bannerContainerBottom,
            binding.bannerLayoutBottom,
            binding.adsContainerBottom,
            logAdDebug
        )
    }

    fun loadTopAds(logAdDebug: Boolean) {
        // As with the bottom slot, both top settings are required before anything loads.
        val banner = adSettings?.homeBanner ?: return
        val nativeHome = adSettings?.nativeHome ?: return

        loadAdInto(
            nativeHome,
            banner,
            binding.nativeLayoutTop,
            binding.nativeContainerTop,
            binding.bannerContainerTop,
            binding.bannerLayoutTop,
            binding.adsContainerTop,
            logAdDebug
        )
    }

    /**
     * Fills one ad slot. Premium users only get the container passed to c_2.C. Otherwise native
     * wins: if native is enabled it loads even when the banner is enabled too. The banner is tried
     * only when native is off, and with both off the container goes to c_2.C.
     */
    fun loadAdInto(
        remoteNativeDetails: RemoteAdSettings.RemoteAdDetails,
        remoteBannerDetails: RemoteAdSettings.RemoteAdDetails,
        nativeLayout: NativeLayoutBinding,
        nativeCardLayout: ConstraintLayout,
        bannerAdLayout: ConstraintLayout,
        bannerPlaceholderWrapper: O0_2,
        adContainer: ConstraintLayout,
        logAdDebug: Boolean
    ) {
        // The wrapper's f must hold a ShimmerFrameLayout; anything else throws ClassCastException.
        val bannerPlaceholder = bannerPlaceholderWrapper.f as ShimmerFrameLayout

        if (PremiumStatus.isPremium()) {
            c_2.C(adContainer)
            return
        }

        // The two callbacks are told apart only by argument order: container first for a received
        // ad, fragment first for a failed one.
        val onAdReceived = AdsContainerCallback(adContainer, this)
        val onAdFailed = AdsContainerCallback(this, adContainer)

        when {
            remoteNativeDetails.isEnable -> {
                // Set style, inflate layout, and load ad via helper
                adSettings?.nativeStyles?.let { styles ->
                    activity?.let { it.applyNativeStyles(styles) }
                }

                // Maps the remote layoutType to a native ad type, with SMALL_NATIVE passed as the
                // default.
                val nativeAdType = AdSizeMapper.toNativeAdType(remoteNativeDetails.layoutType, NativeAdType.SMALL_NATIVE)
                val nativeViews = NativeAdViewFactory.create(nativeLayout, nativeAdType)

                d_2.j0(nativeViews.cardView)

                val adUnitId = remoteNativeDetails.adUnitIds
                // Without an attached activity the native views are prepared but no ad is
                // requested.
                activity?.let {
                    d_2.q0(
                        it,
                        adUnitId,
                        nativeViews.layoutResId,
                        nativeCardLayout,
                        nativeViews.adContainer,
                        nativeViews.shimmerView,
                        logAdDebug,
                        nativeAdType,
                        onAdReceived,
                        onAdFailed
                    )
                }
            }

            remoteBannerDetails.isEnable -> {
                c_2.C(nativeCardLayout)
                c_2.Z(bannerAdLayout)
                c_2.Z(bannerPlaceholder)
                activity?.let {
                    // The wrapper's d must be a FrameLayout; it becomes the banner frame, and
                    // LARGE_BANNER is passed to b_2.L as the default size.
                    val bannerFrame = bannerPlaceholderWrapper.d as FrameLayout
                    val bannerSize = b_2.L(remoteBannerDetails.layoutType, BannerAdSize.LARGE_BANNER)
                    d_2.n0(
                        it, remoteBannerDetails.adUnitIds, bannerAdLayout, bannerFrame,
                        bannerPlaceholder, bannerSize, logAdDebug,
                        onAdReceived, onAdFailed, 16
                    )
                }
            }

            else -> {
                c_2.C(adContainer)
            }
        }
    }

}
