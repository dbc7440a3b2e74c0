/*
 * Builds and runs a downloads screen with a tabbed pager, a top and a bottom ad slot, and a header
 * with file-manager, title and premium buttons. onCreateView looks up every required child view,
 * throws if any is missing, and stores the result in binding. onViewCreated, onClick, onResume and
 * the companion functions all read binding, so they must run after onCreateView. For non-premium
 * users, onViewCreated applies native styles, schedules a delayed task, launches
 * reloadAdsCoroutine and may preload an interstitial. The companion's loadTopAds and loadBottomAds
 * choose remote settings for one slot and hand them to loadAdSlot. setupTabs connects the pager
 * adapter to the TabLayout and selects the first tab.
 */
package app.ui2

import androidx.viewbinding.ViewBindings
import app.binding.WebViewLayoutBinding
import app.ads.BannerAdSize
import app.ads.NativeAdType
import common.NativeLayoutBinding
import app.dispatch.SearchBarBinding
import ads.SwitchAction
import app.network.AppUtils
import app.scope.bridge.ScopeDispatchLambda
import app.viewmodel.factory.ViewModelInitializer
import app.onboarding2.OnboardingPagerAdapter
import app.demo.ui.CallbackDispatcher
import billing.ProductCatalog
import androidx.core.content.ContextCompat as ContextColorCompat
import app.ads.NativeAdViewFactory
import app.ui.applyNativeStyles
import app.tasks.FragmentTask
import app.ads.AdSizeMapper
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.play.core.appupdate.b_2
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.activities.PremiumActivity
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Implements View.OnClickListener so the file-manager, title and premium views share one onClick,
 * which branches on the clicked view's id.
 */
class HomeTabsFragment : Fragment(), View.OnClickListener {
    /**
     * Set only in onCreateView; every other reader dereferences it with !!, so calling any of them
     * before the view is created throws.
     */
    var binding: WebViewLayoutBinding? = null
    /**
     * Holds the reload launched in onViewCreated; it is cancelled before each new launch so an
     * earlier reload is not left running beside a new one.
     */
    var pendingAdJob: Job? = null
    /**
     * Stays false through the first onResume, so the ad refresh runs only on later resumes; the
     * initial ads come from onViewCreated instead.
     */
    var hasResumed = false
    var adsLoaded = false
    /**
     * Set in onAttach and cleared in onDetach; it is used for the connectivity service, the
     * PremiumActivity intent and, with !!, for the tab colour in setupTabs.
     */
    var appContext: Context? = null
    var label = ""

    val lazyHolder = lazy(SwitchAction(26))

    /**
     * LazyThreadSafetyMode.NONE skips synchronisation, so the first read must not race across
     * threads; fetchAdSettings casts the value to RemoteConfigViewModel.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(14, this, ScopeDispatchLambda(this, 4)))

    /**
     * Bound to the main looper, so tasks posted here run on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val pendingFlow = Mutex()
    val readyFlow = Mutex()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }

    /**
     * The premium check is repeated on every resume, so if isPremium becomes true while the user
     * is away, both ad containers and the premium button are hidden on return.
     */
    override fun onResume() {
        super.onResume()
        if (ProductCatalog.isPremium()) {
            binding!!.adsContainerBottom.visibility = View.GONE
            binding!!.adsContainerTop.visibility = View.GONE
            binding!!.premium.visibility = View.GONE
        }

        // On the first resume the flag is only set; from the second resume on,
        // refreshAdsAfterDelay runs in lifecycleScope on the main dispatcher.
        if (hasResumed) {
            lifecycleScope.launch(Dispatchers.Main.immediate) { refreshAdsAfterDelay() }
        } else {
            hasResumed = true
        }
    }

