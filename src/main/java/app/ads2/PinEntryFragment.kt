/*
 * Shows a PIN keypad screen with optional ad slots above and below it. onCreateView inflates the
 * layout, looks up every required child view and stores them in `binding`. onViewCreated wires the
 * keypad clicks and, for non-premium users, applies native styles, schedules delayed work, starts
 * an ad coroutine and may request an interstitial. loadTopAds and loadBottomAds pass one slot's
 * views to loadAdSlot, which chooses native, banner or no ad from remote config. The methods after
 * onCreateView dereference `binding` with `!!`, so they must run only after onCreateView has
 * returned normally.
 */
package app.ads2

import androidx.viewbinding.ViewBindings
import app.ads.BannerAdSize
import app.ads.NativeAdType
import app.ads.AdSizeMapper
import app.binding.MainLazyInitializer
import app.browser.EditTextWatcher
import common.NativeLayoutBinding
import app.ads.NativeAdViewFactory
import app.scope.bridge.ScopeDispatchLambda
import app.tasks.DelayedRunnable
import app.network.TextTransformation
import app.ui.applyNativeStyles
import app.ui2.IndexedInitializer
import app.viewmodel.factory.ViewModelInitializer
import androidx.appcompat.widget.O0_2 as BannerLayoutBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import billing.ProductCatalog
import app.download.store.DownloadStore
import com.bumptech.glide.d_2
import com.bumptech.glide.c_2 as ViewUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinRecoveryActivity
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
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
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

class PinEntryFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    var mContext: Context? = null
    /**
     * The previous job is cancelled before a new one is stored, so a repeated onViewCreated
     * replaces the running ad coroutine rather than adding a second one.
     */
    var adJob: Job? = null
    var pendingReload = false
    /**
     * False until the first onResume; only later resumes launch AdsDelayCoroutine, so the first
     * resume after creation starts no delayed ad work.
     */
    var resumed = false
    val pref by lazy { IndexedInitializer(29).invoke() as DownloadStore }
    /**
     * Uses LazyThreadSafetyMode.NONE, so initialisation is not synchronised and the property
     * should be read only from the main thread; getAdSettings casts it to RemoteConfigViewModel.
     */
    private val remoteConfigViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(29, this, ScopeDispatchLambda(this, 14))
    )
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    val nativeAdState = Mutex()
    val bannerAdState = Mutex()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    /**
     * Stays null until onCreateView finds every required view; later methods use `!!` on it and
     * throw if it is still null.
     */
    var binding: MainLazyInitializer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, so the caller attaches the returned view to the
        // container.
        val view = inflater.inflate(2131558561, container, false)
        // Id of the child view being looked up; named in the error when it is missing
        var missingId = 2131361907
        // Each lookup leaves this labeled block early on null or on a failed nullable cast, which
        // falls through to the throw below. A successful pass returns from onCreateView, so the
        // throw is reached only on a missing view.
        run bind@{
            val adsContainerBottom = ViewBindings.findChildViewById<View>(view, 2131361907) as ConstraintLayout? ?: return@bind
            missingId = 2131361908
            val adsContainerTop = ViewBindings.findChildViewById<View>(view, 2131361908) as ConstraintLayout? ?: return@bind
            missingId = 2131361958
            val bannerContainerBottom = ViewBindings.findChildViewById<View>(view, 2131361958) as ConstraintLayout? ?: return@bind
            missingId = 2131361959
            val bannerContainerTop = ViewBindings.findChildViewById<View>(view, 2131361959) as ConstraintLayout? ?: return@bind
            missingId = 2131361964
            val bannerLayoutBottomView = ViewBindings.findChildViewById<View>(view, 2131361964) ?: return@bind
            val bannerLayoutBottom = BannerLayoutBinding.d(bannerLayoutBottomView)
            missingId = 2131361965
            val bannerLayoutTopView = ViewBindings.findChildViewById<View>(view, 2131361965) ?: return@bind
            val bannerLayoutTop = BannerLayoutBinding.d(bannerLayoutTopView)
            missingId = 2131362290
            val ivEnter = ViewBindings.findChildViewById<View>(view, 2131362290) as ImageView? ?: return@bind
            missingId = 2131362291
            val ivEnterLogin = ViewBindings.findChildViewById<View>(view, 2131362291) as ImageView? ?: return@bind
            missingId = 2131362313
            // The result is discarded, but the lookup still requires the view to exist; without it
            // onCreateView throws.
            ViewBindings.findChildViewById<View>(view, 2131362313) as ImageView? ?: return@bind
            missingId = 2131362390
            ViewBindings.findChildViewById<View>(view, 2131362390) as ConstraintLayout? ?: return@bind
            missingId = 2131362403
            ViewBindings.findChildViewById<View>(view, 2131362403) as ConstraintLayout? ?: return@bind
            missingId = 2131362404
            ViewBindings.findChildViewById<View>(view, 2131362404) as ConstraintLayout? ?: return@bind
            missingId = 2131362673
            val nativeContainerBottom = ViewBindings.findChildViewById<View>(view, 2131362673) as ConstraintLayout? ?: return@bind
            missingId = 2131362674
            val nativeContainerTop = ViewBindings.findChildViewById<View>(view, 2131362674) as ConstraintLayout? ?: return@bind
            missingId = 2131362678
            val nativeLayoutBottomView = ViewBindings.findChildViewById<View>(view, 2131362678) ?: return@bind
            val nativeLayoutBottom = NativeLayoutBinding.bind(nativeLayoutBottomView)
            missingId = 2131362679
            val nativeLayoutTopView = ViewBindings.findChildViewById<View>(view, 2131362679) ?: return@bind
            val nativeLayoutTop = NativeLayoutBinding.bind(nativeLayoutTopView)
            missingId = 2131362754
            val pinEditText = ViewBindings.findChildViewById<View>(view, 2131362754) as EditText? ?: return@bind
            missingId = 2131362832
            ViewBindings.findChildViewById<View>(view, 2131362832) as ScrollView? ?: return@bind
            missingId = 2131363012
            ViewBindings.findChildViewById<View>(view, 2131363012) as TextView? ?: return@bind
            missingId = 2131363013
            ViewBindings.findChildViewById<View>(view, 2131363013) as TextView? ?: return@bind
            missingId = 2131363022
            val btnNumber0 = ViewBindings.findChildViewById<View>(view, 2131363022) as TextView? ?: return@bind
            missingId = 2131363023
            val btnNumber1 = ViewBindings.findChildViewById<View>(view, 2131363023) as TextView? ?: return@bind
            missingId = 2131363024
            val btnNumber2 = ViewBindings.findChildViewById<View>(view, 2131363024) as TextView? ?: return@bind
            missingId = 2131363025
            val btnNumber3 = ViewBindings.findChildViewById<View>(view, 2131363025) as TextView? ?: return@bind
            missingId = 2131363026
            val btnNumber4 = ViewBindings.findChildViewById<View>(view, 2131363026) as TextView? ?: return@bind
            missingId = 2131363027
            val btnNumber5 = ViewBindings.findChildViewById<View>(view, 2131363027) as TextView? ?: return@bind
            missingId = 2131363028
            val btnNumber6 = ViewBindings.findChildViewById<View>(view, 2131363028) as TextView? ?: return@bind
            missingId = 2131363029
            val btnNumber7 = ViewBindings.findChildViewById<View>(view, 2131363029) as TextView? ?: return@bind
            missingId = 2131363030
            val btnNumber8 = ViewBindings.findChildViewById<View>(view, 2131363030) as TextView? ?: return@bind
            missingId = 2131363031
            val btnNumber9 = ViewBindings.findChildViewById<View>(view, 2131363031) as TextView? ?: return@bind
            missingId = 2131363075
            ViewBindings.findChildViewById<View>(view, 2131363075) as TextView? ?: return@bind
            missingId = 2131363076
            ViewBindings.findChildViewById<View>(view, 2131363076) as TextView? ?: return@bind
            missingId = 2131363082
            val tvForgotPin = ViewBindings.findChildViewById<View>(view, 2131363082) as TextView? ?: return@bind
            missingId = 2131363160
            ViewBindings.findChildViewById<View>(view, 2131363160) as TextView? ?: return@bind
            // The layout's root must be a ConstraintLayout; any other root type makes this cast
            // throw a ClassCastException.
            val root = view as ConstraintLayout
            binding = MainLazyInitializer(
                root,
                adsContainerBottom,
                adsContainerTop,
                bannerContainerBottom,
                bannerContainerTop,
                bannerLayoutBottom,
                bannerLayoutTop,
                ivEnter,
                ivEnterLogin,
                nativeContainerBottom,
                nativeContainerTop,
                nativeLayoutBottom,
                nativeLayoutTop,
                pinEditText,
                btnNumber0,
                btnNumber1,
                btnNumber2,
                btnNumber3,
                btnNumber4,
                btnNumber5,
                btnNumber6,
                btnNumber7,
                btnNumber8,
                btnNumber9,
                tvForgotPin,
            )
            return root
        }
        // The message uses the resource name rather than the numeric id, so the missing view can
        // be identified from the log.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local copy shadows the property; if onCreateView failed to set it, the `!!` throws
        // here before any listener is attached.
        val binding = binding!!
        binding.ivEnter.setOnClickListener(this)
        binding.tvForgotPin.setOnClickListener(this)
        binding.btnNumber0.setOnClickListener(this)
        binding.btnNumber1.setOnClickListener(this)
        binding.btnNumber2.setOnClickListener(this)
        binding.btnNumber3.setOnClickListener(this)
        binding.btnNumber4.setOnClickListener(this)
        binding.btnNumber5.setOnClickListener(this)
        binding.btnNumber6.setOnClickListener(this)
        binding.btnNumber7.setOnClickListener(this)
        binding.btnNumber8.setOnClickListener(this)
        binding.btnNumber9.setOnClickListener(this)
        binding.ivEnterLogin.setOnClickListener(this)
        // A TransformationMethod changes only how the text is drawn; `text` still holds the
        // entered digits, which appendInput and the delete branch read back.
        binding.pinEditText.transformationMethod = TextTransformation()
        // The system keyboard is not shown on focus, so input comes from the on-screen digit
        // buttons.
        binding.pinEditText.showSoftInputOnFocus = false
        binding!!.pinEditText.addTextChangedListener(EditTextWatcher(this, 1))

        // Premium users skip all ad loading, and both ad containers are passed to ViewUtils.C
        // instead.
        if (!ProductCatalog.isPremium()) {
            val settings = getAdSettings()

            // Styles are applied to the host activity only when both the settings and the activity
            // are present.
            settings?.nativeStyles?.let { styles ->
                activity?.let { it.applyNativeStyles(styles) }
            }

            val appOpenAd = getAdSettings()?.mainAppOpen
            if (appOpenAd != null && appOpenAd.isEnable) {
                // Every pending callback and message on the handler is removed first, so a
                // repeated onViewCreated does not stack several delayed runnables; the new one
                // runs after 200 ms.
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.postDelayed(DelayedRunnable(this, 10), 200)
            }

            adJob?.cancel(null)
            // Launched in the fragment's lifecycleScope, so the coroutine is cancelled when that
            // lifecycle is destroyed, as well as by the cancel above.
            adJob = lifecycleScope.launch { AdsLockedUpdateCoroutine(this@PinEntryFragment, false).run() }

            // Load interstitial ads if online
            context?.let { ctx ->
                val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetwork is null when there is no default network; capabilities is then
                // null and every comparison below yields false.
                val activeNetwork = cm.activeNetwork
                val capabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }
                // Online means the active network has a Wi-Fi, cellular or Ethernet transport.
                // With no network, `null == true` is false for all three checks, so isOnline is
                // false and no interstitial is requested.
                val isOnline = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true

                if (isOnline) {
                    // The interstitial is requested only when remote config has this entry and it
                    // is enabled, and only while an activity is attached.
                    val s = getAdSettings()?.pinInputInterstitial
                    if (s != null && s.isEnable) {
                        activity?.let {
                            d_2.T(
                                it, IndexedInitializer(1), IndexedInitializer(2)
                            )
                        }
                    }
                }
            }
        }
        else{
            ViewUtils.C(binding!!.adsContainerTop)
            ViewUtils.C(binding!!.adsContainerBottom)
        }
    }

    /**
     * Returns null when no activity is attached; callers treat null as meaning there is nothing to
     * load.
     */
    private fun getAdSettings(): RemoteAdSettings? {
        return  activity?.let { a -> (remoteConfigViewModel as RemoteConfigViewModel).getAdConfig(a) }
    }

    override fun onResume() {
        super.onResume()
        if (!resumed) {
            resumed = true
        } else {
            // Dispatchers.Main.immediate runs the coroutine's first step without re-dispatching
            // when onResume is already on the main thread.
            lifecycleScope.launch(Dispatchers.Main.immediate) { AdsDelayCoroutine(this@PinEntryFragment).run() }
        }
    }

    /**
     * Returns without loading anything if either the banner or the native entry is missing from
     * the settings, even when the other is present.
     */
    fun loadTopAds(isRefresh: Boolean) {
        val topBanner = getAdSettings()?.pinInputBanner ?: return
        val topNative = getAdSettings()?.nativePinInput ?: return
        loadAdSlot(
            nativeDetails = topNative,
            bannerDetails = topBanner,
            nativeBinding = binding!!.nativeLayoutTop,
            nativeViewContainer = binding!!.nativeContainerTop,
            bannerContainer = binding!!.bannerContainerTop,
            bannerPlaceholderBinding = binding!!.bannerLayoutTop,
            adsContainer = binding!!.adsContainerTop,
            isRefresh = isRefresh,
        )
    }

    /**
     * Uses the bottom slot's views and the bottom config entries; like loadTopAds, it returns
     * early if either entry is missing.
     */
    fun loadBottomAds(isRefresh: Boolean) {
        val nativeDetails = getAdSettings()?.nativePinInputBottom ?: return
        val bannerDetails = getAdSettings()?.pinInputBannerBottom ?: return
        loadAdSlot(
            nativeBinding = binding!!.nativeLayoutBottom,
            nativeViewContainer = binding!!.nativeContainerBottom,
            bannerContainer = binding!!.bannerContainerBottom,
            bannerPlaceholderBinding = binding!!.bannerLayoutBottom,
            adsContainer = binding!!.adsContainerBottom,
            nativeDetails = nativeDetails,
            bannerDetails = bannerDetails,
            isRefresh = isRefresh,
        )
    }

    /**
     * Chooses one ad per slot. Premium sends adsContainer to ViewUtils.C and stops. Otherwise an
     * enabled native ad takes precedence, then an enabled banner; with neither enabled,
     * adsContainer goes to ViewUtils.C. For example, native disabled and banner enabled takes the
     * banner branch.
     */
    private fun loadAdSlot(
        nativeBinding: NativeLayoutBinding,
        nativeViewContainer: ConstraintLayout,
        bannerContainer: ConstraintLayout,
        bannerPlaceholderBinding: BannerLayoutBinding,
        adsContainer: ConstraintLayout,
        nativeDetails: RemoteAdSettings.RemoteAdDetails,
        bannerDetails: RemoteAdSettings.RemoteAdDetails,
        isRefresh: Boolean,
    ) {
        // This cast runs before the premium check, so a placeholder of another type throws even
        // for premium users.
        val shimmerViewContainer = bannerPlaceholderBinding.f as ShimmerFrameLayout
        if (ProductCatalog.isPremium()) {
            ViewUtils.C(adsContainer)
            return
        }
        // The two AdsContainerAction constructors are told apart by argument order. One instance
        // is passed as the success callback and the other as the failure callback in both the
        // native and banner requests.
        val onAdLoaded = AdsContainerAction(adsContainer, this)
        val onAdFailed = AdsContainerAction(this, adsContainer)
        if (nativeDetails.isEnable) {
            val nativeStyles = getAdSettings()?.nativeStyles
            nativeStyles?.let {
                activity?.let { act -> act.applyNativeStyles(it) }
            }
            // An unrecognised or missing layoutType falls back to SMALL_NATIVE.
            val nativeAdType = AdSizeMapper.toNativeAdType(nativeDetails.layoutType, NativeAdType.SMALL_NATIVE)

            // The factory picks the layout resource, card view, ad container and shimmer view for
            // the chosen type from the slot's native binding.
            val details = NativeAdViewFactory.create(nativeBinding, nativeAdType)
            d_2.j0(details.cardView)
            val adUnitIds = nativeDetails.adUnitIds
            // Nothing is requested while no activity is attached, and the containers keep whatever
            // state they already had.
            activity?.let {
                d_2.q0(
                    it,
                    adUnitIds,
                    details.layoutResId,
                    nativeViewContainer,
                    details.adContainer,
                    details.shimmerView,
                    isRefresh,
                    nativeAdType,
                    onAdLoaded,
                    onAdFailed
                )
            }
        } else if (bannerDetails.isEnable) {
            // In the banner branch the native container is handled with ViewUtils.C, while the
            // banner container and its shimmer go to ViewUtils.Z before the request starts.
            ViewUtils.C(nativeViewContainer)
            ViewUtils.Z(bannerContainer)
            ViewUtils.Z(shimmerViewContainer)
            activity?.let {
                val adUnitIds = bannerDetails.adUnitIds
                val adContainer = bannerPlaceholderBinding.d as FrameLayout
                d_2.n0(
                    it, adUnitIds, bannerContainer, adContainer, shimmerViewContainer,
                    b_2.L(
                        bannerDetails.layoutType,
                        BannerAdSize.LARGE_BANNER
                    ), isRefresh,
                    onAdLoaded,
                    onAdFailed,
                    16
                )
            }
        } else {
            // Neither ad is enabled, so the whole slot container is handled the same way as for
            // premium users.
            ViewUtils.C(adsContainer)
        }
    }

    override fun onClick(view: View?) {
        // The `!!` throws if a null view is passed. The ids match those looked up in onCreateView:
        // 2131363082 is tvForgotPin, 2131363022 to 2131363031 are the digits 0 to 9, and
        // 2131362291 is ivEnterLogin.
        when (view!!.id) {
            2131363082 -> {
                // The host activity is finished after starting PinRecoveryActivity, so going back
                // does not return to this screen.
                startActivity(Intent(context, PinRecoveryActivity::class.java))
                activity?.finish()
            }

            2131363022 -> {
                appendInput("0")
            }

            2131363023 -> {
                appendInput("1")
            }

            2131363024 -> {
                appendInput("2")
            }

            2131363025 -> {
                appendInput("3")
            }

            2131363026 -> {
                appendInput("4")
            }

            2131363027 -> {
                appendInput("5")
            }

            2131363028 -> {
                appendInput("6")
            }

            2131363029 -> {
                appendInput("7")
            }

            2131363030 -> {
                appendInput("8")
            }

            2131363031 -> {
                appendInput("9")
            }

            // Deletes the last character. For example "1234" becomes "123" with the cursor placed
            // at 3; empty input is left unchanged.
            2131362291 -> {
                val editable = binding!!.pinEditText.text.toString()
                if (editable.isNotEmpty()) {
                    val replaceLast = editable.dropLast(1)
                    binding!!.pinEditText.setText(replaceLast)
                    binding!!.pinEditText.setSelection(replaceLast.length)
                }
            }
        }
    }

    /**
     * setText replaces the whole text, so listeners such as the registered EditTextWatcher see
     * each change. For example "12" plus "3" gives "123"; no length limit is applied here.
     */
    fun appendInput(input: String) {
        val pin = binding!!.pinEditText.text.toString() + input
        binding!!.pinEditText.setText(pin)
    }


}
