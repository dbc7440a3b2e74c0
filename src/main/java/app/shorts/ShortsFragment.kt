/*
 * Shows a feed of short videos in a one-column list, with tabs and native or banner ad slots above
 * and below it. onCreateView finds every child view and builds the binding. onViewCreated then
 * sets up the adapter and observes the shared view model for the loading state and the selected
 * videos. For non-premium users it also starts the top and bottom ad setup and may request an
 * interstitial. setupTopAds and setupBottomAds both feed loadAd, which tries the native slot
 * before the banner slot. Later resumes reload both slots, and the context is held only between
 * onAttach and onDetach.
 */
package app.shorts

import androidx.viewbinding.ViewBindings
import app.ads.BannerAdSize
import app.ads.NativeAdType
import app.ads.NativeAdViewFactory as NativeViewFactory
import billing.ProductCatalog as BillingPrefs
import app.binding.ListLayoutBinding
import app.downloads.VideoAdapter
import common.NativeLayoutBinding
import app.ads.AdSizeMapper
import app.ui.applyNativeStyles
import com.alrilio.allvideodownloaderxenstudio.activities.PremiumActivity as ActivityAllImages
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.b_2
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.ShortsViewModel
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
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.ArrayList

class ShortsFragment : Fragment() {
    /**
     * Assigned in onCreateView; any access before that throws, so onViewCreated, onResume and the
     * ad setup methods all rely on the view having been created first.
     */
    lateinit var binding: ListLayoutBinding
    var shortsList: ArrayList<ShortVideoEntry>? = null
    /** The whole feed, kept from the first non-empty list (ShortsCallback builds the category tabs from it). */
    var allShorts: ArrayList<ShortVideoEntry>? = null
    /**
     * Both view models are scoped to the host activity through Koin, so this fragment shares them
     * with the activity's other screens.
     */
    val shortsViewModel: ShortsViewModel by activityViewModel()

    val remoteConfigViewModel: RemoteConfigViewModel by activityViewModel()

    /**
     * Computed on each read rather than cached: it is null whenever the fragment has no activity,
     * and each read calls getAdConfig again.
     */
    val adSettings: RemoteAdSettings?
        get() = this.activity?.let { remoteConfigViewModel.getAdConfig(it) }

    /**
     * Kept so onViewCreated can cancel an earlier initial ad setup before starting a new one.
     */
    var loadJob: Job? = null
    var selectedCategory: String? = "All"
    /**
     * Stays false until the first onResume. That first resume skips the reload because
     * onViewCreated has just started the initial load.
     */
    var resumed = false
    var shouldReload = false
    /**
     * Non-null only between onAttach and onDetach; the adapter creation and the network check both
     * skip their work when it is null.
     */
    private var mContext: Context? = null
    val attachedContext: Context? get() = mContext

