/*
 * Shows the private folders found in one directory as a list and keeps that list current in three
 * ways: a view model load, a file observer, and a reload on each later resume. Unless the user is
 * premium, it also fills an ad slot above and below the list. onCreateView finds every required
 * child view and builds the SearchLayoutBinding. onViewCreated then wires clicks, the adapter, the
 * LiveData observers, the first load and the ad sequence. showBottomAds and showTopAds each hand
 * one slot's views to showAdSlot. binding exists only between onCreateView and onDestroyView, and
 * every binding!! access depends on running inside that window.
 */
package app.ads2

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdSizeMapper
import common.NativeLayoutBinding
import app.ads.BannerAdSize
import app.ads.NativeAdType
import app.binding.SearchLayoutBinding
import app.ads.NativeAdViewFactory
import app.ui.applyNativeStyles
import app.ui.folders.FolderAdapter
import billing.ProductCatalog as PremiumStatus
import app.browser.ActionHandler
import app.demo.ui.CallbackDispatcher
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PrivateFilesActivity
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings.RemoteAdDetails
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.models.PrivateFolders
import com.alrilio.allvideodownloaderxenstudio.viewmodels.PrivateFilesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The fragment is its own click listener for both header icons, but only a click on firstIcon has
 * an effect, which is to finish the host activity.
 */
class PrivateFolderFragment : Fragment(), View.OnClickListener {

    /**
     * Created and started in onViewCreated, then stopped and dropped in onDestroyView, so a
     * watcher never outlives the view it was made for.
     */
    private var folderObserver: PrivateFolderObserver? = null
    /**
     * Null before onCreateView and after onDestroyView; each binding!! in this class throws if it
     * runs outside that span.
     */
    var binding: SearchLayoutBinding? = null
    /**
     * The observer of privateFolders replaces this adapter's folders list in place, and
     * updateEmptyView reads that same list's size through the RecyclerView.
     */
    var adapter: FolderAdapter? = null
    /**
     * Stays false until the first onResume, so onResume skips a reload right after onViewCreated
     * has already started one.
     */
    var resumed = false
    var adsShown = false
    /**
     * Set in onAttach and cleared in onDetach; the network check in onViewCreated reads it through
     * a null-safe let.
     */
    var mContext: Context? = null
    /**
     * Holds the coroutine that places the ads; onViewCreated cancels any previous one before
     * starting a new one.
     */
    var job: Job? = null
    var selectedIndex = -1
    /**
     * Created on first access without synchronization. Every access shown here is from a lifecycle
     * callback or a main-thread coroutine.
     */
    val filesViewModel by lazy(LazyThreadSafetyMode.NONE) { PrivateFilesInitializer(0, this, FragmentOwnerGetter(this, 0))() as PrivateFilesViewModel }
    /**
     * Resolved once using the default synchronized lazy; onViewCreated creates the directory if it
     * is missing, and its path feeds the loader, the observer and onResume.
     */
    private val folderDir by lazy { CallbackDispatcher(this, 15).invoke() as File }
    /**
     * Built the same way as filesViewModel but with selector 1 instead of 0; it supplies the ad
     * configuration read through remoteAdSettings.
     */
    val remoteConfigViewModel by lazy(LazyThreadSafetyMode.NONE) { PrivateFilesInitializer(1, this, FragmentOwnerGetter(this, 1))() as RemoteConfigViewModel }
    /**
     * Posts to the main thread; onViewCreated clears its pending callbacks before posting a new
     * delayed one.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Recomputed on every read rather than cached, and null whenever the fragment has no activity,
     * so each ad step reads it again and can stop on null.
     */
    val remoteAdSettings: RemoteAdSettings?
        get() = activity?.let { remoteConfigViewModel.getAdConfig(it) }