    /**
     * Fills one ad slot in this order: premium users and slots with both formats disabled get
     * c_2.C on bottomBar; otherwise native wins over banner. For example, screenAds.isEnable false
     * and bannerAds.isEnable true takes the banner branch. bottomBar is whichever outer container
     * the caller passes, adsContainerTop for the top slot.
     */
    fun loadAdSlot(
        screenAds: RemoteAdSettings.RemoteAdDetails,
        bannerAds: RemoteAdSettings.RemoteAdDetails,
        nativeBinding: NativeLayoutBinding,
        nativeContainer: ConstraintLayout,
        bannerContainer: ConstraintLayout,
        bannerShimmer: O0_2,
        bottomBar: ConstraintLayout,
        canShowScreenAds: Boolean
    ) {
        // The cast runs before the premium check, so it happens even when the method returns
        // early; only the banner branch uses the result.
        val shimmerLayout = bannerShimmer.f as ShimmerFrameLayout

        if (ProductCatalog.isPremium()) {
            c_2.C(bottomBar)
            return
        }

        // The two AdContainerAction objects take the same arguments in swapped order; both are
        // passed as the last two arguments to whichever loader branch runs.
        val bottomBarAction = AdContainerAction(bottomBar, this@HomeTabsFragment)
        val fragmentAction = AdContainerAction(this@HomeTabsFragment, bottomBar)

        // Native settings are checked first, so bannerAds is only considered when screenAds is
        // disabled.
        if (screenAds.isEnable) {
            // Styles are applied before the native views are created; if the fragment is detached
            // or no styles are configured, this step is skipped.
            fetchAdSettings()?.nativeStyles?.let { styles ->
                activity?.let { it.applyNativeStyles(styles) }
            }

            // layoutType is mapped to a NativeAdType, with SMALL_NATIVE as the fallback.
            val adType = AdSizeMapper.toNativeAdType(screenAds.layoutType, NativeAdType.SMALL_NATIVE)
            // The factory returns the card, ad container, shimmer view and layout resource for the
            // chosen type, and these are passed on to d_2.q0.
            val nativeViews = NativeAdViewFactory.create(nativeBinding, adType)

            d_2.j0(nativeViews.cardView)
            val screenAdsUnitId = screenAds.adUnitIds

            // With no attached activity the native load is skipped without any error.
            activity?.let { ctx ->
                d_2.q0(
                    ctx,
                    screenAdsUnitId,
                    nativeViews.layoutResId,
                    nativeContainer,
                    nativeViews.adContainer,
                    nativeViews.shimmerView,
                    canShowScreenAds,
                    adType,
                    bottomBarAction,
                    fragmentAction
                )
            }
        } else if (bannerAds.isEnable) {
            // In the banner branch, nativeContainer goes through the same c_2.C call used on
            // bottomBar in the other cases, while the banner container and its shimmer go through
            // c_2.Z.
            c_2.C(nativeContainer)
            c_2.Z(bannerContainer)
            c_2.Z(shimmerLayout)

            // The same AdContainerAction pair is passed here as in the native branch, followed by
            // the constant 16.
            activity?.let { ctx ->
                d_2.n0(
                    ctx,
                    bannerAds.adUnitIds,
                    bannerContainer,
                    bannerShimmer.d as FrameLayout,
                    shimmerLayout,
                    b_2.L(bannerAds.layoutType, BannerAdSize.LARGE_BANNER),
                    canShowScreenAds,
                    bottomBarAction,
                    fragmentAction,
                    16
                )
            }
        } else {
            // Neither format is enabled, so bottomBar gets the same c_2.C call as the premium
            // path.
            c_2.C(bottomBar)
        }
    }

