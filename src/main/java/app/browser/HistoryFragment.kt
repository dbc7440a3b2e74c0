/*
 * Shows a history or bookmark list, chosen by the "url" string argument, with a search box and ad
 * slots above and below the list. onCreateView resolves each required view by ID into a
 * SearchLayoutBinding, and later methods read that binding with !!, so they rely on onCreateView
 * having run. onViewCreated wires the clicks and the search box, starts the list collection on an
 * IO coroutine tied to the view, and launches adsLockCoroutine unless the user is premium.
 * onResume launches adsReloadCoroutine on every resume after the first. loadTopAds and
 * loadBottomAds pass one slot's settings and views to loadAd, which loads a native ad, a banner or
 * neither.
 */
package app.browser

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.O0_2
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAdSize
import app.ads.NativeAdType
import app.ads.AdSizeMapper
import app.binding.SearchLayoutBinding
import app.dialog.ConfirmDialog
import app.demo.ui.CallbackDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.downloads.LinkAdapter
import app.ads.NativeAdViewFactory
import common.NativeLayoutBinding
import app.network.DownloadUtils
import app.tasks.DelayedRunnable
import app.ui.applyNativeStyles
import app.ui2.IndexedInitializer
import app.viewmodel.factory.ViewModelInitializer
import billing.ProductCatalog
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel

/**
 * Listens for its own toolbar clicks itself, so onClick tells the buttons apart by view ID.
 */
class HistoryFragment : Fragment(), View.OnClickListener {