    private fun loadAd(
        topContainerRemote: RemoteAdSettings.RemoteAdDetails,
        bottomContainerRemote: RemoteAdSettings.RemoteAdDetails,
        tabBinding: NativeLayoutBinding,
        shimmerContainer: ConstraintLayout,
        bottomLayout: ConstraintLayout,
        iconView: O0_2,
        contentLayout: ConstraintLayout,
        shouldReload: Boolean
    ) {
        // The cast runs before the premium check, so a non-shimmer value in f throws even for
        // premium users.
        val shimmerView =
            iconView.f as ShimmerFrameLayout

        // Premium users get no ad request; contentLayout gets the same c_2.C call that a failed
        // load would give it.
        if (BillingPrefs.isPremium()) {
            c_2.C(contentLayout)
            return
        } else {
            // The failure callback passes contentLayout to c_2.C and the success callback passes
            // it to c_2.Z; the branches below either pass these on or repeat the c_2.C call
            // directly.
            val onFailedCallback: () -> Unit = {
                c_2.C(contentLayout)
            }
            val onSuccessCallback: () -> Unit = {
                c_2.Z(contentLayout)
            }

            // The native ad is preferred; the banner is the fallback
            if (topContainerRemote.isEnable) {
                // Native styles from remote config are applied to the activity before the native
                // views are built.
                adSettings?.let { settings ->
                    settings.nativeStyles?.let {
                        activity?.let { activity ->
                            activity.applyNativeStyles(it)
                        }
                    }
                }
                // The remote layoutType picks the native ad type, and SMALL_NATIVE is the default.
                val adType = AdSizeMapper.toNativeAdType(topContainerRemote.layoutType, NativeAdType.SMALL_NATIVE)
                // Builds the card, container and shimmer views for that ad type from tabBinding.
                val viewFactory = NativeViewFactory.create(tabBinding, adType)
                // ads logic remote config
                d_2.j0(viewFactory.cardView)

                // ad logic starts
                val adUnitIds = topContainerRemote.adUnitIds
                // The request needs an activity. When the activity is null nothing is requested,
                // the banner branch is not tried, and contentLayout is left as it was.
                activity?.let { activity ->
                    d_2.q0(
                        activity,
                        adUnitIds,
                        viewFactory.layoutResId,
                        shimmerContainer,
                        viewFactory.adContainer,
                        viewFactory.shimmerView,
                        shouldReload,
                        adType,
                        onFailedCallback,
                        onSuccessCallback
                    )
                    // Returns so that nothing after the request runs on this path.
                    return
                }
                // ad logic ends


            } else if (bottomContainerRemote.isEnable) {

                // On the banner path the native container gets c_2.C, while the banner layout and
                // its shimmer get c_2.Z before the request starts.
                c_2.C(shimmerContainer)
                c_2.Z(bottomLayout)
                c_2.Z(shimmerView)

                // ad logic starts
                activity?.let{activity->
                    d_2.n0(activity,
                        bottomContainerRemote.adUnitIds,
                        bottomLayout,
                        iconView.d as FrameLayout,
                        shimmerView,
                        b_2.L(bottomContainerRemote.layoutType, BannerAdSize.LARGE_BANNER),
                        shouldReload,
                        onFailedCallback,
                        onSuccessCallback,
                        16)

                }
            } else {
                // With both slots disabled, the container is treated the same way as a failed
                // load.
                c_2.C(contentLayout)
            }
        }

    }

    /**
     * Bound to the main looper; onViewCreated clears its queue before posting to it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val loadMutex = Mutex()
    private val updateMutex = Mutex()

    /** The names the fragment's runnables and coroutines use for the handler and the two ad locks. */
    val handler: Handler get() = mainHandler
    val stateFlow: Mutex get() = loadMutex
    val eventFlow: Mutex get() = updateMutex

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without being attached to container; the fragment framework
        // attaches the returned root itself.
        val view = inflater.inflate(2131558562, container, false)