    /**
     * Binds views by hand: each lookup casts to the expected type or throws a NullPointerException
     * naming the missing resource. A view of the wrong type throws ClassCastException from the
     * cast instead.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the fragment manager adds the returned view to the container
        // itself.
        val rootView = inflater.inflate(2131558539, container, false)
        val adsContainerBottom = ViewBindings.findChildViewById<View>(rootView, 2131361907) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131361907))

        val adsContainerTop = ViewBindings.findChildViewById<View>(rootView, 2131361908) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131361908))
        val bannerContainerBottom = ViewBindings.findChildViewById<View>(rootView, 2131361958) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131361958))
        val bannerContainerTop = ViewBindings.findChildViewById<View>(rootView, 2131361959) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131361959))

        val bannerBottomView = ViewBindings.findChildViewById<View>(rootView, 2131361964)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131361964))
        // This O0_2 object becomes bannerLayoutBottom, which loadAdSlot later receives as
        // bannerShimmer and reads f and d from.
        val bannerLayoutBottom = O0_2.d(bannerBottomView)

        val bannerTopView = ViewBindings.findChildViewById<View>(rootView, 2131361965)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131361965))
        val bannerLayoutTop = O0_2.d(bannerTopView)

        // The result is discarded; the lookup only makes the layout fail fast if this view is
        // absent. The other discarded lookups below work the same way.
        ViewBindings.findChildViewById<View>(rootView, 2131362301) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362301))

        val premium = ViewBindings.findChildViewById<View>(rootView, 2131362322) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362322))
        val fileManager = ViewBindings.findChildViewById<View>(rootView, 2131362324) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362324))

        ViewBindings.findChildViewById<View>(rootView, 2131362327) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362327))

        val contentContainer = ViewBindings.findChildViewById<View>(rootView, 2131362408) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362408))
        ViewBindings.findChildViewById<View>(rootView, 2131362395) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362395))
        ViewBindings.findChildViewById<View>(rootView, 2131362403) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362403))
        val nativeContainerBottom = ViewBindings.findChildViewById<View>(rootView, 2131362673) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362673))
        val nativeContainerTop = ViewBindings.findChildViewById<View>(rootView, 2131362674) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362674))

        val nativeBottomView = ViewBindings.findChildViewById<View>(rootView, 2131362678)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362678))
        // The native-ad sub-bindings are what loadAdSlot passes to NativeAdViewFactory.create.
        val nativeLayoutBottom = NativeLayoutBinding.bind(nativeBottomView)

        val nativeTopView = ViewBindings.findChildViewById<View>(rootView, 2131362679)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362679))
        val nativeLayoutTop = NativeLayoutBinding.bind(nativeTopView)

        val tabLayout = ViewBindings.findChildViewById<View>(rootView, 2131362988) as TabLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362988))

        ViewBindings.findChildViewById<View>(rootView, 2131363012) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363012))
        ViewBindings.findChildViewById<View>(rootView, 2131363013) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363013))

        val titleText = ViewBindings.findChildViewById<View>(rootView, 2131363036) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363036))

        ViewBindings.findChildViewById<View>(rootView, 2131363044) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363044))
        ViewBindings.findChildViewById<View>(rootView, 2131363115) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363115))
        ViewBindings.findChildViewById<View>(rootView, 2131363116) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363116))
        ViewBindings.findChildViewById<View>(rootView, 2131363160) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363160))

        val viewPager = ViewBindings.findChildViewById<View>(rootView, 2131363210) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363210))

        // The inflated root must be a ConstraintLayout, since WebViewLayoutBinding takes it as
        // one.
        val root = rootView as ConstraintLayout
        // Arguments are positional, so their order must match the WebViewLayoutBinding
        // constructor.
        val data = WebViewLayoutBinding(
            root,
            adsContainerBottom,
            adsContainerTop,
            bannerContainerBottom,
            bannerContainerTop,
            bannerLayoutBottom,
            bannerLayoutTop,
            premium,
            fileManager,
            contentContainer,
            nativeContainerBottom,
            nativeContainerTop,
            nativeLayoutBottom,
            nativeLayoutTop,
            tabLayout,
            titleText,
            viewPager
        )

        // Stored before returning so onViewCreated, which runs next, can read it.
        this.binding = data
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!

        // All three views route to onClick, which tells them apart by id.
        binding.fileManager.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.premium.setOnClickListener(this)

        // The same SearchBarBinding construction is repeated when the title is clicked.
        val binder = SearchBarBinding(26, binding, this)

        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        val mainAct = activity as MainActivity
        mainAct.checkPermissions(binder)

        // Premium users skip all ad setup, including the reload, the delayed task and the
        // interstitial preload.
        if (ProductCatalog.isPremium()) {
            c_2.C(binding.adsContainerTop)
            c_2.C(binding.adsContainerBottom)
        } else {
            fetchAdSettings()?.nativeStyles?.let { styles ->
                activity?.let { it.applyNativeStyles(styles) }
            }

            fetchAdSettings()?.mainAppOpen?.let { config ->
                if (config.isEnable) {
                    // Clearing every pending message first means a recreated view does not stack a
                    // second delayed FragmentTask; the task then runs after 200 ms.
                    mainHandler.removeCallbacksAndMessages(null)
                    mainHandler.postDelayed(FragmentTask(this, 4), 200L)
                }
            }

            pendingAdJob?.cancel()
            // The false argument is passed to reloadAdsCoroutine; the job is tied to the
            // fragment's lifecycleScope.
            pendingAdJob = lifecycleScope.launch { reloadAdsCoroutine(this@HomeTabsFragment, false) }

            // If appContext is null, the whole network check and preload are skipped.
            val connectivityManager =
                appContext?.let { it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }

            // Preload the downloads interstitial only when a network is available
            connectivityManager?.let { connMgr ->
                val activeNetwork = connMgr.activeNetwork

                // True only if there is an active network, its capabilities are available, and it
                // has a Wi-Fi, cellular or Ethernet transport; a network with none of these
                // transports yields false.
                val hasNetwork = activeNetwork?.let { network: Network ->
                    connMgr.getNetworkCapabilities(network)?.let { capabilities ->
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } ?: false
                } ?: false

                if (hasNetwork) {
                    val downloadsInterstitial =
                        fetchAdSettings()?.downloadsInterstitial?.isEnable ?: false

                    // The preload runs only when the remote downloadsInterstitial flag is enabled;
                    // missing settings count as disabled.
                    if (downloadsInterstitial) {
                        activity?.let { ctx ->
                            d_2.T(ctx, SwitchAction(27), SwitchAction(28))
                        }
                    }
                }
            }
        }

        // Scoped to viewLifecycleOwner, so the listener is removed when the view is destroyed;
        // PrivateFolderTabHelper handles the "open_private_folder" result and also serves as the
        // tab strategy in setupTabs.
        parentFragmentManager.setFragmentResultListener(
            "open_private_folder",
            viewLifecycleOwner,
            PrivateFolderTabHelper(this)
        )
    }

    /**
     * Returns null when detached; each call resolves the view model and asks it for the config
     * again, so callers that need two fields call it twice.
     */
    fun fetchAdSettings(): RemoteAdSettings? =
        activity?.let { (viewModelLazy.value as RemoteConfigViewModel).getAdConfig(it) }

