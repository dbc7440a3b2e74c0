/*
 * Bottom-sheet dialog that lists the videos found on a page and queues downloads for them. The
 * init block copies the constructor list into selectedUrls, onAttach and onDetach hold the
 * context, and onCreateView looks up every child view to build DownloadSheetBinding. onViewCreated
 * fills the sheet through SetupListCoroutine on the main thread and, unless the user is premium,
 * loads a native or banner ad through the companion's loadAds. startDownload handles videoInfo
 * alone: on Android 13 and later it first asks for notification permission, and the permission
 * launcher calls it again once that is granted; executeMultiDownloadV2 queues every selected video
 * instead. Both end with a toast, the onDownloadStart callback and dismiss. While the sheet is
 * resumed, the web view fragment tagged "loadWebView" is paused, and onDismiss and onDestroy
 * resume it.
 */
package app.download.fragment

import androidx.viewbinding.ViewBindings
import app.viewmodel.factory.ViewModelInitializer
import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.U_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.play.core.appupdate.b_2
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadService
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel
import common.NativeLayoutBinding
import app.ads.AdSizeMapper
import app.ads.BannerAdSize
import app.ads.NativeAdType
import app.browser.DialogCallback
import app.browser.GeneralWebView
import app.ui.applyNativeStyles
import billing.ProductCatalog
import app.binding.DownloadSheetBinding
import app.ads.NativeAdViewFactory
import I4.m_2
import I4.n_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import kotlin.coroutines.CoroutineContext

/**
 * Takes the page's videos, the web view fragment and a callback that runs once a download is
 * queued; the class is also its own CoroutineScope, whose launches run on the main thread.
 */