        // Every child view below is required; a missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adsContainerBottom = ViewBindings.findChildViewById<View>(view, 2131361907) as ConstraintLayout? ?: throw missingView(2131361907)
        val adsContainerTop = ViewBindings.findChildViewById<View>(view, 2131361908) as ConstraintLayout? ?: throw missingView(2131361908)
        val bannerContainerBottom = ViewBindings.findChildViewById<View>(view, 2131361958) as ConstraintLayout? ?: throw missingView(2131361958)
        val bannerContainerTop = ViewBindings.findChildViewById<View>(view, 2131361959) as ConstraintLayout? ?: throw missingView(2131361959)
        val bannerLayoutBottomView: View = ViewBindings.findChildViewById<View>(view, 2131361964) ?: throw missingView(2131361964)
        val bannerLayoutBottom = O0_2.d(bannerLayoutBottomView)
        val bannerLayoutTopView: View = ViewBindings.findChildViewById<View>(view, 2131361965) ?: throw missingView(2131361965)
        val bannerLayoutTop = O0_2.d(bannerLayoutTopView)
        val thumbnailView = ViewBindings.findChildViewById<View>(view, 2131362322) as ImageView? ?: throw missingView(2131362322)
        // These results are not stored, but the lookups still require the layout to contain these
        // views.
        ViewBindings.findChildViewById<View>(view, 2131362403) as ConstraintLayout? ?: throw missingView(2131362403)
        val nativeContainerBottom = ViewBindings.findChildViewById<View>(view, 2131362673) as ConstraintLayout? ?: throw missingView(2131362673)
        val nativeContainerTop = ViewBindings.findChildViewById<View>(view, 2131362674) as ConstraintLayout? ?: throw missingView(2131362674)
        val nativeLayoutBottomView: View = ViewBindings.findChildViewById<View>(view, 2131362678) ?: throw missingView(2131362678)
        val nativeLayoutBottom = NativeLayoutBinding.bind(nativeLayoutBottomView)
        val nativeLayoutTopView: View = ViewBindings.findChildViewById<View>(view, 2131362679) ?: throw missingView(2131362679)
        val nativeLayoutTop = NativeLayoutBinding.bind(nativeLayoutTopView)
        val progressBar = ViewBindings.findChildViewById<View>(view, 2131362749) as ProgressBar? ?: throw missingView(2131362749)
        val recyclerView = ViewBindings.findChildViewById<View>(view, 2131362793) as RecyclerView? ?: throw missingView(2131362793)
        val tabLayout = ViewBindings.findChildViewById<View>(view, 2131362989) as TabLayout? ?: throw missingView(2131362989)
        ViewBindings.findChildViewById<View>(view, 2131363012) as TextView? ?: throw missingView(2131363012)
        ViewBindings.findChildViewById<View>(view, 2131363013) as TextView? ?: throw missingView(2131363013)
        ViewBindings.findChildViewById<View>(view, 2131363160) as TextView? ?: throw missingView(2131363160)