    override fun onClick(view: View?) {
        // A null view throws here; the ids match those looked up in onCreateView for fileManager,
        // titleText and premium.
        when (view!!.id) {
            2131362324 -> {
                activity?.let {
                    // The interstitial flag falls back to false when settings are unavailable, and
                    // CallbackDispatcher(this, 9) is passed as the callback.
                    d_2.p0(
                        it,
                        fetchAdSettings()?.downloadsInterstitial?.isEnable ?: false,
                        CallbackDispatcher(this, 9)
                    )
                }
            }

            2131363036 -> {
                // Repeats the permission check from onViewCreated with a fresh SearchBarBinding.
                val binding = this.binding!!
                (activity as MainActivity).checkPermissions(
                    SearchBarBinding(
                        26,
                        binding,
                        this
                    )
                )
            }

            2131362322 -> {
                // The event is logged before the premium screen starts.
                AppUtils.logFirebaseEvent(
                    "Premium_open_from_downloads_key",
                    "Premium_open_from_downloads_value",
                    "Premium_open_from_downloads_event"
                )
                startActivity(Intent(appContext, PremiumActivity::class.java))
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment does not hold the context after detaching; later readers must
        // handle null.
        appContext = null
    }

    companion object {
        @JvmStatic
        fun loadBottomAds(instance: HomeTabsFragment, showAdAllowed: Boolean) {
            // Either setting missing returns before any view is touched; the bottom slot pairs
            // nativeDownloadsBottom with downloadsBannerBottom.
            val screenAds = instance.fetchAdSettings()?.nativeDownloadsBottom ?: return
            val bannerAds = instance.fetchAdSettings()?.downloadsBannerBottom ?: return

            val binding = instance.binding!!
            instance.loadAdSlot(
                screenAds = screenAds,
                bannerAds = bannerAds,
                nativeBinding = binding.nativeLayoutBottom,
                nativeContainer = binding.nativeContainerBottom,
                bannerContainer = binding.bannerContainerBottom,
                bannerShimmer = binding.bannerLayoutBottom,
                bottomBar = binding.adsContainerBottom,
                canShowScreenAds = showAdAllowed
            )
        }

        @JvmStatic
        fun loadTopAds(instance: HomeTabsFragment, showAdAllowed: Boolean) {
            // The top slot pairs nativeDownloads with downloadsBanner; a missing setting again
            // returns without changes.
            val bannerAds = instance.fetchAdSettings()?.downloadsBanner ?: return
            val screenAds = instance.fetchAdSettings()?.nativeDownloads ?: return

            val binding = instance.binding!!
            instance.loadAdSlot(
                screenAds = screenAds,
                bannerAds = bannerAds,
                nativeBinding = binding.nativeLayoutTop,
                nativeContainer = binding.nativeContainerTop,
                bannerContainer = binding.bannerContainerTop,
                bannerShimmer = binding.bannerLayoutTop,
                bottomBar = binding.adsContainerTop,
                canShowScreenAds = showAdAllowed
            )
        }

        @JvmStatic
        fun setupTabs(instance: HomeTabsFragment) {
            val bindingObj = instance.binding!!

            // The adapter must be set before TabLayoutMediator.attach, which throws if the
            // ViewPager2 has no adapter.
            bindingObj.viewPager.adapter = OnboardingPagerAdapter(instance)

            val tabLayout = bindingObj.tabLayout
            TabLayoutMediator(tabLayout, bindingObj.viewPager, PrivateFolderTabHelper(instance)).attach()

            // getTabAt returns null when there are no tabs, in which case selection is skipped;
            // selectTab is called on the tab's parent TabLayout.
            val firstTab = tabLayout.getTabAt(0)
            firstTab?.let { tab ->
                val target = tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                target.selectTab(tab, true)
            }

            // Highlight the first tab's custom view
            tabLayout.getTabAt(0)?.let { tab ->
                val ctx = tab.customView

                // If the tab has no custom view, or the views with these ids are absent, nothing
                // changes.
                ctx?.findViewById<View>(2131362932)?.visibility = View.VISIBLE

                // appContext!! throws if the fragment is not attached when setupTabs runs.
                ctx?.findViewById<TextView>(2131362934)?.setTextColor(
                    ContextColorCompat.getColor(instance.appContext!!, 2131099739)
                )
            }

            // Tab changes after this first setup are handled by TabSelectionListener.
            tabLayout.addOnTabSelectedListener(TabSelectionListener(instance, 0))
        }
    }
}