    val nativeAdFlow = Mutex()
    val bannerAdFlow = Mutex()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * The view!! throws if the listener is ever called with a null view.
     */
    override fun onClick(view: View?) {
        if (view!!.id == R.id.firstIcon) {
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the fragment framework attaches the returned
        // root.
        val view = inflater.inflate(R.layout.fragment_private_folder, container, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.adsContainerBottom
        // Each lookup records its id in missingId before it runs. If a lookup returns null,
        // control drops out of the nested ifs with missingId naming exactly that view.
        val adsContainerBottom = ViewBindings.findChildViewById<View>(view, R.id.adsContainerBottom) as ConstraintLayout?
        if (adsContainerBottom != null) {
            missingId = R.id.adsContainerTop
            val adsContainerTop = ViewBindings.findChildViewById<View>(view, R.id.adsContainerTop) as ConstraintLayout?
            if (adsContainerTop != null) {
                missingId = R.id.bannerContainerBottom
                val bannerContainerBottom = ViewBindings.findChildViewById<View>(view, R.id.bannerContainerBottom) as ConstraintLayout?
                if (bannerContainerBottom != null) {
                    missingId = R.id.bannerContainerTop
                    val bannerContainerTop = ViewBindings.findChildViewById<View>(view, R.id.bannerContainerTop) as ConstraintLayout?
                    if (bannerContainerTop != null) {
                        missingId = R.id.bannerLayoutBottom
                        val bannerLayoutBottomView: View? = ViewBindings.findChildViewById<View>(view, R.id.bannerLayoutBottom)
                        if (bannerLayoutBottomView != null) {
                            // The raw view goes through O0_2.d, and the result is stored in the
                            // binding; showAdSlot later reads its d and f fields.
                            val bannerLayoutBottom = O0_2.d(bannerLayoutBottomView)
                            missingId = R.id.bannerLayoutTop
                            val bannerLayoutTopView: View? = ViewBindings.findChildViewById<View>(view, R.id.bannerLayoutTop)
                            if (bannerLayoutTopView != null) {
                                val bannerLayoutTop = O0_2.d(bannerLayoutTopView)
                                missingId = R.id.frameContainer
                                val frameContainer = ViewBindings.findChildViewById<View>(view, R.id.frameContainer) as FrameLayout?
                                if (frameContainer != null) {
                                    missingId = R.id.secondIcon
                                    val secondIcon = ViewBindings.findChildViewById<View>(view, R.id.secondIcon) as ImageView?
                                    if (secondIcon != null) {
                                        missingId = R.id.firstIcon
                                        val firstIcon = ViewBindings.findChildViewById<View>(view, R.id.firstIcon) as ImageView?
                                        if (firstIcon != null) {
                                            missingId = R.id.headerIcon
                                            // headerIcon and headerLayout are only checked for
                                            // presence and never stored in the binding, but a
                                            // missing one still ends in the exception below.
                                            if ((ViewBindings.findChildViewById<View>(view, R.id.headerIcon) as ImageView?) != null) {
                                                missingId = R.id.headerLayout
                                                if ((ViewBindings.findChildViewById<View>(view, R.id.headerLayout) as ConstraintLayout?) != null) {
                                                    missingId = R.id.nativeContainerBottom
                                                    val nativeContainerBottom =
                                                        ViewBindings.findChildViewById<View>(view, R.id.nativeContainerBottom) as ConstraintLayout?
                                                    if (nativeContainerBottom != null) {
                                                        missingId = R.id.nativeContainerTop
                                                        val nativeContainerTop =
                                                            ViewBindings.findChildViewById<View>(view, R.id.nativeContainerTop) as ConstraintLayout?
                                                        if (nativeContainerTop != null) {
                                                            missingId = R.id.nativeLayoutBottom
                                                            val nativeLayoutBottomView: View? =
                                                                ViewBindings.findChildViewById<View>(view, R.id.nativeLayoutBottom)
                                                            if (nativeLayoutBottomView != null) {
                                                                // Wraps the included native template; showAdSlot
                                                                // passes this binding to NativeAdViewFactory.create.
                                                                val nativeLayoutBottom =
                                                                    NativeLayoutBinding.bind(nativeLayoutBottomView)
                                                                missingId = R.id.nativeLayoutTop
                                                                val nativeLayoutTopView: View? =
                                                                    ViewBindings.findChildViewById<View>(view, R.id.nativeLayoutTop)
                                                                if (nativeLayoutTopView != null) {
                                                                    val nativeLayoutTop =
                                                                        NativeLayoutBinding.bind(nativeLayoutTopView)
                                                                    missingId = R.id.progressBar
                                                                    val progressBar =
                                                                        ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?
                                                                    if (progressBar != null) {
                                                                        missingId = R.id.recyclerView
                                                                        val recyclerView =
                                                                            ViewBindings.findChildViewById<View>(view, R.id.recyclerView) as RecyclerView?
                                                                        if (recyclerView != null) {
                                                                            missingId = R.id.emptyTitle
                                                                            // emptyTitle, emptyMessage and toolbarTitle, like
                                                                            // headerIcon, are checked for presence only.
                                                                            if ((ViewBindings.findChildViewById<View>(view, R.id.emptyTitle) as TextView?) != null) {
                                                                                missingId = R.id.emptyMessage
                                                                                if ((ViewBindings.findChildViewById<View>(view, R.id.emptyMessage) as TextView?) != null) {
                                                                                    missingId = R.id.titleText
                                                                                    val titleText =
                                                                                        ViewBindings.findChildViewById<View>(view, R.id.titleText) as TextView?
                                                                                    if (titleText != null) {
                                                                                        missingId = R.id.subtitleText
                                                                                        val subtitleText =
                                                                                            ViewBindings.findChildViewById<View>(view, R.id.subtitleText) as TextView?
                                                                                        if (subtitleText != null) {
                                                                                            missingId = R.id.toolbarTitle
                                                                                            if ((ViewBindings.findChildViewById<View>(view, R.id.toolbarTitle) as TextView?) != null) {
                                                                                                // Assumes the layout root is a ConstraintLayout; any
                                                                                                // other root type throws ClassCastException here.
                                                                                                val rootLayout = view as ConstraintLayout
                                                                                                // Built only after every lookup has succeeded, so no
                                                                                                // field of the binding is null.
                                                                                                binding = SearchLayoutBinding(
                                                                                                    rootLayout,
                                                                                                    adsContainerBottom,
                                                                                                    adsContainerTop,
                                                                                                    bannerContainerBottom,
                                                                                                    bannerContainerTop,
                                                                                                    bannerLayoutBottom,
                                                                                                    bannerLayoutTop,
                                                                                                    frameContainer,
                                                                                                    secondIcon,
                                                                                                    firstIcon,
                                                                                                    nativeContainerBottom,
                                                                                                    nativeContainerTop,
                                                                                                    nativeLayoutBottom,
                                                                                                    nativeLayoutTop,
                                                                                                    progressBar,
                                                                                                    recyclerView,
                                                                                                    titleText,
                                                                                                    subtitleText
                                                                                                )
                                                                                                return rootLayout
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if recyclerView is absent, missingId
        // still holds R.id.recyclerView, and the message names that resource in package:type/entry
        // form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The watcher is stopped before its reference is dropped, and binding is cleared so the
     * destroyed view tree is not kept while the fragment instance lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        folderObserver?.stopWatching()
        folderObserver = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    /**
     * The first resume only sets the flag, because onViewCreated has just loaded. Each later
     * resume, such as a return from PrivateFilesActivity, reloads the folders and then refreshes
     * the empty view.
     */
    override fun onResume() {
        super.onResume()
        if (resumed) {
            // Runs in the view lifecycle scope, so destroying the view cancels it at delay or
            // withContext, before updateEmptyView could dereference a cleared binding.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                filesViewModel.loadPrivateFolders(folderDir.absolutePath)
                // updateEmptyView runs 500 ms after loadPrivateFolders returns and reads whatever
                // the adapter holds at that moment. The privateFolders observer also refreshes the
                // empty view on each new list.
                delay(500)
                withContext(Dispatchers.Main) {
                    updateEmptyView()
                }
            }
            return
        }
        resumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            secondIcon.setOnClickListener(this@PrivateFolderFragment)
            firstIcon.setOnClickListener(this@PrivateFolderFragment)
            // The title is set to the literal text private, not taken from a string resource.
            titleText.text = "private"
        }
        // mkdirs also creates missing parent directories; its boolean result is not checked.
        if (!folderDir.exists()) {
            folderDir.mkdirs()
        }
        // Clicking a folder builds the same intent as openFolder: PrivateFilesActivity with the
        // folder name under KEY_PRIVATE_FOLDER_NAME.
        adapter = FolderAdapter(arrayListOf(), { selectedFolder ->
            val intent = Intent(activity, PrivateFilesActivity::class.java)
            intent.putExtra(
                AppConstants.KEY_PRIVATE_FOLDER_NAME, selectedFolder.name
            )
            startActivity(intent)
        }, ActionHandler(this, 5))
        with(binding!!.recyclerView) {
            // Tells RecyclerView that adapter changes never resize the RecyclerView itself, so it
            // can skip relayout of its own bounds on updates.
            setHasFixedSize(true)
            adapter = this@PrivateFolderFragment.adapter
        }
        filesViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->

        }
        // Each emission replaces the adapter contents wholesale and calls notifyDataSetChanged,
        // which rebinds every row; the empty state is then recalculated from the new size.
        // adapter!! relies on the adapter being set above, before this observer is registered.
        filesViewModel.privateFolders.observe(viewLifecycleOwner) { folders ->
            this.adapter!!.run { this.folders.clear(); this.folders.addAll(folders); notifyDataSetChanged() }
            updateEmptyView()
        }
        // Both observers are registered before this first load. onResume repeats the same call
        // with the same path on later resumes.
        filesViewModel.loadPrivateFolders(folderDir.absolutePath)
        // The observer receives this fragment and the directory path; onDestroyView stops it.
        folderObserver = PrivateFolderObserver(this, folderDir.path).apply {
            startWatching()
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Back finishes the
        // whole activity instead of popping this fragment, and activity!! throws if it is pressed
        // while detached.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity!!.finish()
            }
        })
        // For premium users, both ad areas go through c_2.C and no ad is requested; all ad loading
        // below runs only for non-premium users.
        if (PremiumStatus.isPremium()) {
            c_2.C(binding!!.adsContainerTop)
            c_2.C(binding!!.adsContainerBottom)
        } else {
            remoteAdSettings?.nativeStyles?.let { nativeStyles ->
                activity?.let { it.applyNativeStyles(nativeStyles) }
            }
            // Runs only when the mainAppOpen entry exists and is enabled. Removing pending
            // callbacks first means repeated onViewCreated calls leave at most one post. After 200
            // ms, if an activity is still attached, d_2.T is called with it and two empty lambdas.
            remoteAdSettings?.mainAppOpen?.let { appOpen ->
                if (appOpen.isEnable) {
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({ activity?.let { d_2.T(it, {}, {}) } }, 200)
                }
            }
            // Cancels any earlier ad sequence so that a new view never shares a running job with
            // an old one; the job uses the fragment's lifecycleScope, not the view's.
            job?.cancel()
            // Fixed at false and passed unchanged through both slots into the ad loader calls.
            val lowFloor = false
            // lifecycleScope runs on the main thread, and showBottomAds is a plain function, so
            // the bottom slot is fully set up before showTopAds starts.
            job = lifecycleScope.launch {
                showBottomAds(this@PrivateFolderFragment, lowFloor)
                withContext(Dispatchers.Main) {
                    showTopAds(this@PrivateFolderFragment, lowFloor)
                }
            }
            // Checked only while mContext is set. The interstitial call is made only when an
            // active network exists, its capabilities are known, it reports Wi-Fi, cellular or
            // Ethernet transport, and the privateFolderInterstitial entry is enabled.
            mContext?.let { context ->
                val connectivityManager =
                    context.getSystemService("connectivity") as ConnectivityManager
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        ))
                    ) {
                        // The comparison with true treats null settings and a null entry as
                        // disabled.
                        if (remoteAdSettings?.privateFolderInterstitial?.isEnable == true) {
                            activity?.let { d_2.T(it, {}, {}) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the same intent as the adapter's click callback and starts it directly for the given
     * folder.
     */
    fun openFolder(folder: PrivateFolders) {
        startActivity(Intent(activity, PrivateFilesActivity::class.java).putExtra(AppConstants.KEY_PRIVATE_FOLDER_NAME, folder.name))
    }

    /**
     * subtitleText is shown only when the adapter holds zero folders; for example, 3 folders give
     * GONE and 0 give VISIBLE. It needs a live binding and a FolderAdapter on the RecyclerView,
     * and the cast or binding!! throws otherwise.
     */
    fun updateEmptyView() {
        with(binding!!) {
            subtitleText.visibility =
                if ((recyclerView.adapter as FolderAdapter).folders.size > 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Both top configs must be present. If privateFolderBanner or nativePrivateFolder is null, it
     * returns without touching the top slot. It passes the native config first and the banner
     * config second, which is the order showAdSlot expects.
     */
    fun showTopAds(
        privateFolderFragment: PrivateFolderFragment,
        lowFloor: Boolean
    ) {
        privateFolderFragment.run {
            val remoteAdDetails = remoteAdSettings?.privateFolderBanner ?: return
            val remoteAdDetails2 = remoteAdSettings?.nativePrivateFolder ?: return
            binding!!.let {
                showAdSlot(
                    remoteAdDetails2,
                    remoteAdDetails,
                    it.nativeLayoutTop,
                    it.nativeContainerTop,
                    it.bannerContainerTop,
                    it.bannerLayoutTop,
                    it.adsContainerTop,
                    lowFloor
                )
            }
        }
    }

    /**
     * Fills a single slot with at most one ad kind. An enabled native config wins; otherwise an
     * enabled banner config is used; otherwise the whole slot container goes through c_2.C. For
     * example, native disabled with banner enabled takes the banner branch. Premium is checked
     * again here because each caller reaches this method without its own premium check.
     */
    private fun showAdSlot(
        remoteAdDetails: RemoteAdDetails,
        remoteAdDetails2: RemoteAdDetails,
        templateNativeAdBinding: NativeLayoutBinding,
        nativeAdContainer: ConstraintLayout,
        bannerAdContainer: ConstraintLayout,
        bannerLayoutBinding: O0_2,
        adsContainer: ConstraintLayout,
        lowFloor: Boolean
    ) {
        // The cast runs before the premium check, so a wrong type for f throws even for premium
        // users.
        val shimmerViewContainer = bannerLayoutBinding.f as ShimmerFrameLayout
        if (PremiumStatus.isPremium()) {
            c_2.C(adsContainer)
            return
        }
        // These no-op callbacks go to both loaders, so nothing in this class reacts to an ad
        // loading or failing.
        val onLoaded: () -> Unit = {}
        val onFailed: () -> Unit = {}
        when {
            remoteAdDetails.isEnable -> {
                // Native styles are applied to the activity again just before the native request,
                // as onViewCreated also does.
                remoteAdSettings?.nativeStyles?.let { nativeStyles ->
                    activity?.let { it.applyNativeStyles(nativeStyles) }
                }
                val nativeAdType = AdSizeMapper.toNativeAdType(
                    remoteAdDetails.layoutType, NativeAdType.SMALL_NATIVE
                )
                // The returned bindings supply the card view, layout resource id, ad container and
                // shimmer view used in the calls below.
                val bindings = NativeAdViewFactory.create(
                    templateNativeAdBinding, nativeAdType
                )
                d_2.j0(bindings.cardView)
                val adUnitIds = remoteAdDetails.adUnitIds
                // If the fragment has lost its activity, the request is skipped and the slot keeps
                // whatever state the calls above gave it.
                activity?.let {

                    d_2.q0(
                        it,
                        adUnitIds,
                        bindings.layoutResId,
                        nativeAdContainer,
                        bindings.adContainer,
                        bindings.shimmerView,
                        lowFloor,
                        nativeAdType,
                        onLoaded,
                        onFailed
                    )
                }
            }

            // Reached only when native is disabled. The native container goes through c_2.C, the
            // banner container and its shimmer go through c_2.Z, and then the banner request is
            // made with this config's unit ids.
            remoteAdDetails2.isEnable -> {
                c_2.C(nativeAdContainer)
                c_2.Z(bannerAdContainer)
                c_2.Z(shimmerViewContainer)
                activity?.let {

                    d_2.n0(
                        it,
                        remoteAdDetails2.adUnitIds,
                        bannerAdContainer,
                        bannerLayoutBinding.d as FrameLayout,
                        shimmerViewContainer,
                        b_2.L(remoteAdDetails2.layoutType, BannerAdSize.LARGE_BANNER),
                        lowFloor,
                        onLoaded,
                        onFailed,
                        16
                    )
                }
            }

            else -> {
                // Neither ad kind is enabled, so the whole slot, with its native and banner parts,
                // goes through c_2.C.
                c_2.C(adsContainer)
            }
        }
    }

    /**
     * showBottomAds sits in the companion and takes the fragment explicitly; it can still call the
     * private showAdSlot because the companion is inside the same class.
     */
    companion object {

        /**
         * Both bottom configs must be present. If nativePrivateFolderBottom or
         * privateFolderBannerBottom is null, it returns and leaves the bottom slot as laid out.
         * The premium check happens inside showAdSlot, and binding!! throws if the view has
         * already been destroyed.
         */
        fun showBottomAds(
            privateFolderFragment: PrivateFolderFragment,
            lowFloor: Boolean
        ) {
            val remoteAdDetails =
                privateFolderFragment.remoteAdSettings?.nativePrivateFolderBottom ?: return
            val remoteAdDetails2 =
                privateFolderFragment.remoteAdSettings?.privateFolderBannerBottom ?: return
            privateFolderFragment.binding!!.let {
                privateFolderFragment.showAdSlot(
                    remoteAdDetails,
                    remoteAdDetails2,
                    it.nativeLayoutBottom,
                    it.nativeContainerBottom,
                    it.bannerContainerBottom,
                    it.bannerLayoutBottom,
                    it.adsContainerBottom,
                    lowFloor
                )
            }
        }
    }
}