        // The root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        // The arguments must follow the constructor's parameter order; swapping the top and bottom
        // views would send each slot's ads to the other.
        binding = ListLayoutBinding(
            root,
            adsContainerBottom,
            adsContainerTop,
            bannerContainerBottom,
            bannerContainerTop,
            bannerLayoutBottom,
            bannerLayoutTop,
            thumbnailView,
            nativeContainerBottom,
            nativeContainerTop,
            nativeLayoutBottom,
            nativeLayoutTop,
            progressBar,
            recyclerView,
            tabLayout
        )
        return root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the context makes later null checks on mContext skip the work that needs it.
        mContext = null
    }

    override fun onResume() {
        super.onResume()

        // The thumbnail is hidden at once, and both ad containers are handled after 500 ms. This
        // uses a new Handler, so the removeCallbacksAndMessages call on mainHandler cannot cancel
        // it.
        if (BillingPrefs.isPremium()) {
            binding!!.thumbnailView.setVisibility(View.GONE)
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                binding?.let {
                    c_2.C(it.adsContainerTop)
                    c_2.C(it.adsContainerBottom)
                }
            }, 500L)
        }

        // For example, the first resume after the view is created only sets the flag. Returning
        // from another screen then reloads both slots with shouldReload set to true. Premium users
        // stop inside loadAd.
        if (resumed) {
            // Main.immediate runs the setup right away when already on the main thread, instead of
            // posting it.
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                setupTopAds(true)
                setupBottomAds(true)
            }
        } else {
            resumed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the thumbnail opens ActivityAllImages.
        binding!!.thumbnailView.setOnClickListener {
            startActivity(
                Intent(
                    activity, ActivityAllImages::class.java
                )
            )
        }

        // A span count of 1 gives a single column.
        binding!!.recyclerView.setLayoutManager(GridLayoutManager(requireContext(), 1))
        binding!!.recyclerView.setHasFixedSize(true)
        // If the context is gone, no adapter is created and null is set instead. Otherwise the
        // adapter starts with an empty list.
        binding!!.recyclerView.setAdapter(mContext?.let {
            VideoAdapter(
                it,
                ArrayList(),
                // The adapter calls these with a reel to download, a tapped reel and its
                // position, and an ad slot's frame and shimmer.
                ShortsCallback(this, 2),
                ShortsActionHandler(this, 0),
                ShortsActionHandler(this, 1),
            )
        })
        Log.d("shorts_links", "initViews: ")
        // A null or false value hides the progress bar.
        shortsViewModel.isLoadingShorts.observe(viewLifecycleOwner) { loading ->
            binding?.progressBar?.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        // Each emission is handed to a new ShortsCallback with code 1.
        shortsViewModel.selected_videos.observe(viewLifecycleOwner) { ShortsCallback(this, 1)(it) }

        if (BillingPrefs.isPremium()) {
            c_2.C(binding!!.adsContainerTop)
            c_2.C(binding!!.adsContainerBottom)
        } else {
            // Styles are applied here once, and again by loadAd each time it takes a native path.
            adSettings?.let { settings ->
                settings.nativeStyles?.let {
                    activity?.let { activity ->
                        activity.applyNativeStyles(it)
                    }
                }
            }
            adSettings?.let { adSettings ->

                if (adSettings.mainAppOpen?.isEnable == true) {
                    // Only when app-open ads are enabled: every pending message on mainHandler is
                    // dropped, then an empty runnable is posted for 200 ms later.
                    mainHandler.removeCallbacksAndMessages(null)
                    mainHandler.postDelayed({
                    }, 200)
                }

            }

            // lifecycleScope follows the fragment, not its view, so only this cancel call stops a
            // setup started for an earlier view.
            loadJob?.cancel(null)
            loadJob = lifecycleScope.launch {
                setupTopAds(false)
                setupBottomAds(false)
            }

            // Load Interstitial (Ignore result)
            val context = mContext ?: return
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network =
                cm.activeNetwork ?: return
            val capabilities = cm.getNetworkCapabilities(network) ?: return
            // Only Wi-Fi, cellular or Ethernet transport counts as connected; any other transport
            // skips the interstitial.
            val isConnected =
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            if (isConnected) {
                // The interstitial is requested only when its remote flag is enabled, and both
                // callbacks are empty, so its result is ignored.
                if (adSettings?.popularShortsInterstitial?.isEnable == true) {
                    activity?.let { activity ->
                        d_2.T(activity, {}, {})
                    }
                }
            }

        }

    }


    /**
     * loadAd takes the native config first and the banner config second. If either config is null,
     * nothing runs and the bottom container is left untouched.
     */
    fun setupBottomAds(shouldReload: Boolean) {
        adSettings?.nativePopularShortsBottom?.let { topContainerRemote ->
            adSettings?.popularShortsBannerBottom?.let { bottomContainerRemote ->
                loadAd(
                    topContainerRemote,
                    bottomContainerRemote,
                    binding!!.nativeLayoutBottom,
                    binding!!.nativeContainerBottom,
                    binding!!.bannerContainerBottom,
                    binding!!.bannerLayoutBottom,
                    binding!!.adsContainerBottom,
                    shouldReload,
                )
            }
        }
    }

    /**
     * This does the same for the top slot, with the two lookups nested the other way round. Each
     * read of adSettings calls getAdConfig again.
     */
    fun setupTopAds(shouldReload: Boolean) {
        adSettings?.popularShortsBanner?.let { bottomContainerRemote ->
            adSettings?.nativePopularShorts?.let { topContainerRemote ->
                loadAd(
                    topContainerRemote,
                    bottomContainerRemote,
                    binding!!.nativeLayoutTop,
                    binding!!.nativeContainerTop,
                    binding!!.bannerContainerTop,
                    binding!!.bannerLayoutTop,
                    binding!!.adsContainerTop,
                    shouldReload,
                )
            }
        }
    }
}