    /**
     * LazyThreadSafetyMode.NONE creates the view model on first read without locking, so that
     * first read must not race across threads.
     */
    val mainViewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(18, this, HistoryHostGetter(this, 0)))

    val remoteConfigViewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(19, this, HistoryHostGetter(this, 1)))

    /**
     * Resolved again on every read and null while no activity is attached, so callers must handle
     * null and get a fresh lookup each time.
     */
    val adSettings: RemoteAdSettings?
        get() {
            val context = activity ?: return null
            return (remoteConfigViewModel.value as RemoteConfigViewModel).getAdConfig(context)
        }

    fun getMainViewModel(): MainViewModel {
        return mainViewModelLazy.value as MainViewModel
    }

    /** The same view model under the name the list and action helpers read. */
    val mainViewModel: MainViewModel
        /**
         * The JvmName is needed because the property's default getter name, getMainViewModel,
         * would clash on the JVM with the function above.
         */
        @JvmName("mainViewModel") get() = getMainViewModel()

    /**
     * Bound to the main looper, so the delayed app-open runnable posted in onViewCreated runs on
     * the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val nativeAdMutex = Mutex()
    val bannerAdMutex = Mutex()
    /**
     * Kept so onViewCreated can cancel the previous adsLockCoroutine before starting a new one,
     * which leaves at most one of those launches running.
     */
    var loadJob: Job? = null
    /**
     * Set only in onCreateView. Every other use dereferences it with !!, so the click, ad and list
     * helpers throw if they run before the view exists.
     */
    var binding: SearchLayoutBinding? = null
    /**
     * Starts false, so the first onResume after creation only sets it, because onViewCreated has
     * already started ad work. Each later resume launches a reload.
     */
    var wasResumed = false
    /** Set once an ad has filled a slot, so a later failure does not hide the container (AdsContainerAction). */
    var initialized = false
    var isVisibileToUser = false
    /**
     * Non-null only between onAttach and onDetach. Dialogs and string lookups go through it with
     * safe calls, so they are skipped rather than crashing while detached.
     */
    var attachedContext: Context? = null

    /**
     * Inflates search_layout and resolves each required child in a fixed nesting order. The first
     * lookup that returns null throws a NullPointerException naming that view's resource, and no
     * later lookups run. For example, if contentLayout and headerLayout exist but footerLayout is
     * absent, the exception names footerLayout. The root is cast to ConstraintLayout, so the
     * layout's root must be one.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.search_layout, container, false)
        val contentLayout = ViewBindings.findChildViewById<View>(view, R.id.contentLayout) as ConstraintLayout?
        if (contentLayout != null) {
            val headerLayout = ViewBindings.findChildViewById<View>(view, R.id.headerLayout) as ConstraintLayout?
            if (headerLayout != null) {
                val footerLayout = ViewBindings.findChildViewById<View>(view, R.id.footerLayout) as ConstraintLayout?
                if (footerLayout != null) {
                    val adLayout = ViewBindings.findChildViewById<View>(view, R.id.adLayout) as ConstraintLayout?
                    if (adLayout != null) {
                        val backView = ViewBindings.findChildViewById<View>(view, R.id.firstToolbar)
                        if (backView != null) {
                            val firstToolbar: O0_2 =
                                O0_2.d(backView)
                            val forwardView = ViewBindings.findChildViewById<View>(view, R.id.secondToolbar)
                            if (forwardView != null) {
                                val secondToolbar: O0_2 =
                                    O0_2.d(forwardView)
                                val browserTabsIcon = ViewBindings.findChildViewById<View>(view, R.id.firstIcon) as ImageView?
                                if (browserTabsIcon != null) {
                                    val tabsView = ViewBindings.findChildViewById<View>(view, R.id.secondIcon) as ImageView?
                                    if (tabsView != null) {
                                        val resetIcon = ViewBindings.findChildViewById<View>(view, R.id.multiSelect) as ConstraintLayout?
                                        if (resetIcon != null) {
                                            val historyLayout = ViewBindings.findChildViewById<View>(view, R.id.firstLayout) as ConstraintLayout?
                                            if (historyLayout != null) {
                                                val bookmarkLayout = ViewBindings.findChildViewById<View>(view, R.id.secondLayout) as ConstraintLayout?
                                                if (bookmarkLayout != null) {
                                                    val layoutLongClick = ViewBindings.findChildViewById<View>(view, R.id.firstTab)
                                                    if (layoutLongClick != null) {
                                                        // Both tab views are wrapped into
                                                        // NativeLayoutBinding instances, which is the form
                                                        // in which the binding holds them.
                                                        val layoutLongClick2 = NativeLayoutBinding.bind(layoutLongClick)
                                                        val layoutLongClick3 = ViewBindings.findChildViewById<View>(view, R.id.secondTab)
                                                        if (layoutLongClick3 != null) {
                                                            val firstTab2: NativeLayoutBinding =
                                                                NativeLayoutBinding.bind(layoutLongClick3)
                                                            val firstTab3 = ViewBindings.findChildViewById<View>(view, R.id.recyclerView) as RecyclerView?
                                                            if (firstTab3 != null) {
                                                                val adjustSwitch = ViewBindings.findChildViewById<View>(view, R.id.frameView) as SearchView?
                                                                if (adjustSwitch != null) {
                                                                    val adjustLabel = ViewBindings.findChildViewById<View>(view, R.id.firstTabText) as TextView?
                                                                    if (adjustLabel != null) {
                                                                        val noSwitch = ViewBindings.findChildViewById<View>(view, R.id.secondTabText) as TextView?
                                                                        if (noSwitch != null) {
                                                                            val noLabel = ViewBindings.findChildViewById<View>(view, R.id.titleText) as TextView?
                                                                            if (noLabel != null) {
                                                                                val yesSwitch = ViewBindings.findChildViewById<View>(view, R.id.subtitleText) as TextView?
                                                                                if (yesSwitch != null) {
                                                                                    val yesLabel = ViewBindings.findChildViewById<View>(view, R.id.progressView) as TextView?
                                                                                    if (yesLabel != null) {
                                                                                        // Reached only when every lookup above succeeded.
                                                                                        // This is the only place binding is assigned.
                                                                                        this.binding =
                                                                                            SearchLayoutBinding(
                                                                                                view as ConstraintLayout,
                                                                                                contentLayout,
                                                                                                headerLayout,
                                                                                                footerLayout,
                                                                                                adLayout,
                                                                                                firstToolbar,
                                                                                                secondToolbar,
                                                                                                tabsView,
                                                                                                browserTabsIcon,
                                                                                                historyLayout,
                                                                                                bookmarkLayout,
                                                                                                layoutLongClick2,
                                                                                                firstTab2,
                                                                                                firstTab3,
                                                                                                adjustSwitch,
                                                                                                noLabel,
                                                                                                yesSwitch,
                                                                                                yesLabel
                                                                                            )
                                                                                        return view
                                                                                    }
                                                                                    // Each throw follows the block of the view it names,
                                                                                    // so it runs only when that view is the first one
                                                                                    // missing. getResourceName turns the ID into its
                                                                                    // "package:type/name" form for the message.
                                                                                    val yesText = view.resources
                                                                                        .getResourceName(R.id.progressView)
                                                                                    throw NullPointerException("Missing required view with ID: $yesText")
                                                                                }
                                                                                val noText = view.resources
                                                                                    .getResourceName(R.id.subtitleText)
                                                                                throw NullPointerException("Missing required view with ID: $noText")
                                                                            }
                                                                            val adjustText = view.resources
                                                                                .getResourceName(R.id.titleText)
                                                                            throw NullPointerException("Missing required view with ID: $adjustText")
                                                                        }
                                                                        val sideText = view.resources.getResourceName(R.id.secondTabText)
                                                                        throw NullPointerException("Missing required view with ID: $sideText")
                                                                    }
                                                                    val sideElement = view.resources.getResourceName(R.id.firstTabText)
                                                                    throw NullPointerException("Missing required view with ID: $sideElement")
                                                                }
                                                                val urlBar = view.resources.getResourceName(R.id.frameView)
                                                                throw NullPointerException("Missing required view with ID: $urlBar")
                                                            }
                                                            val tabsList = view.resources.getResourceName(R.id.recyclerView)
                                                            throw NullPointerException("Missing required view with ID: $tabsList")
                                                        }
                                                        val bookmarksText = view.resources.getResourceName(R.id.secondTab)
                                                        throw NullPointerException("Missing required view with ID: $bookmarksText")
                                                    }
                                                    val cancelSwitch = view.resources.getResourceName(R.id.firstTab)
                                                    throw NullPointerException("Missing required view with ID: $cancelSwitch")
                                                }
                                                val launchSwitch = view.resources.getResourceName(R.id.secondLayout)
                                                throw NullPointerException("Missing required view with ID: $launchSwitch")
                                            }
                                            val cancelSwitch = view.resources.getResourceName(R.id.firstLayout)
                                            throw NullPointerException("Missing required view with ID: $cancelSwitch")
                                        }
                                        val forwardText = view.resources.getResourceName(R.id.multiSelect)
                                        throw NullPointerException("Missing required view with ID: $forwardText")
                                    }
                                    val forwardNativeBinding = view.resources
                                        .getResourceName(R.id.secondIcon)
                                    throw NullPointerException("Missing required view with ID: $forwardNativeBinding")
                                }
                                val forwardText = view.resources.getResourceName(R.id.firstIcon)
                                throw NullPointerException("Missing required view with ID: $forwardText")
                            }
                            val forwardCancelButton = view.resources.getResourceName(R.id.secondToolbar)
                            throw NullPointerException("Missing required view with ID: $forwardCancelButton")
                        }
                        val forwardView = view.resources.getResourceName(R.id.firstToolbar)
                        throw NullPointerException("Missing required view with ID: $forwardView")
                    }
                    val openCounter = view.resources.getResourceName(R.id.adLayout)
                    throw NullPointerException("Missing required view with ID: $openCounter")
                }
                val openTime = view.resources.getResourceName(R.id.footerLayout)
                throw NullPointerException("Missing required view with ID: $openTime")
            }
            val openCounterActivity = view.resources
                .getResourceName(R.id.headerLayout)
            throw NullPointerException("Missing required view with ID: $openCounterActivity")
        }
        val openActivity = view.resources.getResourceName(R.id.contentLayout)
        throw NullPointerException("Missing required view with ID: $openActivity")
    }

    /**
     * Keeps the context for click handlers and string lookups that run later while the fragment is
     * attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared after detaching, so later safe calls on it skip their work.
        attachedContext = null
    }

    /**
     * Wires clicks and search, starts the list for the requested mode, and then handles ads:
     * premium users get no ads, and others get native styles, an optional delayed app-open step,
     * the ad coroutine and a possible history interstitial.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to assert here: onCreateView either assigned binding or threw, and onViewCreated
        // runs only after it returned a view.
        val binding = binding!!
        binding.firstIcon.setOnClickListener(this)
        binding.secondIcon.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)

        val searchView = binding.frameView as SearchView

        // Typing filters the list; closing the search brings the title and search icon back.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false on submit leaves SearchView's default submit handling in place,
            // because filtering already happens on every change.
            override fun onQueryTextSubmit(query: String?) = false
            // A null query is treated as empty. If the adapter is missing or is not a LinkAdapter,
            // the safe cast skips filtering.
            override fun onQueryTextChange(newText: String?): Boolean {
                (binding.recyclerView.adapter as? LinkAdapter)?.filter(newText.orEmpty())
                return true
            }
        })
        // Undoes what the secondIcon click shows. Returning false lets SearchView still run its
        // default close, which clears the query and collapses it.
        searchView.setOnCloseListener {
            searchView.visibility = View.GONE
            binding.secondIcon.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.VISIBLE
            false
        }
        // Only the exact strings "History" and "Bookmark" start a collection. Any other value, or
        // no arguments, just logs, and the list is never filled.
        when (arguments?.getString("url")) {
            "History" -> {
                // Launched on the view lifecycle's scope, so the collection stops when the view is
                // destroyed, even though the fragment may live on.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { collectSearchedHistory(this) }
            }

            "Bookmark" -> {
                // While detached, the safe calls give null, which clears the subtitle instead of
                // showing the bookmarks title.
                binding.subtitleText.text = attachedContext?.resources?.getString(R.string.bookmarks)
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { collectBookmarks(this) }
            }

            else -> {
                Log.e("HistoryFragment", "Invalid or missing URL argument")
            }

        }
        // For premium users, both containers are passed to c_2.C and no ad work is started at all.
        if (ProductCatalog.isPremium()) {
            c_2.C(binding.adsContainerTop)
            c_2.C(binding.adsContainerBottom)
        } else {
            // Styles are applied before any native ad is requested.
            adSettings?.nativeStyles
                ?.let { activity?.applyNativeStyles(it) }
            adSettings?.mainAppOpen
                ?.let {
                    if (it.isEnable) {
                        // Clearing pending messages first means repeated view creation leaves only
                        // one delayed app-open runnable queued, due 200 ms later.
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed(
                            DelayedRunnable(this, 5),
                            200
                        )
                    }
                }
            loadJob?.cancel(null)
            // This uses the fragment's lifecycleScope, not the view's, so the job can outlive the
            // view. That is why it is tracked and cancelled by hand.
            loadJob = lifecycleScope.launch { adsLockCoroutine(false) }
            // The history interstitial is only requested while a network transport is available
            attachedContext?.let { attached ->
                val connectivityManager =
                    attached.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // With no default network, the interstitial is skipped.
                val activeNetwork: Network? = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    val networkCapabilities: NetworkCapabilities? =
                        connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null) {
                        // Only Wi-Fi, cellular or Ethernet counts. A network that reports only
                        // another transport, such as Bluetooth, does not trigger the interstitial.
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        ) {
                            adSettings?.historyInterstitial
                                ?.let {
                                    // The interstitial also needs the remote setting enabled and
                                    // an attached activity.
                                    if (it.isEnable) {
                                        activity?.let {
                                            d_2.T(
                                                it,
                                                IndexedInitializer(1),
                                                IndexedInitializer(2)
                                            )
                                        }
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatchers.Main.immediate runs the reload at once when already on the main thread, instead
     * of posting it behind other work.
     */
    override fun onResume() {
        super.onResume()
        if (wasResumed) {
            lifecycleScope.launch(Dispatchers.Main.immediate) { adsReloadCoroutine() }
        } else wasResumed = true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.titleText -> {
                // The confirm dialog only opens while attached. Its confirm action runs
                // CallbackDispatcher with this fragment.
                attachedContext?.let {
                    ConfirmDialog(
                        it) { CallbackDispatcher(this, 10).invoke() }.show()
                }
            }

            R.id.firstIcon -> {
                // Back navigation pops the parent manager's back stack instead of finishing the
                // activity.
                parentFragmentManager.popBackStack()
            }

            R.id.secondIcon -> {
                // This shows and expands the search box and hides the search icon and subtitle.
                // The close listener in onViewCreated reverses these three visibility changes.
                binding!!.frameView.visibility = View.VISIBLE
                binding!!.secondIcon.visibility = View.GONE
                binding!!.subtitleText.visibility = View.GONE
                (binding!!.frameView as SearchView).onActionViewExpanded()
            }
        }
    }


    /**
     * Returns without touching the views if settings are unavailable, or if either the banner or
     * the native setting is missing, even when the other would be enabled.
     */
    fun loadTopAds(loadInSequence: Boolean) {
        val bannerSettings = adSettings?.historyBanner ?: return
        val nativeSettings = adSettings?.nativeHistory ?: return

        with(binding!!) {
            loadAd(
                nativeSettings,
                bannerSettings,
                nativeLayoutTop, nativeContainerTop, bannerContainerTop,
                bannerLayoutTop, adsContainerTop,
                loadInSequence
            )
        }
    }

    /**
     * Same as loadTopAds for the bottom slot. Both bottom settings must be present before anything
     * loads.
     */
    fun loadBottomAds(loadInSequence: Boolean) {
        val nativeDetails = adSettings?.nativeHistoryBottom ?: return
        val bannerDetails = adSettings?.historyBannerBottom ?: return

        with(binding!!) {
            loadAd(
                nativeDetails,
                bannerDetails,
                nativeLayoutBottom, nativeContainerBottom, bannerContainerBottom,
                bannerLayoutBottom, adsContainerBottom,
                loadInSequence
            )
        }
    }

    /**
     * Picks at most one ad per slot, in a fixed order. Premium users get c_2.C on the container
     * and nothing else. An enabled native setting wins even when the banner is also enabled. The
     * banner loads only when native is disabled. When both are disabled, the container gets c_2.C.
     * For example, with native disabled and banner enabled, the banner branch runs. reloadAd is
     * passed through unchanged to whichever loader runs.
     */
    fun loadAd(
        nativeDetails: RemoteAdSettings.RemoteAdDetails,
        bannerDetails: RemoteAdSettings.RemoteAdDetails,
        nativeLayout: NativeLayoutBinding,
        nativeContainer: ConstraintLayout,
        bannerContainer: ConstraintLayout,
        bannerLayout: O0_2,
        adsContainer: ConstraintLayout,
        reloadAd: Boolean
    ) {

        // The cast runs before the premium check, so bannerLayout.f must be a ShimmerFrameLayout
        // even when no ad will load.
        val shimmerView = bannerLayout.f as ShimmerFrameLayout

        if (ProductCatalog.isPremium()) {
            c_2.C(adsContainer)
            return
        }

        // Two AdsContainerAction callbacks are built with their arguments in opposite order, and
        // both are handed to the chosen loader. The initialized flag is what AdsContainerAction
        // consults when a load fails.
        val adLoadedWithAction = AdsContainerAction(
            adsContainer, this
        )

        val loadJobCompletion = AdsContainerAction(
            this, adsContainer
        )
        if (nativeDetails.isEnable) {

            adSettings?.nativeStyles
                ?.let { activity?.applyNativeStyles(it) }

            // The remote layoutType chooses the native template. The factory then returns the
            // card, container, shimmer and layout resource for that type, and they are passed on
            // together, so the views match the type.
            val adType = AdSizeMapper.toNativeAdType(
                nativeDetails.layoutType,
                NativeAdType.SMALL_NATIVE
            )
            val nativeViews = NativeAdViewFactory.create(
                nativeLayout,
                adType
            )

            d_2.j0(nativeViews.cardView)

            val adUnitIds = nativeDetails.adUnitIds
            // Nothing is requested while no activity is attached.
            activity?.let {
                d_2.q0(
                    it,
                    adUnitIds,
                    nativeViews.layoutResId,
                    nativeContainer,
                    nativeViews.adContainer,
                    nativeViews.shimmerView,
                    reloadAd,
                    adType,
                    adLoadedWithAction,
                    loadJobCompletion
                )
            }
        } else if (bannerDetails.isEnable) {

            // Before the banner request, the native container goes to c_2.C, and the banner
            // container and its shimmer go to c_2.Z.
            c_2.C(nativeContainer)
            c_2.Z(bannerContainer)
            c_2.Z(shimmerView)

            activity?.let {
                d_2.n0(
                    it,
                    bannerDetails.adUnitIds,
                    bannerContainer,
                    bannerLayout.d as FrameLayout,
                    shimmerView,
                    b_2.L(
                        bannerDetails.layoutType,
                        BannerAdSize.LARGE_BANNER
                    ),
                    reloadAd,
                    adLoadedWithAction,
                    loadJobCompletion,
                    16
                )
            }
        } else {
            c_2.C(adsContainer)
            return
        }
    }

    /**
     * Any count above zero shows the list and titleText and hides progressView. Zero or a negative
     * count does the reverse. For example, an empty history shows progressView and also hides
     * titleText, which is the button that opens the ConfirmDialog.
     */
    fun checkEmptyList(listSize: Int) {
        if (listSize > 0) {
            DownloadUtils.hideButton(binding!!.progressView)
            DownloadUtils.showButton(binding!!.recyclerView)
            DownloadUtils.showButton(binding!!.titleText)
        } else {
            DownloadUtils.showButton(binding!!.progressView)
            DownloadUtils.hideButton(binding!!.recyclerView)
            DownloadUtils.hideButton(binding!!.titleText)
        }
    }
}