class MultiVideoDownloadDialog(
    private val list: ArrayList<GeneralVideoInfo>,
    private val generalWebViewFragment: GeneralWebView,
    private val onDownloadStart: DialogCallback
) : n_2(), CoroutineScope {

    /** The form the fragment manager recreates the sheet with. */
    constructor() : this(ArrayList(), GeneralWebView(), DialogCallback(GeneralWebView(), 0))

    /**
     * Read by startDownload, and by executeMultiDownloadV2 when no video is selected; while it is
     * null, startDownload returns after the permission check and nothing is downloaded.
     */
    var videoInfo: GeneralVideoInfo? = null
    /**
     * Set only when onCreateView finds every required child view; loadAds and onViewCreated
     * dereference it with !!, so they must run after the view has been created.
     */
    var binding: DownloadSheetBinding? = null
    /**
     * The unsynchronized lazy must be first touched from the main thread; onCreate forces it
     * there.
     */
    private val mainViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelInitializer(5, this, FragmentGetterLambda(this, 0))() as MainViewModel }
    private var job: Job? = null
    /**
     * The sheet's own copy of the constructor list, filled in init and exposed as urls;
     * executeMultiDownloadV2 filters it by selectedVideo.
     */
    private val selectedUrls = ArrayList<GeneralVideoInfo>()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    private val remoteConfigViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelInitializer(6, this, FragmentGetterLambda(this, 1))() as RemoteConfigViewModel }

    /**
     * Non-null only between onAttach and onDetach; startDownload and executeMultiDownloadV2 return
     * before downloading when it is null.
     */
    private var context: Context? = null
    var pendingLabel: String? = null
    var isShown = false

    /** The names the sheet's helpers read: the attached context, and the page's videos. */
    val mContext: Context? get() = context
    val urls: ArrayList<GeneralVideoInfo> get() = selectedUrls

    /**
     * Main-looper handler for the delayed ad load; onViewCreated clears its queue before posting
     * to it.
     */
    val handler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * Null whenever the fragment has no activity, so every ?. chain built on it stops early in
     * that case.
     */
    private fun fetchAdConfig() = this@MultiVideoDownloadDialog.activity?.let { remoteConfigViewModel.getAdConfig(it) }
    /**
     * Compared in isClickDebounced against clickDelayMs (500 ms).
     */
    var lastClickTime = 0L
    private val clickDelayMs = 500
    /**
     * Fixed at true, so onDismiss always tries to resume the web view.
     */
    private val dismissOnClose = true

    companion object {

        /** The statics of the sheet, as settings code reaches them. */
        val shared: Companion get() = this

        /**
         * Returns true once strictly more than clickDelayMs has passed: with a stamp of 10000 and
         * now at 10400 the gap is 400, so false; at 10501 it is true. It only reads, so callers
         * must update lastClickTime themselves.
         */
        fun isClickDebounced(videoToDownloadMultiple: MultiVideoDownloadDialog): Boolean {
            val now = android.os.SystemClock.elapsedRealtime()
            val debounced = now - videoToDownloadMultiple.lastClickTime > videoToDownloadMultiple.clickDelayMs
            return debounced
        }

        /**
         * Puts at most one ad in the sheet's bottom area: the native ad when enabled, otherwise
         * the banner when enabled; isRefresh is passed straight to the loader. It must run after
         * onCreateView has built binding.
         */
        fun loadAds(videoToDownloadMultiple: MultiVideoDownloadDialog, isRefresh: Boolean) {

            // Both config entries must exist; if either one is null the method returns before
            // touching any view, even when the other entry is enabled.
            val downloadSingleNative = videoToDownloadMultiple.fetchAdConfig()?.nativeDialogVideoDownloadMultiple ?: return
            val downloadSingleBanner = videoToDownloadMultiple.fetchAdConfig()?.dialogVideoDownloadMultipleBanner ?: return

            val nativeAdLayoutPremium = videoToDownloadMultiple.binding!!.nativeLayoutBottom
            val shimmerViewContainerPremium = videoToDownloadMultiple.binding!!.nativeContainerBottom
            val bannerAdLayoutPremium = videoToDownloadMultiple.binding!!.bannerContainerBottom
            val bannerViewPremium = videoToDownloadMultiple.binding!!.bannerLayoutBottom
            val shimmerViewPremium = bannerViewPremium.f as ShimmerFrameLayout
            val containerPremium = videoToDownloadMultiple.binding!!.adsContainerBottom

            // For premium users only the container is handed to c_2.C, and no listener or loader
            // is set up.
            if (ProductCatalog.isPremium()) {
                c_2.C(containerPremium)
                return
            }

            // The same two AdContainerAction objects, built with their arguments in opposite
            // orders, are passed to whichever loader runs.
            val bannerLoadListener = AdContainerAction(containerPremium, videoToDownloadMultiple)
            val bannerDestListener = AdContainerAction(videoToDownloadMultiple, containerPremium)

            if (downloadSingleNative.isEnable) {
                // The native styles are applied to the activity before the native views are
                // created from nativeAdLayoutPremium.
                videoToDownloadMultiple.fetchAdConfig()?.nativeStyles?.let {
                    videoToDownloadMultiple.activity?.applyNativeStyles(it)
                }
                // SMALL_NATIVE is passed as the fallback type for the configured layoutType.
                val nativeType = AdSizeMapper.toNativeAdType(downloadSingleNative.layoutType, NativeAdType.SMALL_NATIVE)
                val nativeViewsPremium = NativeAdViewFactory.create(nativeAdLayoutPremium, nativeType)
                d_2.j0(nativeViewsPremium.cardView)
                val adUnitIds = downloadSingleNative.adUnitIds
                // Without an attached activity no ad loads, and neither listener is handed to a
                // loader.
                videoToDownloadMultiple.activity?.let {
                    d_2.q0(
                        it,
                        adUnitIds,
                        nativeViewsPremium.layoutResId,
                        shimmerViewContainerPremium,
                        nativeViewsPremium.adContainer,
                        nativeViewsPremium.shimmerView,
                        isRefresh,
                        nativeType,
                        bannerLoadListener,
                        bannerDestListener
                    )
                }
            } else if (downloadSingleBanner.isEnable) {
                // Reached only when native is disabled and the banner is enabled.
                c_2.C(shimmerViewContainerPremium)
                c_2.Z(bannerAdLayoutPremium)
                c_2.Z(shimmerViewPremium)
                videoToDownloadMultiple.activity?.let {
                    d_2.n0(
                        it,
                        downloadSingleBanner.adUnitIds,
                        bannerAdLayoutPremium,
                        bannerViewPremium.d as FrameLayout,
                        shimmerViewPremium,
                        b_2.L(downloadSingleBanner.layoutType, BannerAdSize.LARGE_BANNER),
                        isRefresh,
                        bannerLoadListener,
                        bannerDestListener,
                        16
                    )
                }
            } else {
                // Neither ad type is enabled.
                c_2.C(containerPremium)
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without being attached; container only supplies layout params.
        val view = inflater.inflate(2131558506, container, false)
        // Each required child is looked up in turn; the first missing id is reported below
        var missingId = 2131361907
        // The labelled run block lets each missing view leave early with return@lookup, with
        // missingId still holding the id that failed; only a complete set reaches return root.
        run lookup@{
            val adsContainerBottom = ViewBindings.findChildViewById<View>(view, 2131361907) as ConstraintLayout? ?: return@lookup
            missingId = 2131361958
            val bannerContainerBottom = ViewBindings.findChildViewById<View>(view, 2131361958) as ConstraintLayout? ?: return@lookup
            missingId = 2131361964
            val bannerLayoutView = ViewBindings.findChildViewById<View>(view, 2131361964) as View? ?: return@lookup
            val bannerLayoutBottom = O0_2.d(bannerLayoutView)
            missingId = 2131362050
            val contentLayout = ViewBindings.findChildViewById<View>(view, 2131362050) as ConstraintLayout? ?: return@lookup
            missingId = 2131362300
            val imageView = ViewBindings.findChildViewById<View>(view, 2131362300) as ImageView? ?: return@lookup
            missingId = 2131362329
            val shapeableImageView = ViewBindings.findChildViewById<View>(view, 2131362329) as ShapeableImageView? ?: return@lookup
            missingId = 2131362352
            // Views that are looked up but not kept (here and the two below) are still required:
            // if one is missing, onCreateView throws.
            ViewBindings.findChildViewById<View>(view, 2131362352) as LottieAnimationView? ?: return@lookup
            missingId = 2131362673
            val nativeContainerBottom = ViewBindings.findChildViewById<View>(view, 2131362673) as ConstraintLayout? ?: return@lookup
            missingId = 2131362678
            val nativeLayoutView = ViewBindings.findChildViewById<View>(view, 2131362678) as View? ?: return@lookup
            val nativeLayoutBottom = NativeLayoutBinding.bind(nativeLayoutView)
            missingId = 2131362750
            val separatorView = ViewBindings.findChildViewById<View>(view, 2131362750) as View? ?: return@lookup
            missingId = 2131362796
            val recyclerView = ViewBindings.findChildViewById<View>(view, 2131362796) as RecyclerView? ?: return@lookup
            missingId = 2131362832
            ViewBindings.findChildViewById<View>(view, 2131362832) as ConstraintLayout? ?: return@lookup
            missingId = 2131363012
            ViewBindings.findChildViewById<View>(view, 2131363012) as TextView? ?: return@lookup
            missingId = 2131363056
            val firstLabel = ViewBindings.findChildViewById<View>(view, 2131363056) as TextView? ?: return@lookup
            missingId = 2131363067
            val secondLabel = ViewBindings.findChildViewById<View>(view, 2131363067) as TextView? ?: return@lookup
            missingId = 2131363142
            val thirdLabel = ViewBindings.findChildViewById<View>(view, 2131363142) as TextView? ?: return@lookup
            missingId = 2131363153
            val fourthLabel = ViewBindings.findChildViewById<View>(view, 2131363153) as TextView? ?: return@lookup
            missingId = 2131363161
            val fifthLabel = ViewBindings.findChildViewById<View>(view, 2131363161) as TextView? ?: return@lookup
            missingId = 2131363162
            val sixthLabel = ViewBindings.findChildViewById<View>(view, 2131363162) as TextView? ?: return@lookup

            // The cast assumes the layout's root is a ConstraintLayout; any other root would throw
            // ClassCastException.
            val root = view as ConstraintLayout
            binding = DownloadSheetBinding(
                root,
                adsContainerBottom,
                bannerContainerBottom,
                bannerLayoutBottom,
                contentLayout,
                imageView,
                shapeableImageView,
                nativeContainerBottom,
                nativeLayoutBottom,
                separatorView,
                recyclerView,
                firstLabel,
                secondLabel,
                thirdLabel,
                fourthLabel,
                fifthLabel,
                sixthLabel
            )
            return root
        }
        // Reached only after a return@lookup; getResourceName turns the failing id into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Pairs with onResume, which pauses the same web view fragment.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (dismissOnClose) {
            (this@MultiVideoDownloadDialog.activity?.supportFragmentManager?.findFragmentByTag("loadWebView") as? GeneralWebView)?.resumeWebView()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("isInForeground", "onPause: ")
    }

    val dispatcher: Mutex

    /**
     * Runs at construction, before onAttach, so urls holds the list from the start; the no-arg
     * constructor leaves it empty.
     */
    init {
        dispatcher = Mutex()
        Log.d("selected_urls", "List_of_urls size: ${list.size}")
        selectedUrls.addAll(list)
        Log.d("selected_urls", "List_of_urls: $selectedUrls")

    }

    /**
     * registerForActivityResult has to be called before the fragment is created, which is why it
     * sits in a property initializer; on denial nothing happens, and on grant startDownload runs
     * again and now passes the check.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        U_2<String, Boolean>(3)
    ) { isGranted ->
        if (isGranted == true) {
            startDownload()
        }
    }

    val intentLauncher = registerForActivityResult(
        U_2<android.content.Intent, androidx.activity.result.ActivityResult>(4)
    ) { }


    /**
     * Downloads the single video in videoInfo; the permission request returns early, so the
     * download only continues through the launcher callback.
     */
    fun startDownload() {
        // Check if notification permission is required and if it is granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            G.d_2.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request the permission if not granted
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            return
        }

        // Handle file extension based on video resolution
        val file_ext: String = when {
            // The match is case-sensitive: with videoResolution "Audio" and videoName "clip" this
            // gives "clip.mp3", "Image" gives "clip.jpg", and a value such as "720p" gives
            // "clip.mp4".
            videoInfo?.videoResolution == "Audio"     -> "${videoInfo?.videoName}.mp3"
            videoInfo?.videoResolution == "Image"     -> "${videoInfo?.videoName}.jpg"
            else                                      -> "${videoInfo?.videoName}.mp4"
        }

        // Proceed with the download logic only if all required fields are not null
        val currentInfo = videoInfo ?: return
        val videoLink = currentInfo.videoLink
        val videoName = videoInfo?.videoName
        val videoThumb = videoInfo?.thumb
        val videoChunked = videoInfo?.chunked
        val referrer = videoInfo?.videoType

        // If any field is null the download is skipped and the toast, callback and dismiss below
        // do not run.
        if (videoLink != null && videoName != null && videoThumb != null &&
            videoChunked != null && referrer != null
        ) {
            // Start the video download
            val currentContext = context
            // AppClass.application must also be set; without it or the context, the method returns
            // with no toast.
            if (currentContext != null && AppClass.application != null) {
                AppClass.startVideoDownload(
                    currentContext,
                    videoLink,
                    file_ext,
                    videoThumb,
                    false,
                    videoChunked,
                    referrer
                )
            } else return
        } else return

        // Reached only after startVideoDownload has been called.
        Toast.makeText(
            context,
            context?.resources?.getString(R.string.added_to_list_successfully),
            Toast.LENGTH_SHORT
        ).show()

        // The callback runs before dismiss, while the sheet is still attached.
        onDownloadStart.invoke()
        dismiss()
    }

    /**
     * Queues every selected video of the page (the chosen one when none is selected) in
     * DownloadManagerService, then closes the sheet like startDownload.
     */
    fun executeMultiDownloadV2() {
        val currentContext = context ?: return
        // With three videos where the second and third are selected, those two are queued; with
        // none selected only videoInfo is queued, or nothing at all if it is null, and the toast,
        // callback and dismiss still follow.
        val chosen = selectedUrls.filter { it.selectedVideo }.ifEmpty { listOfNotNull(videoInfo) }
        for (video in chosen) DownloadService.queueDownload(currentContext, video)
        Toast.makeText(currentContext, currentContext.resources.getString(R.string.added_to_list_successfully), Toast.LENGTH_SHORT).show()
        onDownloadStart.invoke()
        dismiss()
    }

    /**
     * Forces mainViewModel to be created here; requireNotNull throws IllegalArgumentException with
     * that message when dataRepo or its tinyDB is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog cannot work without the repository's TinyDB
        requireNotNull(mainViewModel.dataRepo?.tinyDB) { "<set-?>" }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the fragment manager recreated (turned screen, restored process) has lost its data, so it closes.
        if (savedInstanceState != null) return dismiss()
        Log.d("selected_urls123", "onViewCreated: true")
        // This is the fragment's lifecycleScope, not the view's, so the block is cancelled only
        // when the fragment itself is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            when {
                // The block is dispatched later, so the fragment may have been removed by then; in
                // that case it stops before touching any view.
                !isAdded -> {
                    Log.d("selected_urls123", "onViewCreated: !isAdded")
                    return@launch
                }
            }
            Log.d("selected_urls123", "onViewCreated: execute")

            // This turns off cancel by back press and by outside touch, overriding the
            // setCanceledOnTouchOutside(true) set in onCreateDialog.
            isCancelable = false
            // Fills the sheet: thumbnail, title, size, the video list and its buttons.
            SetupListCoroutine(this@MultiVideoDownloadDialog)

            when {
                // Gated on the nativeDownloadDialog entry, while loadAds itself reads the
                // multiple-download entries.
                fetchAdConfig()?.nativeDownloadDialog?.isEnable == true -> loadAds(this@MultiVideoDownloadDialog, isRefresh = false)
            }
        }

        // This runs straight away, before the launched block above; that block can still call
        // loadAds, which returns early by itself for premium users.
        if (ProductCatalog.isPremium()) {
            c_2.C(binding!!.nativeContainerBottom)
            return
        }

        val nativeStyles = fetchAdConfig()?.nativeStyles
        nativeStyles?.let { this@MultiVideoDownloadDialog.activity?.applyNativeStyles(it) }

        // removeCallbacksAndMessages(null) drops any earlier pending load, so only one delayed
        // loadAds runs 200 ms later.
        if (fetchAdConfig()?.mainAppOpen?.isEnable == true) {
            handler.apply {
                removeCallbacksAndMessages(null)
                postDelayed({
                    loadAds(this@MultiVideoDownloadDialog, isRefresh = false)
                }, 200)
            }
        }
        // The previous one-second job is cancelled before the new one starts; the job only waits
        // and logs.
        job?.cancel()
        job = lifecycleScope.launch {

            delay(1000)
            Log.d("selected_urls123", "onViewCreated: reset lock ")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = m_2(requireContext(), R.style.CustomBottomSheetStyle)
        // Open the sheet fully expanded (state 3)
        dialog.f().state = 3
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // For open/close animation
        try {
            // The attributes are modified and then set back, because changing the returned object
            // alone does not update the window.
            dialog?.window?.let {

                val params = it.attributes ?: return
                params.windowAnimations =  R.style.CustomBottomViewAnimation
                it.attributes = params
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Clears the repository's permissionRequest flag before super.onDestroy, then resumes the
        // web view, as onDismiss also does.
        mainViewModel.dataRepo?.permissionRequest = false
        super.onDestroy()
        (this@MultiVideoDownloadDialog.activity?.supportFragmentManager?.findFragmentByTag("loadWebView") as? GeneralWebView)?.resumeWebView()

        coroutineContext[Job]?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the transparent background is applied again after each restart.
        val bottomSheet = dialog as? m_2 ?: return
        bottomSheet.window?.setBackgroundDrawable(ColorDrawable(G.d_2.getColor(context, R.color.color_transparent)))
    }

    override fun onDetach() {
        super.onDetach()
        // From here on, executeMultiDownloadV2 returns at once and startDownload cannot reach a
        // download.
        this.context = null
    }

    /**
     * Pauses the web view while the sheet is in front; onDismiss and onDestroy resume it, and a
     * failure here is only printed.
     */
    override fun onResume() {
        super.onResume()
        try {
            (this@MultiVideoDownloadDialog.activity?.supportFragmentManager?.findFragmentByTag("loadWebView") as? GeneralWebView)?.pauseWebView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
